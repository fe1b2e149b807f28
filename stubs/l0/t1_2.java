// Stand-in for AndroidX core's WindowInsetsCompat under its shrunk name: wraps the real class; a()/b()/c()/d() = system window inset bottom/left/right/top, a.f().d = mandatory gesture inset bottom.
package l0;

import androidx.core.view.WindowInsetsCompat;

public final class t1_2 {
    public final Impl a;

    public t1_2(WindowInsetsCompat insets) {
        this.a = new Impl(insets);
    }

    public int a() {
        return a.insets.getSystemWindowInsetBottom();
    }

    public int b() {
        return a.insets.getSystemWindowInsetLeft();
    }

    public int c() {
        return a.insets.getSystemWindowInsetRight();
    }

    public int d() {
        return a.insets.getSystemWindowInsetTop();
    }

    public static final class Impl {
        public final WindowInsetsCompat insets;

        Impl(WindowInsetsCompat insets) {
            this.insets = insets;
        }

        public Sides f() {
            return new Sides(insets.getMandatorySystemGestureInsets().bottom);
        }
    }

    public static final class Sides {
        public final int d;

        Sides(int bottom) {
            this.d = bottom;
        }
    }
}
