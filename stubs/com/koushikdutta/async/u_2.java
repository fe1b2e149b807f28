// Stand-in for AndroidAsync's request handed to a loader, with its key.
package com.koushikdutta.async;

public class u_2 {
    public String key;

    public String getKey() {
        return key;
    }
}
