// Stand-in for Glide's DownsampleStrategy (Glide is not served here): only the type the merged classes name.
package com.bumptech.glide.load.resource.bitmap;

public class DownsampleStrategy {
}
