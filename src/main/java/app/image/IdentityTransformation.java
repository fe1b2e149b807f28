package app.image;

import com.bumptech.glide.h_2;

import java.security.MessageDigest;

import resource.DecodedResource;
import transform.ResourceTransformation;

public final class IdentityTransformation implements ResourceTransformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override // transform.ResourceTransformation
    public final DecodedResource transform(h_2 pool, DecodedResource resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override // transform.ResourceTransformation
    public final void updateCacheKey(MessageDigest messageDigest) {
    }
}
