// Stands in for Ion's context reference (service 2, activity 1, plain context 0) (not served).
package q6;

import android.content.Context;

public final class a_2 {
    public final Context context;
    public final int kind;

    public a_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
