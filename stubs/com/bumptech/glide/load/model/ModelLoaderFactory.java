// Stand-in for Glide's ModelLoaderFactory (Glide is not served here): only what the merged classes override.
package com.bumptech.glide.load.model;

public interface ModelLoaderFactory {
    ModelLoader build(MultiModelLoaderFactory factory);
}
