// Stand-in for Glide's Option.CacheKeyUpdater (Glide is not served here): only what the merged classes override.
package com.bumptech.glide.load;

import java.security.MessageDigest;

public interface CacheKeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest digest);
}
