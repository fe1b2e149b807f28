package app.handlers;

import android.widget.TextView;

import com.pelvidor.app.activity.UserActivity;

/**
 * Runnable that pushes a new comment or like count into a UserActivity; it touches views directly,
 * so it has to run on the UI thread.
 */
public final class ActivityUpdateTask implements Runnable {
    public final int mode;
    public final int count;
    public final UserActivity activity;
    public final boolean flag;

    public ActivityUpdateTask(UserActivity userActivity, int count, boolean flag, int mode) {
        this.mode = mode;
        this.activity = userActivity;
        this.count = count;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        int count = this.count;
        boolean flag = this.flag;
        UserActivity userActivity = this.activity;
        // mode 0 refreshes the comment counter, any other mode the like counter
        switch (mode) {
            case 0:
                userActivity.commentsText.setText(count + " Comments");
                userActivity.commentsImage.setImageDrawable(userActivity.getResources().getDrawable(flag ? 2131165339 : 2131165338));
                return;
            default:
                // The like count is stored in stateCode first, and the label is then read back
                // from that field, so the field and the label always agree.
                userActivity.stateCode = count;
                TextView textView = userActivity.likesText;
                textView.setText("" + userActivity.stateCode);
                // flag decides both the liked field and which of the two like icons is shown, so
                // the state and the icon change together.
                if (flag) {
                    userActivity.liked = true;
                    userActivity.likeImage.setImageDrawable(userActivity.getResources().getDrawable(2131165346));
                    return;
                }
                userActivity.liked = false;
                userActivity.likeImage.setImageDrawable(userActivity.getResources().getDrawable(2131165345));
                return;
        }
    }
}
