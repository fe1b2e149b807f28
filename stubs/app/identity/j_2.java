// Stand-in for Ion's merged loader group: load starts loading the request, giving its future.
package app.identity;

import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.SimpleFuture;

public final class j_2 {
    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    public Future load(com.koushikdutta.async.u_2 request) {
        return new SimpleFuture();
    }
}
