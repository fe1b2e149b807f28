// Stand-in for uCrop's GestureCropImageView: the crop rect, image matrix and transform listener it keeps.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.ImageView;

public class GestureCropImageView extends ImageView {
    public final RectF cropRect = new RectF();
    public final Matrix currentImageMatrix = new Matrix();
    public TransformImageListener transformImageListener;

    public GestureCropImageView(Context context) {
        super(context);
    }

    /** Rotation of the matrix in degrees. */
    public float getMatrixAngle(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) -Math.toDegrees(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]));
    }

    /**
     * Empty here, whereas uCrop's refits the image to cover the crop rect.
     */
    public void setImageToWrapCropBounds(boolean animate) {
    }

    public void cancelAllAnimations() {
    }
}
