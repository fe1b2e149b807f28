// Stand-in for Glide's HttpGlideUrlLoader (Glide is not served here): only the constructor the merged classes call.
package com.bumptech.glide.load.model.stream;

import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;

public class HttpGlideUrlLoader implements ModelLoader {
    public final ModelCache modelCache;

    public HttpGlideUrlLoader(ModelCache modelCache) {
        this.modelCache = modelCache;
    }
}
