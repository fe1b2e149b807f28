// Stand-in for AndroidAsync's DataCallback.
package f6;

public interface w_2 {
    void onDataAvailable(q_2 emitter, p_2 data);
}
