/*
 * Applies the outcome of a network request, picked by index: index 0 reports a feature request on
 * a ProfileActivity, and any other index ends an account submission on a NewAccountActivity. When
 * featuring succeeds, it installs a ProfileUpdateCallback on the activity's loader and reloads the
 * user's profile. When featuring fails, it re-enables the feature button, which
 * ProfileClickListener disables before sending the request.
 */
package app.handlers;

import android.widget.Toast;

import com.pelvidor.app.activity.ProfileActivity;
import com.pelvidor.app.activity.account.NewAccountActivity;

import androidx.appcompat.app.AppCompatActivity;

// Handles the result of the feature and new account requests
public final class FeatureResultRunnable implements Runnable {

    public final int index;
    public final AppCompatActivity target;
    public final boolean success;

    @Override
    public final void run() {
        switch (index) {
            case 0:
                ProfileActivity profileActivity = (ProfileActivity) target;
                if (success) {
                    Toast.makeText(profileActivity.getApplicationContext(), "You are featured.", Toast.LENGTH_SHORT).show();
                    profileActivity.loader.callbacks.profileConfigCallback = new ProfileUpdateCallback(profileActivity);
                    //Reload the user's profile
                    profileActivity.loader.getMyProfile(profileActivity.getApplicationContext());
                } else {
                    profileActivity.btnGetFeatured.setEnabled(true);
                    profileActivity.alert.show("Something went wrong :(", "Please make sure you have enough Coins, and please try again later.");
                }
                break;
            default:
                NewAccountActivity newAccountActivity = (NewAccountActivity) target;
                // This is posted before the success check, so it runs for both outcomes; on
                // success the screen then closes through onBackPressed.
                newAccountActivity.runOnUiThread(new androidx.activity.UiThreadSteps(17, newAccountActivity));
                if (success) {
                    newAccountActivity.onBackPressed();
                } else {
                    Toast.makeText(newAccountActivity.getApplicationContext(), "Something went wrong please try again later", Toast.LENGTH_LONG).show();
                }
        }
    }

    public FeatureResultRunnable(AppCompatActivity activity, boolean success, int index) {
        this.index = index;
        this.target = activity;
        this.success = success;
    }
}
