/*
 * Glide transformation that hands back the resource it is given unchanged and writes nothing into
 * the cache key, so applying it never alters the image or its cache identity.
 */
package app.image;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public final class IdentityTransformation implements Transformation {
    /**
     * Single shared instance; the class holds no state.
     */
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override // com.bumptech.glide.load.Transformation
    public final Resource transform(BitmapPool pool, Resource resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override // com.bumptech.glide.load.Transformation
    public final void updateCacheKey(MessageDigest messageDigest) {
    }
}
