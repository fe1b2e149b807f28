package app.drawable;

import android.graphics.drawable.Drawable;

import app.shape.ShapedDrawable;

/**
 * Shared state for StateDrawable; each copy owns its own ShapedDrawable rather than sharing one.
 */
public final class StateDrawableConstantState extends Drawable.ConstantState {
    public final ShapedDrawable drawable;
    public boolean mutated;

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        // Copies this state so the new drawable can be mutated without affecting drawables built
        // from this one.
        return new StateDrawable(new StateDrawableConstantState(this));
    }
    public StateDrawableConstantState(final StateDrawableConstantState source) {
        // Clones the wrapped drawable through its constant state so the copy shares no mutable
        // drawable.
        this.drawable = (ShapedDrawable)source.drawable.state.newDrawable();
        this.mutated = source.mutated;
    }

    public StateDrawableConstantState(final ShapedDrawable drawable) {
        this.drawable = drawable;
        this.mutated = false;
    }
}
