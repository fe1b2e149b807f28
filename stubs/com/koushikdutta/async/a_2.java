// Stand-in for AndroidAsync's merged completed-callback group (only constructed by BackendRegistry).
package com.koushikdutta.async;

public final class a_2 {
    public final int kind;
    public final Object owner;

    public a_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
