// Stand-in for AndroidAsync's LineEmitter.StringCallback.
package g6;

public interface d_2 {
    void onStringAvailable(String line);
}
