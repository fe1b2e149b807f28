// Stand-in for Glide's DiskCache.Factory (Glide is not served here): only what the merged classes call.
package cache;

public interface InstanceFactory {
    ResultCache create();
}
