// Stand-in for AndroidAsync's DataEmitter.
package f6;

public interface q_2 {
}
