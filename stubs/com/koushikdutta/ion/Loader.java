// Stand-in for Ion's Loader: loads a request into a future.
package com.koushikdutta.ion;

public interface Loader {
    h6.e_2 load(f6.u_2 request);
}
