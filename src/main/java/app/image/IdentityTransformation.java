package app.image;

import com.bumptech.glide.h_2;

import java.security.MessageDigest;

import resources.ResourceHandle;
import transform.ResourceTransformation;

public final class IdentityTransformation implements ResourceTransformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override // transform.ResourceTransformation
    public final ResourceHandle transform(h_2 pool, ResourceHandle resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override // transform.ResourceTransformation
    public final void updateCacheKey(MessageDigest messageDigest) {
    }
}
