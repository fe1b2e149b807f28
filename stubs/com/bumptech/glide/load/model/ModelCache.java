// Stand-in for Glide's ModelCache (Glide is not served here): only the constructor the merged classes call.
package com.bumptech.glide.load.model;

public class ModelCache {
    public final int size;

    public ModelCache(int size) {
        this.size = size;
    }
}
