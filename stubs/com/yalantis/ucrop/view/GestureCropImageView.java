// Stand-in for uCrop's GestureCropImageView: crop rect z, image matrix n, listener q; c = matrix angle,
// h = cancel animations.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.ImageView;

public class GestureCropImageView extends ImageView {
    public final RectF z = new RectF();
    public final Matrix n = new Matrix();
    public q7.g_2 q;

    public GestureCropImageView(Context context) {
        super(context);
    }

    /** Rotation of the matrix in degrees. */
    public float c(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) -Math.toDegrees(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]));
    }

    public void setImageToWrapCropBounds(boolean animate) {
    }

    public void h() {
    }
}
