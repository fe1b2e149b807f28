// Stand-in for ContextCompat.getNoBackupFilesDir: only what the merged classes call.
package platform;

import android.content.Context;
import java.io.File;

public final class NoBackupDirs {
    public static File getNoBackupFilesDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
