// Stand-in for Glide's MultiModelLoaderFactory (Glide is not served here): only the type the merged classes name.
package com.bumptech.glide.load.model;

public class MultiModelLoaderFactory {
}
