// Stand-in for datatransport's CreationContextFactory.
package l3;

import android.content.Context;

public class f_2 {
    public final Context context;
    public final d_2 settings;

    public f_2(Context context, d_2 settings) {
        this.context = context;
        this.settings = settings;
    }
}
