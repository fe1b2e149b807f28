// Stand-in for Ion's Loader: loads a request into a future.
package m6;

public interface a_2 {
    h6.e_2 load(f6.u_2 request);
}
