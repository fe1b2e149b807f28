package app.handlers;

import android.content.Context;

import com.pelvidor.app.activity.UserActivity;
import com.pelvidor.app.plugin.PAlert;

import app.callback.ProfileApi;
import app.identity.AppSession;
import app.callback.RequestCallback;
import app.transport.runtime.ToastRunnable;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Handles the report flow for a user profile; action picks the branch in each handler.
 */
public final class UserReportCallback implements PAlert.OnItemSelected
{
    /**
     * Activity
     */
    public final UserActivity activity;

    /**
     * Callback action
     */
    public final int      action;

    /**
     * Constructor
     * @param userActivity Activity
     * @param clickAction Event action
     */
    public UserReportCallback(final UserActivity userActivity,
                              final int clickAction)
    {
        action   = clickAction;
        activity = userActivity;
    }

    /**
     * Result handler
     * @param count Like or comment count
     * @param byMe Whether the user has liked or commented
     */
    public final void onCount(final int count,
                               final boolean byMe)
    {
        final UserActivity userActivity = activity;

        switch(action)
        {
            // Action 0 passes task code 1 to the UI task; every other action passes 0.
            case 0:
                userActivity.runOnUiThread(new ActivityUpdateTask(userActivity, count, byMe, 1));
                break;

            default:
                userActivity.runOnUiThread(new ActivityUpdateTask(userActivity, count, byMe, 0));
                break;
        }
    }

    /**
     * Toggle result handler
     * @param operationSuccess Operation success flag
     */
    public final void onResult(final boolean operationSuccess)
    {
        final UserActivity userActivity = activity;

        switch(action)
        {
            // On report result
            case 3:
                // A failed report enables the button again, so the user can retry.
                if(!operationSuccess)
                {
                    userActivity.runOnUiThread(() -> userActivity.reportButton.setEnabled(true));
                    return;
                }

                userActivity.runOnUiThread(new androidx.activity.UiThreadSteps(13, userActivity));
                break;

            default:
                // Any other action shows a toast whatever the result.
                userActivity.runOnUiThread(new ToastRunnable(1));
                break;
        }
    }

    /**
     * Item selected handler
     * @param selectedItem Selected item
     */
    @Override
    public final void OnItemSelected(final String selectedItem)
    {
        final UserActivity userActivity = activity;

        // Only the exact text "Cancel" backs out; any other selection sends the report.
        if(selectedItem.equals("Cancel"))
            return;

        // Disabled before the request to stop a second report while one is pending.
        userActivity.reportButton.setEnabled(false);

        // Initialize request callback proxy
        final ProfileApi requestManager = userActivity.requestManager;
        // Action 3 sends the report result to onResult(boolean).
        requestManager.callbacks.reportProfileCallback = new UserReportCallback(userActivity, 3);

        // Report request
        final Context context = userActivity.getApplicationContext();
        final String profileId = userActivity.profile.get_id();
        final Request.Builder builder = new Request.Builder();
        builder.url("https://api-server.example/api/profile/report/" + profileId);
        builder.addHeader("Authorization", AppSession.getStoredToken(context));
        final Request request = builder.build();
        final OkHttpClient client = requestManager.client;
        client.newCall(request).enqueue(new RequestCallback(requestManager, 9));
    }
}
