// Stand-in for Glide's DiskCache.Factory (Glide is not served here): only what the merged classes call.
package com.bumptech.glide.load.engine.cache;

public interface DiskCacheFactory {
    DiskCache create();
}
