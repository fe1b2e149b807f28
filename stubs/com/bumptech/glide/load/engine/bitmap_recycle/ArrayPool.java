// Stand-in for Glide's ArrayPool (Glide is not served here): only what the merged classes call.
package com.bumptech.glide.load.engine.bitmap_recycle;

public interface ArrayPool {
    Object get(int size, Class arrayClass);

    void put(Object array);
}
