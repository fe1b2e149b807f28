// Stand-in for Glide's Resource (Glide is not served here): only the type the merged classes name.
package resources;

public interface ResourceHandle {
}
