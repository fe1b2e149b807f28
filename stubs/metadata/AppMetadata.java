// Stand-in for Firebase IID's Metadata (Firebase is not served here): only the constructor the merged classes call.
package metadata;

import android.content.Context;

public class AppMetadata {
    public final Context context;

    public AppMetadata(Context context) {
        this.context = context;
    }
}
