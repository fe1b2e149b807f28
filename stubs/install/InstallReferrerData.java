// Stand-in for the Play Install Referrer library's ReferrerDetails (the service's reply bundle).
package install;

import android.os.Bundle;

public class InstallReferrerData {
    public final Bundle bundle;

    public InstallReferrerData(Bundle bundle) {
        this.bundle = bundle;
    }
}
