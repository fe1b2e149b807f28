// Stand-in for Glide's DiskCache (Glide is not served here): only the type the merged classes name.
package com.bumptech.glide.load.engine.cache;

public interface DiskCache {
}
