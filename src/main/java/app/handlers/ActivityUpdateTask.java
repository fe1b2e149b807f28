package app.handlers;

import com.pelvidor.app.R;
import com.pelvidor.app.activity.UserActivity;

/**
 * Runnable that pushes a new comment or like count into a UserActivity; it touches views directly,
 * so it has to run on the UI thread.
 */
public final class ActivityUpdateTask implements Runnable {
    public final int mode;
    public final int count;
    public final UserActivity activity;
    public final boolean byMe;

    public ActivityUpdateTask(UserActivity userActivity, int count, boolean byMe, int mode) {
        this.mode = mode;
        this.activity = userActivity;
        this.count = count;
        this.byMe = byMe;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UserActivity userActivity = this.activity;
        // mode 0 refreshes the comment counter, any other mode the like counter
        switch (mode) {
            case 0:
                userActivity.commentsText.setText(count + " Comments");
                userActivity.commentsImage.setImageDrawable(userActivity.getResources().getDrawable(byMe ? R.drawable.ic_comment_on : R.drawable.ic_comment_off));
                return;
            default:
                // The like count is stored in likeCount first, and the label is then read back
                // from that field, so the field and the label always agree.
                userActivity.likeCount = count;
                userActivity.likesText.setText("" + userActivity.likeCount);
                // byMe decides both the liked field and which of the two like icons is shown, so
                // the state and the icon change together.
                if (byMe) {
                    userActivity.liked = true;
                    userActivity.likeImage.setImageDrawable(userActivity.getResources().getDrawable(R.drawable.ic_like_on));
                    return;
                }
                userActivity.liked = false;
                userActivity.likeImage.setImageDrawable(userActivity.getResources().getDrawable(R.drawable.ic_like_off));
                return;
        }
    }
}
