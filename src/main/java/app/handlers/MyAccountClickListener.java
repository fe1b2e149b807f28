/*
 * Handles the account screen's buttons, with the mode chosen at construction. Mode 0 flips the
 * auto-accept setting in three places: through ProfileApi, in the screen's display and in the
 * stored profile. Mode 1 opens the subscription screen. Any other mode asks for confirmation
 * before an account deletion, and the answer goes to AccountDialogCallback.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelvidor.app.activity.MyAccountActivity;
import com.pelvidor.app.activity.MySubscriptionActivity;
import com.pelvidor.app.model.Profile;

import app.callback.ProfileApi;
import app.identity.AppSession;

public final class MyAccountClickListener implements View.OnClickListener {
    public final int mode;
    public final MyAccountActivity activity;

    public MyAccountClickListener(MyAccountActivity myAccountActivity, int mode) {
        this.mode = mode;
        this.activity = myAccountActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyAccountActivity myAccountActivity = this.activity;
        switch (mode) {
            case 0: {
                // With no stored profile the click does nothing: nothing is sent and nothing on
                // screen changes.
                if (AppSession.getStoredProfile(myAccountActivity.getApplicationContext()) != null) {
                    boolean autoAcceptRequests = AppSession.getStoredProfile(myAccountActivity.getApplicationContext()).autoAcceptRequests();
                    boolean enabled;
                    ProfileApi profileApi = myAccountActivity.loader;
                    // toggles the auto-accept setting
                    if (autoAcceptRequests) {
                        // The new value is the opposite of the stored one, so true becomes false
                        // and false becomes true.
                        profileApi.setAutoAcceptRequests(myAccountActivity.getApplicationContext(), false);
                        myAccountActivity.showAutoAcceptOff();
                        enabled = false;
                    } else {
                        profileApi.setAutoAcceptRequests(myAccountActivity.getApplicationContext(), true);
                        myAccountActivity.showAutoAcceptOn();
                        enabled = true;
                    }
                    // The stored profile is read again and saved with the new flag, so the next
                    // click flips from the updated value.
                    Profile profile = AppSession.getStoredProfile(myAccountActivity.getApplicationContext());
                    profile.setAutoAcceptRequests(enabled);
                    AppSession.saveProfile(myAccountActivity.getApplicationContext(), profile);
                    // Auto-accept on is shown to the user as a public username.
                    Toast.makeText(myAccountActivity.getApplicationContext(), enabled ? "Your username is public" : "Your username is private", Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            }
            // Mode 1 only opens the subscription screen and changes no state.
            case 1: {
                myAccountActivity.startActivity(new Intent(myAccountActivity.getApplicationContext(), MySubscriptionActivity.class));
                return;
            }
            // Any mode other than 0 and 1 lands here.
            default:
                // The callback is set before the dialog is shown, so the user's answer reaches
                // AccountDialogCallback, which posts it to the UI thread.
                myAccountActivity.alert.setOnItemSelected(new AccountDialogCallback(myAccountActivity));
                myAccountActivity.alert.showSelector("Delete Account", "Do you want to permanently delete your account?", "Delete", "Cancel");
                return;
        }
    }
}
