// Stand-in for AndroidAsync's FilteredDataEmitter base: its data callback.
package f6;

public class r_2 implements q_2 {
    public Object dataCallback;
}
