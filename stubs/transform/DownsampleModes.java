// Stand-in for Glide's DownsampleStrategy constants (Glide is not served here): only what the merged classes read.
package transform;

public final class DownsampleModes {
    public static final DownsampleMode defaultMode = new DownsampleMode();
}
