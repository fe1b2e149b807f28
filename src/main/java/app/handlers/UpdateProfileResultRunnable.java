/*
 * Shows the outcome of a profile update or an account deletion on the profile-editing screen.
 * Action 0 reports the update result in an alert and reveals the under-review note when a new
 * image file was chosen. Any other action handles deletion, logging out and restarting at
 * StartActivity on success.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.pelvidor.app.activity.StartActivity;
import com.pelvidor.app.activity.UpdateProfileActivity;

import app.callback.ProfileApi;

public final class UpdateProfileResultRunnable implements Runnable
{
    /**
     * Activity
     */
    public final UpdateProfileActivity activity;

    /**
     * Operation success flag
     */
    public final Boolean      success;

    /**
     * Task action
     */
    public final int          action;

    /**
     * Constructor
     * @param updateProfileActivity Activity
     * @param operationSuccess Operation success flag
     * @param operationAction Task action
     */
    public UpdateProfileResultRunnable(final UpdateProfileActivity updateProfileActivity,
                                       final Boolean operationSuccess,
                                       final int operationAction)
    {
        action   = operationAction;
        activity = updateProfileActivity;
        success  = operationSuccess;
    }

    /**
     * Update UI
     */
    @Override
    public final void run()
    {
        final UpdateProfileActivity updateProfileActivity = activity;

        // Only 0 is the profile-update case; every other value, such as 1, is treated as a
        // deletion result.
        switch(action)
        {
            // Update user profile
            case 0:
                if(success)
                {
                    // Runs before the finishing check, so the note becomes visible even when the
                    // alert is skipped.
                    if(updateProfileActivity.imageFile != null)
                        updateProfileActivity.underReviewText.setVisibility(View.VISIBLE);

                    // Alerts are skipped on a finishing activity, whose window may already be
                    // going away.
                    if(updateProfileActivity.isFinishing())
                        return;

                    // Show message
                    updateProfileActivity.alert.show("Profile updated successfully.");
                }
                else
                {
                    if(updateProfileActivity.isFinishing())
                        return;

                    // Show message
                    updateProfileActivity.alert.show("Something went wrong, please try again later.");
                }

                break;

            // Delete account request
            default:
                // Success shows no dialog, so no finishing check is needed; logout runs before
                // StartActivity is opened.
                if(success)
                {
                    // Logout
                    ProfileApi.logout(updateProfileActivity.getApplicationContext());

                    // Create intent
                    Intent intent = new Intent(updateProfileActivity.getApplicationContext(), StartActivity.class);
                    // Clears the whole task, so no signed-in screen stays behind the start screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    updateProfileActivity.startActivity(intent);
                }
                else
                {
                    if(updateProfileActivity.isFinishing())
                        return;

                    // Display message
                    updateProfileActivity.alert.show("Unable to delete your account, please try again later.");
                }

                break;
        }
    }
}
