// Stand-in for Glide's HttpGlideUrlLoader (Glide is not served here): only the constructor the merged classes call.
package netloaders;

import accounts.ModelCache;
import loaders.Loader;

public class CachedLoader implements Loader {
    public final ModelCache modelCache;

    public CachedLoader(ModelCache modelCache) {
        this.modelCache = modelCache;
    }
}
