// Stand-in for shrunk library helpers: i = null check, e/x = Gson's $Gson$Types canonicalize/getRawType.
package o8;

import com.google.gson.internal.$Gson$Types;
import java.lang.reflect.Type;
import java.util.Objects;

public final class d_2 {
    public static void i(Object value) {
        Objects.requireNonNull(value);
    }

    public static Type e(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    public static Class x(Type type) {
        return $Gson$Types.getRawType(type);
    }
}
