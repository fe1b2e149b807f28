// Stand-in for Glide's BaseRequestOptions (Glide is not served here): only the options the app sets.
package request;

import transform.CropTransformation;

public class BaseOptions {
    public boolean skipMemoryCache;
    public CropTransformation transformation;

    public BaseOptions skipMemoryCache(boolean skip) {
        this.skipMemoryCache = skip;
        return this;
    }

    public BaseOptions transform(CropTransformation transformation) {
        this.transformation = transformation;
        return this;
    }
}
