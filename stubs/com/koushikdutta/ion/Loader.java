// Stand-in for Ion's Loader: loads a request into a future.
package com.koushikdutta.ion;

import com.koushikdutta.async.future.Future;

public interface Loader {
    Future load(com.koushikdutta.async.u_2 request);
}
