// Stand-in for AndroidAsync's merged data-callback group (only constructed by BackendRegistry).
package com.koushikdutta.async;

public final class g_2 {
    public final int kind;
    public final Object owner;

    public g_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
