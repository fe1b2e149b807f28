// Stand-in for Ion's Loader: b = load a request into a future.
package m6;

public interface a_2 {
    h6.e_2 b(f6.u_2 request);
}
