// Stand-in for Glide's ModelLoaderFactory (Glide is not served here): only what the merged classes override.
package model;

public interface LoaderFactory {
    Loader createEncoder(LoaderRegistry registry);
}
