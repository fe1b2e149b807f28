// Stand-in for Glide's UnitModelLoader (Glide is not served here): only what the merged classes read.
package model;

import loaders.Loader;

public final class UnitLoader implements Loader {
    public static final UnitLoader instance = new UnitLoader();
}
