// Stand-in for AndroidAsync's future that holds a result callback: callback.deliver(..).
package com.koushikdutta.async.future;

public class CallbackHolder {

    public Delivery callback;

    public interface Delivery {
        void deliver(Exception exc, Object result, androidx.activity.result.c_2 state) throws Exception;
    }
}
