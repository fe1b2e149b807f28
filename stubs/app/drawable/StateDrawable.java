// Stand-in for Material's RippleDrawableCompat (Material is not served here): draws its state's shape.
package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class StateDrawable extends Drawable {
    public final StateDrawableConstantState state;

    public StateDrawable(StateDrawableConstantState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        state.drawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        state.drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        state.drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
