// Stand-in for Gson's default ObjectConstructors: 0 ConcurrentHashMap, 1 TreeSet, 2 ConcurrentSkipListMap.
package q1;

import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class p_2 implements com.google.gson.internal.ObjectConstructor {
    public final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 0: return new ConcurrentHashMap();
            case 1: return new TreeSet();
            default: return new ConcurrentSkipListMap();
        }
    }
}
