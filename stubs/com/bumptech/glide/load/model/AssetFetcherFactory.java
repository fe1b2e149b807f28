// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory (Glide is not served here): only what the merged classes override.
package com.bumptech.glide.load.model;

import android.content.res.AssetManager;

public interface AssetFetcherFactory {
    com.bumptech.glide.load.data.k_2 buildFetcher(AssetManager assetManager, String assetPath);
}
