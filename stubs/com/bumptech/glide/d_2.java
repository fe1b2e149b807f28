// Stand-in for a shrunk Preconditions helper.
package com.bumptech.glide;

public final class d_2 {
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
