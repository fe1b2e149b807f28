// Stand-in for Glide's BaseRequestOptions (Glide is not served here): only the options the app sets.
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class BaseRequestOptions {
    public boolean skipMemoryCache;
    public CenterCrop transformation;

    public BaseRequestOptions skipMemoryCache(boolean skip) {
        this.skipMemoryCache = skip;
        return this;
    }

    public BaseRequestOptions transform(CenterCrop transformation) {
        this.transformation = transformation;
        return this;
    }
}
