// Stand-in for Gson's unsafe-allocation ObjectConstructor (last resort of ConstructorConstructor).
package r5;

import com.google.gson.internal.UnsafeAllocator;
import java.lang.reflect.Type;

public final class m_2 implements com.google.gson.internal.ObjectConstructor {
    public final Object owner;
    public final Class cls;
    public final Type type;

    public m_2(Object owner, Class cls, Type type) {
        this.owner = owner;
        this.cls = cls;
        this.type = type;
    }

    @Override
    public Object construct() {
        try {
            return UnsafeAllocator.create().newInstance(cls);
        } catch (Exception e) {
            throw new RuntimeException("Unable to invoke no-args constructor for " + type, e);
        }
    }
}
