// Stand-in for Glide's Transformation (Glide is not served here): only what the merged classes override.
package transform;

import com.bumptech.glide.h_2;
import java.security.MessageDigest;
import resource.DecodedResource;

public interface ResourceTransformation {
    DecodedResource transform(h_2 pool, DecodedResource resource, int outWidth, int outHeight);

    void updateCacheKey(MessageDigest messageDigest);
}
