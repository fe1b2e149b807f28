// Stand-in for Glide's Encoder (Glide is not served here): only what the merged classes override.
package com.bumptech.glide.load;

import java.io.File;

public interface Encoder {
    boolean encode(Object data, File file, Options options);
}
