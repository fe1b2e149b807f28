// Stand-in for Glide's BitmapPool (Glide is not served here): only the type the merged classes name.
package com.bumptech.glide.load.engine.bitmap_recycle;

public class BitmapPool {
}
