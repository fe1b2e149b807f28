// Stand-in for AndroidAsync's SimpleFuture: complete / completeFrom.
package com.koushikdutta.async.future;

public class ResultFuture {

    public static int flags;

    public Exception exception;
    public Object result;

    public ResultFuture(Object result) {
        this.result = result;
    }

    /**
     * Unlike AndroidAsync, repeat completions overwrite and no callback runs.
     */
    public void complete(Exception exc, Object result, androidx.activity.result.c_2 state) {
        this.exception = exc;
        this.result = result;
    }

    public void completeFrom(ResultFuture other, androidx.activity.result.c_2 state) {
        complete(other.exception, other.result, state);
    }
}
