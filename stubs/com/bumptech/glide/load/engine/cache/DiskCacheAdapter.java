// Stand-in for Glide's DiskCacheAdapter (Glide is not served here): only the constructor the merged classes call.
package com.bumptech.glide.load.engine.cache;

public class DiskCacheAdapter implements DiskCache {
    public final int kind;

    public DiskCacheAdapter(int kind) {
        this.kind = kind;
    }
}
