// Stand-in for AndroidX ViewCompat's internal view-animator map (read only to touch the class).
package viewsupport;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static WeakHashMap viewMap = new WeakHashMap();
}
