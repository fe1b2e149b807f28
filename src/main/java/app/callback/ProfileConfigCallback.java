package app.callback;

import com.pelvidor.app.model.Config;
import com.pelvidor.app.model.Profile;

/**
 * Login outcome with the parsed Profile and Config; success and verify are boxed Booleans.
 */
public interface ProfileConfigCallback {
        void onLoginResult(Boolean success, Boolean verify, Profile profile, Config config);
    }
