/*
 * Handles the clicks on the social-accounts screen, picked by a fixed actionId. Id 1 and any
 * unlisted id both open the new-account screen. Id 2 flips the auto-accept-requests setting: it
 * tells ProfileApi, updates the on-screen state, saves the flag into the stored profile and shows
 * a toast. Nothing happens for id 2 when no profile is stored.
 */
package app.account.listener;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.callback.ProfileApi;

import com.pelvidor.app.activity.account.MySocialAccountActivity;
import com.pelvidor.app.activity.account.NewAccountActivity;
import com.pelvidor.app.model.Profile;

import app.identity.AppSession;

public final class SocialAccountClickListener implements View.OnClickListener {
    public final MySocialAccountActivity activity;
    public final int actionId;

    public SocialAccountClickListener(MySocialAccountActivity activity, int actionId) {
        this.activity = activity;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                // back press
                activity.onBackPressed();
                break;

            case 1:
                // add account
                activity.startActivity(new Intent(
                    activity.getApplicationContext(),
                    NewAccountActivity.class
                ));
                break;

            case 2:
                // toggle auto accept request
                if (AppSession.getStoredProfile(activity.getApplicationContext()) != null) {
                    // The current setting comes from the locally stored profile, not from the
                    // server, so the toggle flips whatever was last saved.
                    boolean autoAcceptRequests = AppSession
                            .getStoredProfile(activity.getApplicationContext()).autoAcceptRequests();
                    ProfileApi client = activity.client;
                    boolean autoAccept;
                    // With true stored, false is sent, the off state is shown, false is saved and
                    // the toast says "private". The reverse gives "public".
                    if (autoAcceptRequests) {
                        autoAccept = false;
                        client.setAutoAcceptRequests(activity.getApplicationContext(), false);
                        activity.showAutoAcceptOff();
                    } else {
                        client.setAutoAcceptRequests(activity.getApplicationContext(), true);
                        activity.showAutoAcceptOn();
                        autoAccept = true;
                    }
                    // The profile is read again here, and only its auto-accept flag changes before
                    // it is saved back.
                    Profile profile = AppSession.getStoredProfile(activity.getApplicationContext());
                    profile.setAutoAcceptRequests(autoAccept);
                    AppSession.saveProfile(activity.getApplicationContext(), profile);
                    Toast.makeText(
                        activity.getApplicationContext(),
                        autoAccept ? "Your username is public" : "Your username is private",
                        Toast.LENGTH_LONG
                    ).show();
                }
                break;

            default:
                activity.startActivity(new Intent(
                    activity.getApplicationContext(),
                    NewAccountActivity.class
                ));
        }
    }
}
