// Stand-in for Gson's default ObjectConstructors: 0 LinkedHashMap, 1 ArrayDeque.
package y5;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;

public final class d_2 implements app.support.o_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object f() {
        return kind == 0 ? new LinkedHashMap() : new ArrayDeque();
    }
}
