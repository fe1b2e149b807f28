// Stand-in for Glide's Encoder (Glide is not served here): only what the merged classes override.
package encoding;

import java.io.File;

public interface DataEncoder {
    boolean encode(Object data, File file, EncodeOptions options);
}
