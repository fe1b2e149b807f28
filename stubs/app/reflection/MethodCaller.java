// Stand-in for Gson's UnsafeAllocator base: only what the merged allocators override and call.
package app.reflection;

import java.lang.reflect.Modifier;

public abstract class MethodCaller {
    public abstract Object call(Class type) throws Exception;

    public static void checkClass(Class type) {
        int modifiers = type.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + type.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + type.getName());
        }
    }
}
