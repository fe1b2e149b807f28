// Stand-in for Glide's ModelLoaderFactory (Glide is not served here): only what the merged classes override.
package loaders;

public interface LoaderFactory {
    Loader build(MultiLoaderFactory factory);
}
