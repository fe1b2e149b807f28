package listeners;

import android.view.View;

import app.background.TaskRunnable;

import com.pelvidor.app.activity.ChatUserActivity;

import java.util.ArrayList;

/**
 * A merged group of the app's small handlers: kind picks the handler, owner is the screen that owns it.
 * Each screen that constructs it adds its own branch.
 */
public final class ChatUserLoader {
    public final int kind;
    public final Object owner;

    /**
     * owner is cast to the kind's screen type, so a mismatched pair throws ClassCastException when
     * a callback arrives.
     */
    public ChatUserLoader(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** 29: a page of conversations arrived; the list screen shows it on the UI thread. */
    public final void onChatUsersLoaded(ArrayList chatUsers) {
        // Other kinds ignore the page. Views may only be touched on the UI thread, so the list is
        // handed to TaskRunnable kind 7 there.
        switch (kind) {
            case 29:
                ((ChatUserActivity) owner).runOnUiThread(new TaskRunnable(this, 7, chatUsers));
                break;
        }
    }

    /** 29: the request failed; both spinners stop and loading may start again. */
    public final void onError() {
        // Other kinds ignore the error.
        switch (kind) {
            case 29: {
                final ChatUserActivity activity = (ChatUserActivity) owner;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.swipeRefresh.setRefreshing(false);
                        activity.loadMoreProgress.setVisibility(View.GONE);
                        // Without this the helper stays in its loading state and no later scroll
                        // or pull can ask again.
                        activity.queryHelper.doneLoading();
                    }
                });
                break;
            }
        }
    }
}
