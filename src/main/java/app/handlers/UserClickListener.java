/*
 * Handles taps on another user's profile screen, with a fixed action code for each button. It goes
 * back, toggles a like, opens the comment, chat or photo screen, or asks whether to report and
 * block. The like toggle updates the activity's liked flag, icon and count before sending the
 * request, so the screen shows the new state straight away.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.pelvidor.app.R;
import com.pelvidor.app.activity.ChatActivity;
import com.pelvidor.app.activity.CommentActivity;
import com.pelvidor.app.activity.PhotoActivity;
import com.pelvidor.app.activity.UserActivity;
import com.pelvidor.app.plugin.PAlert;

import app.callback.ProfileApi;
import listeners.ChangeCallback;

public final class UserClickListener implements View.OnClickListener
{
    /**
     * Activity
     */
    public final UserActivity activity;

    /**
     * Click action
     */
    public final int          action;

    /**
     * Constructor
     * @param userActivity Activity
     * @param clickAction Event action
     */
    public UserClickListener(final UserActivity userActivity,
                             final int clickAction)
    {
        action   = clickAction;
        activity = userActivity;
    }

    /**
     * Handle UI events
     * @param view Active view
     */
    @Override public final void onClick(final View view)
    {
        Intent intent;

        // Codes 0 to 4 have their own branches; any other value, for example 5, opens the photo
        // view.
        switch(action)
        {
            // Exit profile view
            case 0:
                activity.onBackPressed();
                break;

            // Toggle profile like
            case 1:
                final UserActivity userActivity = activity;
                // Taps are ignored until the profile is set, since the like request needs its id.
                if(userActivity.profile == null)
                    break;

                final boolean liked = userActivity.liked;
                final ProfileApi loader = userActivity.requestManager;

                // Example: liked with likeCount 4 becomes not liked with 3, the label shows "3",
                // and likeProfile is sent with false.
                if(liked)
                {
                    userActivity.liked = false;
                    userActivity.likeImage.setImageDrawable(userActivity.getResources().getDrawable(R.drawable.ic_like_off));
                    userActivity.likeCount--;

                    // Initialize likes callbacks
                    loader.callbacks.likeToggle = new ChangeCallback(16);
                    loader.likeProfile(userActivity.getApplicationContext(), userActivity.profile.get_id(), false);
                }
                else
                {
                    userActivity.liked = true;
                    userActivity.likeImage.setImageDrawable(userActivity.getResources().getDrawable(R.drawable.ic_like_on));
                    userActivity.likeCount++;

                    // Initialize likes callbacks
                    loader.callbacks.likeToggle = new ChangeCallback(17);
                    loader.likeProfile(userActivity.getApplicationContext(), userActivity.profile.get_id(), true);
                }

                // Set after either branch so the label always matches the updated likeCount.
                userActivity.likesText.setText("" + userActivity.likeCount);
                break;

            // Open comment page
            case 2:
                intent = new Intent(activity.getApplicationContext(), CommentActivity.class);
                intent.putExtra("userProfile", activity.profile);
                activity.startActivity(intent);
                break;

            // Open chat activity
            case 3:
                // Without a loaded profile there is nothing to hand to ChatActivity, so the tap is
                // ignored.
                if(activity.profile == null)
                    break;

                intent = new Intent(activity.getApplicationContext(), ChatActivity.class);
                intent.putExtra("profile", activity.profile);
                intent.putExtra("fromProfile", true);
                activity.startActivity(intent);
                break;

            // Report user account
            case 4:
                // Set callbacks
                final PAlert alert = activity.alert;
                // UserReportCallback.OnItemSelected returns on "Cancel" and otherwise disables the
                // report button and sends the report request; the action 2 given here is not read
                // on that path.
                alert.setOnItemSelected(new UserReportCallback(activity, 2));

                // Show dialog
                alert.showSelector("", "Do you want to report and block " + activity.profile.getName() + "?", "Yes, report and block", "Cancel");
                break;

            // Open photo view
            default:
                intent = new Intent(activity.getApplicationContext(), PhotoActivity.class);
                intent.putExtra("imageUrl", activity.profile.getImageUrl());
                intent.putExtra("isUrl", true);
                activity.startActivity(intent);
                break;
        }
    }
}
