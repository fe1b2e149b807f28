package androidx.fragment.app;

import com.pelvidor.app.activity.LikeActivity;

import billing.BillingClient;
import billing.BillingClientStateListener;

import com.pelvidor.app.activity.ChatActivity;
import com.pelvidor.app.activity.SubscribeActivity;

import app.background.TaskRunnable;

import java.util.Arrays;

import app.accounts.ResultRunnable;
import app.callback.UserListCallback;
import app.ui.social.MembersFragment;
import java.util.ArrayList;

/**
 * A merged group of the app's small handlers: kind picks the handler, owner is the screen that owns it.
 * Each screen that constructs it adds its own branch.
 */
public final class PagedListCallbacks implements UserListCallback, BillingClientStateListener {
    public final int kind;
    public final Object owner;

    public PagedListCallbacks(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Only kind 3 handles a page here. Other kinds ignore it.
     */
    @Override
    public final void onUsersLoaded(ArrayList userList, boolean completed) {
        switch (kind) {
            case 3: {
                // A page of members arrived: ResultRunnable 1 adds it to MembersFragment's grid.
                MembersFragment fragment = (MembersFragment) owner;
                // The page is posted through the fragment's activity, so the fragment has to be
                // attached when the answer arrives.
                fragment.getActivity().runOnUiThread(new ResultRunnable(this, userList, completed, 1));
                break;
            }
        }
    }

    @Override
    public final void onFailure() {
        switch (kind) {
            case 3: {
                // The query failed: the spinner stops, and an empty grid shows the no-members view.
                MembersFragment fragment = (MembersFragment) owner;
                fragment.getActivity().runOnUiThread(() -> {
                    fragment.swipeRefresh.setRefreshing(false);
                    fragment.helper.doneLoading();
                    // The check comes after doneLoading. A failure on a later page keeps the rows
                    // already shown, and only an empty grid switches to the no-members view.
                    if (fragment.items.size() == 0) {
                        MembersFragment.showNoMembers(fragment);
                    }
                });
                break;
            }
        }
    }

    /** 0: a page of chat messages arrived; the chat screen shows it on the UI thread. */
    public final void onChatsLoaded(ArrayList chats) {
        switch (kind) {
            case 0:
                ((ChatActivity) owner).runOnUiThread(new TaskRunnable(this, 6, chats));
                break;
        }
    }

    /** 0: the chat page request failed; the spinner stops and loading may start again. */
    public final void onError() {
        switch (kind) {
            case 0: {
                final ChatActivity activity = (ChatActivity) owner;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.swipeRefresh.setRefreshing(false);
                        activity.queryHelper.doneLoading();
                    }
                });
                break;
            }
        }
    }

    /** 2: the subscribe screen's billing connection is up; ask for the two plans. */
    @Override
    public final void onBillingSetupFinished(d2.i_2 result) {
        switch (kind) {
            case 2: {
                SubscribeActivity activity = (SubscribeActivity) owner;
                // The plans are requested only when result.b is 0. Any other value leaves the
                // plans unrequested.
                if (result.b == 0)
                    activity.billingClient.queryProductDetails(BillingClient.SUBS,
                            Arrays.asList("com.pelvidor.sub.1month", "com.pelvidor.sub.1year"), activity.purchaseListener);
                break;
            }
        }
    }

    /** 2: the connection was lost; the next start tap connects again. */
    @Override
    public final void onBillingServiceDisconnected() {
        switch (kind) {
            case 2:
                ((SubscribeActivity) owner).billingReady = true;
                break;
        }
    }

    /**
     * A page of the like list has loaded (1 LikeActivity); the screen is updated on the UI thread.
     */
    public final void onLikesLoaded(ArrayList list) {
        switch (kind) {
            case 1:
                ((LikeActivity) owner).runOnUiThread(new TaskRunnable(this, 11, list));
                return;
        }
    }

    /**
     * The like list request failed: the spinner stops, and paging is released for the next try.
     */
    public final void onLikesFailed() {
        switch (kind) {
            case 1: {
                LikeActivity activity = (LikeActivity) owner;
                activity.runOnUiThread(() -> {
                    activity.refreshLayout.setRefreshing(false);
                    activity.paginator.doneLoading();
                });
                return;
            }
        }
    }
}
