// Stand-in for the Play Install Referrer library's ServiceConnection: on connect the client is ready and 0 (OK) is reported.
package install;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.installreferrer.commons.InstallReferrerCommons;

import app.transport.BackendRegistry;
import data.ReferrerClient;

public class ReferrerConnection implements ServiceConnection {
    public final ReferrerClient client;
    public final BackendRegistry listener;

    public ReferrerConnection(ReferrerClient client, BackendRegistry listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        InstallReferrerCommons.logVerbose("Install Referrer service connected.");
        client.service = binder;
        client.connectionState = 2;
        listener.reportResult(0);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        InstallReferrerCommons.logWarn("Install Referrer service disconnected.");
        client.service = null;
        // Unlike the library, which also calls the listener's onInstallReferrerServiceDisconnected
        // here, this stub does not tell BackendRegistry about the drop.
        client.connectionState = 0;
    }
}
