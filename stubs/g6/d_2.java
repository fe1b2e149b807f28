// Stand-in for AndroidAsync's LineEmitter.StringCallback: a = onStringAvailable.
package g6;

public interface d_2 {
    void a(String line);
}
