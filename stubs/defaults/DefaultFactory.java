// Stand-in for Glide's DiskCacheAdapter (Glide is not served here): only the constructor the merged classes call.
package defaults;

import cache.ResultCache;

public class DefaultFactory implements ResultCache {
    public final int kind;

    public DefaultFactory(int kind) {
        this.kind = kind;
    }
}
