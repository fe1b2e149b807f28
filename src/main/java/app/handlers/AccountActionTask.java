/*
 * Turns the Boolean result of a profile request from CompleteActivity into navigation or an error
 * alert, and runs on the UI thread after CompleteActionCallback.onResult posts it. Mode 0, posted
 * for callback mode 4, opens the social-account screen on success. Mode 2 is posted for callback
 * mode 6 and mode 1 for any other callback mode, such as 7; modes 6 and 7 receive deleteAccount
 * results, and both task modes log out and restart at StartActivity. On failure, every mode shows
 * an alert unless the activity is finishing.
 */
package app.handlers;

import android.content.Intent;

import com.pelvidor.app.activity.CompleteActivity;
import com.pelvidor.app.activity.StartActivity;
import com.pelvidor.app.activity.account.MySocialAccountActivity;

import app.callback.ProfileApi;

public final class AccountActionTask implements Runnable {
    public final int mode;
    public final CompleteActivity activity;
    public final Boolean success;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // success is a Boolean, so a null result would throw NullPointerException when it
                // is unboxed here and in the other cases.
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
                if (success) {
                    ProfileApi.logout(activity.getApplicationContext());
                    Intent intent = new Intent(activity.getApplicationContext(), StartActivity.class);
                    // With a new, cleared task no signed-in screen stays behind StartActivity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    return;
                } else if (!activity.isFinishing()) {
                    activity.alert.show("Unable to delete your account, please try again later.");
                    return;
                } else {
                    return;
                }
            // Any mode other than 0 and 1 behaves exactly like mode 1; CompleteActionCallback
            // posts mode 2 here.
            default:
                if (success) {
                    ProfileApi.logout(activity.getApplicationContext());
                    Intent intent = new Intent(activity.getApplicationContext(), StartActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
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

    public AccountActionTask(CompleteActivity activity, Boolean success, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.success = success;
    }
}
