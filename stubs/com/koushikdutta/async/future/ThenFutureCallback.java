// Stand-in for AndroidAsync's ThenFutureCallback: makes the next future from a result.
package com.koushikdutta.async.future;

public interface ThenFutureCallback {
    ResultFuture create(Object result) throws Exception;
}
