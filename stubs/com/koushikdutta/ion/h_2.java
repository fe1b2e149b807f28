// Stands in for Ion's reply handler (not served): hands the loaded reply to the transform future.
package com.koushikdutta.ion;

import com.koushikdutta.async.future.FutureCallback;

public final class h_2 implements FutureCallback {
    public final IonRequestBuilder builder;
    public final j_2 transform;

    public h_2(IonRequestBuilder builder, j_2 transform) {
        this.builder = builder;
        this.transform = transform;
    }

    @Override
    public final void onCompleted(Exception exception, Object result) {
        if (exception != null) {
            transform.setComplete(exception, null, null);
            return;
        }
        try {
            transform.setComplete(null, transform.parser.parse((String) result), null);
        } catch (RuntimeException e) {
            transform.setComplete(e, null, null);
        }
    }
}
