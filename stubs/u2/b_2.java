// Stand-in for Gson's default ObjectConstructors: 0 TreeMap, 1 LinkedHashSet.
package u2;

import java.util.LinkedHashSet;
import java.util.TreeMap;

public final class b_2 implements com.google.gson.internal.ObjectConstructor {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        return kind == 0 ? new TreeMap() : new LinkedHashSet();
    }
}
