// Stand-in for Glide's ResourceTranscoder (Glide is not served here): only what the merged classes override.
package transcode;

import encoding.EncodeOptions;
import resources.ResourceHandle;

public interface Transcoder {
    ResourceHandle transcode(ResourceHandle resource, EncodeOptions options);
}
