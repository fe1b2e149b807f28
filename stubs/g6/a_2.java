// Stand-in for AndroidAsync's CompletedCallback: i = onCompleted.
package g6;

public interface a_2 {
    void i(Exception exc);
}
