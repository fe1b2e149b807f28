package app.handlers;

import android.content.Context;
import android.content.Intent;

import com.pelvidor.app.activity.CompleteActivity;
import com.pelvidor.app.activity.StartActivity;
import com.pelvidor.app.activity.account.MySocialAccountActivity;

import app.callback.ProfileApi;

/**
 * Runs a CompleteActivity request result on the UI thread: mode 0 handles the profile submit,
 * other modes handle account deletion.
 */
public final class AccountActionTask implements Runnable {
    public final int mode;
    public final CompleteActivity activity;
    public final Boolean success;

    @Override
    public final void run() {
        int mode;
        Boolean success;
        CompleteActivity activity;
        mode = this.mode;
        success = this.success;
        activity = this.activity;
        switch (mode) {
            case 0:
                int i = CompleteActivity.REQUEST_CODE;
                activity.getClass();
                // success is a Boolean and is unboxed here, so a null result throws.
                if (success) {
                    Intent intent = new Intent(activity.getApplicationContext(), MySocialAccountActivity.class);
                    intent.putExtra("fromCompleteProfileActivity", true);
                    activity.startActivity(intent);
                    return;
                } else if (!activity.isFinishing()) {
                    activity.alert.show("Something went wrong, please try again later.");
                    return;
                } else {
                    return;
                }
            case 1:
                i = CompleteActivity.REQUEST_CODE;
                activity.getClass();
                if (success) {
                    ProfileApi api = ProfileApi.instance;
                    Context applicationContext = activity.getApplicationContext();
                    api.getClass();
                    // Logout happens before StartActivity starts, so the new screen sees the
                    // signed-out state.
                    ProfileApi.logout(applicationContext);
                    Intent intent = new Intent(activity.getApplicationContext(), StartActivity.class);
                    // 67108864 is FLAG_ACTIVITY_CLEAR_TOP; with a new, cleared task no signed-in
                    // screen stays behind StartActivity.
                    intent.addFlags(67108864 | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    return;
                } else if (!activity.isFinishing()) {
                    activity.alert.show("Unable to delete your account, please try again later.");
                    return;
                } else {
                    return;
                }
            default:
                i = CompleteActivity.REQUEST_CODE;
                activity.getClass();
                if (success) {
                    ProfileApi api = ProfileApi.instance;
                    Context applicationContext = activity.getApplicationContext();
                    api.getClass();
                    ProfileApi.logout(applicationContext);
                    Intent intent = new Intent(activity.getApplicationContext(), StartActivity.class);
                    intent.addFlags(67108864 | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    return;
                } else if (!activity.isFinishing()) {
                    activity.alert.show("Unable to delete your account, please try again later.");
                    return;
                } else {
                    return;
                }
        }
    }

    public AccountActionTask(CompleteActivity activity, Boolean bool, int i) {
        this.mode = i;
        this.activity = activity;
        this.success = bool;
    }
}
