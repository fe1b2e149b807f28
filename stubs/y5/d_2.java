// Stand-in for Gson's default ObjectConstructors: 0 LinkedHashMap, 1 ArrayDeque.
package y5;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;

public final class d_2 implements com.google.gson.internal.ObjectConstructor {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        return kind == 0 ? new LinkedHashMap() : new ArrayDeque();
    }
}
