// Stand-in for AndroidAsync's Future.
package h6;

public interface e_2 {
}
