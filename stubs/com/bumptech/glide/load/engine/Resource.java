// Stand-in for Glide's Resource (Glide is not served here): only the type the merged classes name.
package com.bumptech.glide.load.engine;

public interface Resource {
}
