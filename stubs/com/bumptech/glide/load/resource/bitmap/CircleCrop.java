// Stand-in for Glide's CircleCrop (Glide is not served here): a centre-cropped square drawn as a circle.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Unlike Glide's pooled version, this stub allocates a fresh bitmap on every call.
 */
public class CircleCrop extends CenterCrop {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        int size = width > 0 && height > 0 ? Math.min(width, height) : Math.min(source.getWidth(), source.getHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(super.transform(source, size, size), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return result;
    }
}
