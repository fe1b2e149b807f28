// Stands in for AndroidAsync's request/part headers (not served): P = set, M = get.
package i6;

import java.util.LinkedHashMap;

public final class Headers {
    public final LinkedHashMap<String, String> map = new LinkedHashMap<>();

    public final Headers P(String name, String value) {
        map.put(name, value);
        return this;
    }

    public final Object M(String name) {
        return map.get(name);
    }
}
