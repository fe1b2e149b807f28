// Stand-in for Glide's ResourceDecoderRegistry.Entry: the data class it decodes and the resource class it gives.
package app.transport;

public final class c_2 {
    public Class dataClass;
    public Class resourceClass;
}
