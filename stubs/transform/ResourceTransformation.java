// Stand-in for Glide's Transformation (Glide is not served here): only what the merged classes override.
package transform;

import com.bumptech.glide.h_2;
import java.security.MessageDigest;
import resources.ResourceHandle;

public interface ResourceTransformation {
    ResourceHandle transform(h_2 pool, ResourceHandle resource, int outWidth, int outHeight);

    void updateCacheKey(MessageDigest messageDigest);
}
