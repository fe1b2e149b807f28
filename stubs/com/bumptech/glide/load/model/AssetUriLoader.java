// Stand-in for Glide's AssetUriLoader (Glide is not served here): only the constructor the merged classes call.
package com.bumptech.glide.load.model;

import android.content.res.AssetManager;

public class AssetUriLoader implements ModelLoader {
    public final AssetManager assetManager;
    public final AssetFetcherFactory factory;

    public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }
}
