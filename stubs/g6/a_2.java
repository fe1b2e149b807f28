// Stand-in for AndroidAsync's CompletedCallback.
package g6;

public interface a_2 {
    void onCompleted(Exception exc);
}
