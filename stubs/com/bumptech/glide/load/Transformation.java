// Stand-in for Glide's Transformation (Glide is not served here): only what the merged classes override.
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public interface Transformation {
    Resource transform(BitmapPool pool, Resource resource, int outWidth, int outHeight);

    void updateCacheKey(MessageDigest messageDigest);
}
