/*
 * Forwards a loaded profile to its ProfileActivity on the UI thread as a TaskRunnable with code
 * 15, passing only the profile; the success, exists and config arguments are not used.
 */
package app.handlers;

import com.pelvidor.app.activity.ProfileActivity;
import com.pelvidor.app.model.Config;
import com.pelvidor.app.model.Profile;

import app.background.TaskRunnable;
import app.callback.ProfileConfigCallback;

public final class ProfileUpdateCallback implements ProfileConfigCallback {

    public final ProfileActivity activity;

    @Override
    public final void onProfileLoaded(Boolean success, Boolean exists, Profile profile, Config config) {
        activity.runOnUiThread(new TaskRunnable(activity, 15, profile));
    }

    public ProfileUpdateCallback(ProfileActivity activity) {
        this.activity = activity;
    }
}
