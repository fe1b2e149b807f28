// Stand-in for Material's RippleDrawableCompat (Material is not served here): draws its state's shape.
package com.google.android.material.ripple;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import app.drawable.RippleDrawableCompatState;

/**
 * Unlike Material's version, it draws only the shape, never the pressed-state ripple overlay.
 */
public class RippleDrawableCompat extends Drawable {
    public final RippleDrawableCompatState state;

    public RippleDrawableCompat(RippleDrawableCompatState state) {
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
