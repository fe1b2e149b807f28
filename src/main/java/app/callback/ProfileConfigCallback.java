package app.callback;

import com.pelvidor.app.model.Config;
import com.pelvidor.app.model.Profile;

/**
 * Outcome of loading the signed-in profile: success, whether the profile exists, and the parsed
 * Profile and Config; success and exists are boxed Booleans.
 */
public interface ProfileConfigCallback {
        void onProfileLoaded(Boolean success, Boolean exists, Profile profile, Config config);
    }
