// Stands in for Ion's context reference (service 2, activity 1, plain context 0) (not served).
package com.koushikdutta.ion;

import android.content.Context;

public final class ContextReference {
    public final Context context;
    public final int kind;

    public ContextReference(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
