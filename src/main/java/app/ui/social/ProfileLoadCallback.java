/*
 * Serves MembersFragment in two roles. As its refresh listener it restarts the member list and
 * requests the user's own profile, and as the profile callback it passes the loaded profile to a
 * TaskRunnable run on the UI thread.
 */
package app.ui.social;

import app.background.TaskRunnable;
import app.callback.ProfileConfigCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvidor.app.model.Config;
import com.pelvidor.app.model.Profile;

public final class ProfileLoadCallback implements SwipeRefreshLayout.OnRefreshListener, ProfileConfigCallback {
    public final MembersFragment fragment;

    @Override
    public final void onRefresh() {
        fragment.loadMembers(true);
        // A new instance bound to the same fragment receives the profile result.
        fragment.loader.callbacks.profileConfigCallback = new ProfileLoadCallback(fragment);
        fragment.loader.getMyProfile(fragment.context.getApplicationContext());
    }

    @Override
    public final void onProfileLoaded(final Boolean success, final Boolean exists, final Profile profile, final Config config) {
        // Skipped when the fragment has no activity, since there is then no UI thread to post to.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new TaskRunnable(fragment, 21, profile));
        }
    }

    public ProfileLoadCallback(final MembersFragment fragment) {
        this.fragment = fragment;
    }
}
