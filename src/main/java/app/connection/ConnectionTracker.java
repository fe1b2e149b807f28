/*
 * Refuses to bind to a service whose explicit target package is marked stopped, and otherwise
 * hands the binding to Context.bindService. A lazily created shared instance is also offered,
 * though bindService is static and needs none.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import app.wrappers.ContextWrappers;

public final class ConnectionTracker {
    public static volatile ConnectionTracker instance;
    public static final Object LOCK = new Object();

    public ConnectionTracker() {
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check under LOCK stops two threads from both creating one.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Intents without a component, and packages the package manager doesn't know, count as not
     * stopped and go on to bind. Only a package flagged FLAG_STOPPED gets the warning and a false
     * result.
     */
    public static boolean bindService(final Context context, final Intent intent, final ServiceConnection serviceConnection, final int flags) {
        final ComponentName component = intent.getComponent();
        boolean stopped;
        if (component != null) {
            final String packageName = component.getPackageName();
            try {
                if ((ContextWrappers.of(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0x0) {
                    stopped = true;
                }
                else {
                    stopped = false;
                }
            }
            catch (PackageManager.NameNotFoundException ex) {
                stopped = false;
            }
        }
        else {
            stopped = false;
        }
        if (stopped) {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            return false;
        }
        return context.bindService(intent, serviceConnection, flags);
    }
}
