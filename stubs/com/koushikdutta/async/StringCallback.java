// Stand-in for AndroidAsync's LineEmitter.StringCallback.
package com.koushikdutta.async;

public interface StringCallback {
    void onStringAvailable(String line);
}
