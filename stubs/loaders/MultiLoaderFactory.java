// Stand-in for Glide's MultiModelLoaderFactory (Glide is not served here): only the type the merged classes name.
package loaders;

public class MultiLoaderFactory {
}
