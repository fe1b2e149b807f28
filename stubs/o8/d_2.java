// Stand-in for a shrunk library helper: i = null check.
package o8;

import java.util.Objects;

public final class d_2 {
    public static void i(Object value) {
        Objects.requireNonNull(value);
    }
}
