// Stands in for AndroidAsync's request/part headers (not served).
package com.koushikdutta.async.http;

import java.util.LinkedHashMap;

public final class Headers {
    public final LinkedHashMap<String, String> map = new LinkedHashMap<>();

    public final Headers set(String name, String value) {
        // Case-sensitive here, unlike AndroidAsync's headers.
        map.put(name, value);
        return this;
    }

    public final Object get(String name) {
        return map.get(name);
    }
}
