// Stand-in for AndroidAsync's SimpleFuture: then chains the next callback, complete = setComplete.
package h6;

import results.ResultCallback;

public class l_2 implements e_2 {
    public Object next;
    private ResultCallback callback;
    private boolean done;
    private Exception exception;
    private Object result;

    public l_2 then(Object callback) {
        this.next = callback;
        return this;
    }

    public final void setCallback(ResultCallback callback) {
        synchronized (this) {
            this.callback = callback;
            if (!done) {
                return;
            }
        }
        deliver(callback, exception, result);
    }

    public final boolean complete(Exception exception, Object result) {
        ResultCallback target;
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

    protected void deliver(ResultCallback callback, Exception exception, Object result) {
        callback.onCompleted(exception, result);
    }
}
