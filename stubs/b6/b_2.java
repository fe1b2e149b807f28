// Stand-in for Gson's ReflectionAccessor: a = the instance, a(object) = make it accessible.
package b6;

import java.lang.reflect.AccessibleObject;

public class b_2 {
    public static final b_2 a = new b_2();

    public void a(AccessibleObject object) {
        object.setAccessible(true);
    }
}
