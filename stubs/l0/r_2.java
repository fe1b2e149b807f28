// Stand-in for AndroidX core's OnApplyWindowInsetsListener under its shrunk name: u = onApplyWindowInsets.
package l0;

import android.view.View;

public interface r_2 {
    t1_2 u(View view, t1_2 insets);
}
