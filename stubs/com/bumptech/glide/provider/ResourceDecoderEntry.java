// Stand-in for Glide's ResourceDecoderRegistry.Entry: the data class it decodes and the resource class it gives.
package com.bumptech.glide.provider;

public final class ResourceDecoderEntry {
    public Class dataClass;
    public Class resourceClass;
}
