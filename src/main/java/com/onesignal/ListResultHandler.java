package com.onesignal;

import app.background.TaskRunnable;
import app.ui.social.SocialAccountRequestFragment;
import com.pelvidor.app.activity.BlockedActivity;
import com.pelvidor.app.activity.CommentActivity;
import com.pelvidor.app.activity.ProfileViewActivity;
import java.util.ArrayList;

/**
 * A merged group of the app's small handlers: kind picks the handler, owner is the screen that owns it.
 * Each screen that constructs it adds its own branch.
 */
public final class ListResultHandler {
    public final int kind;
    public final Object owner;

    public ListResultHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * A page of a list has loaded: 1 blocked profiles, 2 comments, 3 profile views, 4 social account requests. The screen is
     * updated on the UI thread.
     */
    public final void onListLoaded(ArrayList list) {
        // Each kind posts its own TaskRunnable kind (4, 9, 17, 20). A new list needs both a case
        // here and a matching TaskRunnable branch.
        switch (kind) {
            case 1:
                ((BlockedActivity) owner).runOnUiThread(new TaskRunnable(this, 4, list));
                return;
            case 2:
                ((CommentActivity) owner).runOnUiThread(new TaskRunnable(this, 9, list));
                return;
            case 3:
                ((ProfileViewActivity) owner).runOnUiThread(new TaskRunnable(this, 17, list));
                return;
            case 4:
                ((SocialAccountRequestFragment) owner).getActivity().runOnUiThread(new TaskRunnable(this, 20, list));
                return;
        }
    }

    /**
     * The list request failed: the spinner stops, and paging is released for the next try.
     */
    public final void onListFailed() {
        switch (kind) {
            case 1: {
                BlockedActivity activity = (BlockedActivity) owner;
                // The blocked list only stops its spinner. It has no paging helper to release
                // here.
                activity.runOnUiThread(() -> activity.swipeRefresh.setRefreshing(false));
                return;
            }
            case 2: {
                CommentActivity activity = (CommentActivity) owner;
                activity.runOnUiThread(() -> {
                    activity.refreshLayout.setRefreshing(false);
                    activity.paginator.doneLoading();
                });
                return;
            }
            case 3: {
                ProfileViewActivity activity = (ProfileViewActivity) owner;
                activity.runOnUiThread(() -> {
                    activity.swipeRefresh.setRefreshing(false);
                    activity.helper.doneLoading();
                });
                return;
            }
            case 4: {
                // An empty request list also shows the no-requests view.
                SocialAccountRequestFragment fragment = (SocialAccountRequestFragment) owner;
                // The fragment's activity is used here as well, so the fragment must still be
                // attached on failure.
                fragment.getActivity().runOnUiThread(() -> {
                    fragment.swipeRefresh.setRefreshing(false);
                    fragment.helper.doneLoading();
                    // The check comes after doneLoading. Rows already shown stay, and only an
                    // empty list switches to the no-requests view.
                    if (fragment.items.size() == 0) {
                        SocialAccountRequestFragment.showNoData(fragment);
                    }
                });
                return;
            }
        }
    }
}
