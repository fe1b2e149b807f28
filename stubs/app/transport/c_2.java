// Stand-in for Glide's ResourceDecoderRegistry.Entry: a = data class, b = resource class.
package app.transport;

public final class c_2 {
    public Class a;
    public Class b;
}
