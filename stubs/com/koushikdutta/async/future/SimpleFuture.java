// Stand-in for AndroidAsync's SimpleFuture: then chains the next callback, complete = setComplete.
package com.koushikdutta.async.future;

public class SimpleFuture implements Future {
    public Object next;
    private FutureCallback callback;
    private boolean done;
    private Exception exception;
    private Object result;

    /**
     * Unlike AndroidAsync, then only stores the callback and returns this future, never chaining a
     * new one.
     */
    public SimpleFuture then(Object callback) {
        this.next = callback;
        return this;
    }

    public final void setCallback(FutureCallback callback) {
        synchronized (this) {
            this.callback = callback;
            if (!done) {
                return;
            }
        }
        deliver(callback, exception, result);
    }

    public final boolean complete(Exception exception, Object result) {
        FutureCallback target;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            this.exception = exception;
            this.result = result;
            target = callback;
        }
        if (target != null) {
            deliver(target, exception, result);
        }
        return true;
    }

    protected void deliver(FutureCallback callback, Exception exception, Object result) {
        callback.onCompleted(exception, result);
    }
}
