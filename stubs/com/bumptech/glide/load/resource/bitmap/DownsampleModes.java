// Stand-in for Glide's DownsampleStrategy constants (Glide is not served here): only what the merged classes read.
package com.bumptech.glide.load.resource.bitmap;

public final class DownsampleModes {
    public static final DownsampleStrategy defaultMode = new DownsampleStrategy();
}
