// Stand-in for javax.inject Provider under its shrunk name.
package d8;

public interface a_2 {
    Object get();
}
