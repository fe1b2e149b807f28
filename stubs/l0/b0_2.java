// Stand-in for AndroidX core's ViewCompat API-17 helpers under its shrunk name: d = getLayoutDirection.
package l0;

import android.view.View;
import androidx.core.view.ViewCompat;

public final class b0_2 {
    public static int d(View view) {
        return ViewCompat.getLayoutDirection(view);
    }
}
