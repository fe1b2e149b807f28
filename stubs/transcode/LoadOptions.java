// Stand-in for Glide's Options (Glide is not served here): only the type the merged classes name.
package transcode;

public class LoadOptions {
}
