// Stand-in for AndroidAsync's FilteredDataEmitter base: its data callback.
package com.koushikdutta.async;

public class FilteredDataEmitter implements DataEmitter {
    public Object dataCallback;
}
