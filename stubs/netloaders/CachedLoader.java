// Stand-in for Glide's HttpGlideUrlLoader (Glide is not served here): only the constructor the merged classes call.
package netloaders;

import accounts.AccountsCallback;
import loaders.Loader;

public class CachedLoader implements Loader {
    public final AccountsCallback modelCache;

    public CachedLoader(AccountsCallback modelCache) {
        this.modelCache = modelCache;
    }
}
