// Stand-in for AndroidAsync's FilteredDataEmitter base: j = its data callback.
package f6;

public class r_2 implements q_2 {
    public Object j;
}
