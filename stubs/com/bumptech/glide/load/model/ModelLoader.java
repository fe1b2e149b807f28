// Stand-in for Glide's ModelLoader (Glide is not served here): only the type the merged classes name.
package com.bumptech.glide.load.model;

public interface ModelLoader {
}
