// Stand-in for AndroidAsync's DataCallback: v = onDataAvailable.
package f6;

public interface w_2 {
    void v(q_2 emitter, p_2 data);
}
