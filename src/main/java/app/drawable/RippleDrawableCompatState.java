/*
 * Holds the MaterialShapeDrawable behind a RippleDrawableCompat so the framework can create new
 * copies. newDrawable wraps a fresh state made by the copy constructor, which asks the source
 * shape's own state for a new shape and carries over the mutated flag.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Shared state for RippleDrawableCompat; each copy owns its own MaterialShapeDrawable rather than
 * sharing one.
 */
public final class RippleDrawableCompatState extends Drawable.ConstantState {
    public final MaterialShapeDrawable drawable;
    public boolean mutated;

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return new RippleDrawableCompat(new RippleDrawableCompatState(this));
    }
    public RippleDrawableCompatState(final RippleDrawableCompatState source) {
        this.drawable = (MaterialShapeDrawable)source.drawable.state.newDrawable();
        this.mutated = source.mutated;
    }

    public RippleDrawableCompatState(final MaterialShapeDrawable drawable) {
        this.drawable = drawable;
        this.mutated = false;
    }
}
