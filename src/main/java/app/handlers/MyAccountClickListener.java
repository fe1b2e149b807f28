package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelvidor.app.activity.MyAccountActivity;
import com.pelvidor.app.activity.MySubscriptionActivity;
import com.pelvidor.app.model.Profile;

import app.callback.ProfileApi;
import app.identity.AppSession;

/**
 * Handles the account-screen buttons: mode 0 toggles auto-accept, mode 1 opens subscriptions, and
 * any other mode asks before deleting the account.
 */
public final class MyAccountClickListener implements View.OnClickListener {
    public final int mode;
    public final MyAccountActivity activity;

    public MyAccountClickListener(MyAccountActivity myAccountActivity, int mode) {
        this.mode = mode;
        this.activity = myAccountActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        MyAccountActivity myAccountActivity = this.activity;
        switch (mode) {
            case 0: {
                int code = MyAccountActivity.defaultCode;
                myAccountActivity.getClass();
                AppSession checkSession = AppSession.getVariantA();
                Context applicationContext = myAccountActivity.getApplicationContext();
                checkSession.getClass();
                // With no stored profile, the toggle does nothing.
                if (AppSession.getStoredProfile(applicationContext) != null) {
                    AppSession readSession = AppSession.getVariantA();
                    Context applicationContext2 = myAccountActivity.getApplicationContext();
                    readSession.getClass();
                    // The current setting is read from the stored profile, and its opposite is
                    // sent to the server and shown in the UI.
                    boolean autoAcceptRequests = AppSession.getStoredProfile(applicationContext2).autoAcceptRequests();
                    boolean enabled;
                    ProfileApi profileApi = myAccountActivity.loader;
                    // toggles the auto-accept setting
                    if (autoAcceptRequests) {
                        profileApi.setAutoAcceptRequests(myAccountActivity.getApplicationContext(), false);
                        myAccountActivity.showAutoAcceptOff();
                        enabled = false;
                    } else {
                        profileApi.setAutoAcceptRequests(myAccountActivity.getApplicationContext(), true);
                        myAccountActivity.showAutoAcceptOn();
                        enabled = true;
                    }
                    AppSession loadSession = AppSession.getVariantA();
                    Context applicationContext3 = myAccountActivity.getApplicationContext();
                    loadSession.getClass();
                    Profile profile = AppSession.getStoredProfile(applicationContext3);
                    // The stored profile is updated locally too, so the next toggle reads the new
                    // value without waiting for the server.
                    profile.setAutoAcceptRequests(enabled);
                    AppSession saveSession = AppSession.getVariantA();
                    Context applicationContext4 = myAccountActivity.getApplicationContext();
                    saveSession.getClass();
                    AppSession.saveProfile(applicationContext4, profile);
                    // The toast's 1 is Toast.LENGTH_LONG. Auto-accept on is shown to the user as a
                    // public username.
                    Toast.makeText(myAccountActivity.getApplicationContext(), enabled ? "Your username is public" : "Your username is private", 1).show();
                    return;
                }
                return;
            }
            case 1: {
                int code = MyAccountActivity.defaultCode;
                myAccountActivity.getClass();
                myAccountActivity.startActivity(new Intent(myAccountActivity.getApplicationContext(), MySubscriptionActivity.class));
                return;
            }
            default:
                // The callback is registered before the dialog is shown, so the choice made in it
                // is delivered.
                myAccountActivity.alert.setOnItemSelected(new AccountDialogCallback(myAccountActivity));
                myAccountActivity.alert.showSelector("Delete Account", "Do you want to permanently delete your account?", "Delete", "Cancel");
                return;
        }
    }
}
