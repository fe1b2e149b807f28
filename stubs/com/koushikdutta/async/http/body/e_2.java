// Stand-in for AndroidAsync's MultipartFormDataBody parser state: the last part and its data.
package com.koushikdutta.async.http.body;

import com.koushikdutta.async.FilteredDataEmitter;

public class e_2 extends FilteredDataEmitter {
    public Object lastPart;
    public Object lastData;

    public void handleLast() {
    }
}
