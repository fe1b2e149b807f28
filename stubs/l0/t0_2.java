// Stand-in for AndroidX core's ViewCompat static state under its shrunk name: a = the view-animator map.
package l0;

import java.util.WeakHashMap;

public final class t0_2 {
    public static WeakHashMap a = new WeakHashMap();
}
