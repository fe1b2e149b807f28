// Stand-in for Glide's UnitModelLoader (Glide is not served here): only what the merged classes read.
package com.bumptech.glide.load.model;

public final class UnitModelLoader implements ModelLoader {
    public static final UnitModelLoader instance = new UnitModelLoader();
}
