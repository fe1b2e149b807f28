package androidx.recyclerview.widget;

import android.view.View;
import app.background.TaskRunnable;
import app.callback.AccountListCallback;
import com.pelvidor.app.activity.UserActivity;
import com.yalantis.ucrop.view.TransformImageListener;

import app.accounts.ResultRunnable;
import app.callback.UserListCallback;
import app.ui.social.FilteredMembersFragment;
import java.util.ArrayList;

/**
 * A merged group of the app's small handlers: kind picks the handler, owner is the screen that owns it.
 * Each screen that constructs it adds its own branch.
 */
public final class AccountMemberCallbacks implements UserListCallback, AccountListCallback, TransformImageListener {
    public final int kind;
    public final Object owner;

    public AccountMemberCallbacks(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onUsersLoaded(ArrayList userList, boolean completed) {
        switch (kind) {
            case 2: {
                // A page of popular members arrived: ResultRunnable 2 adds it to the grid.
                FilteredMembersFragment fragment = (FilteredMembersFragment) owner;
                // The page is posted through the fragment's activity, so the fragment has to be
                // attached when the answer arrives.
                fragment.getActivity().runOnUiThread(new ResultRunnable(this, userList, completed, 2));
                break;
            }
        }
    }

    @Override
    public final void onFailure() {
        // Kinds 1 and 2 have different owners, an activity and a fragment. The owner's type must
        // match the kind it was built with.
        switch (kind) {
            case 1: {
                // The account request failed: the spinner goes and the "no account" line shows.
                UserActivity activity = (UserActivity) owner;
                activity.runOnUiThread(() -> {
                    activity.usernamesProgress.setVisibility(View.GONE);
                    activity.noAccountText.setVisibility(View.VISIBLE);
                    // Both the text and its layout are shown, so the empty state is complete even
                    // though no rows were built.
                    activity.noAccountLayout.setVisibility(View.VISIBLE);
                });
                break;
            }
            case 2: {
                // The query failed: the spinner stops, and an empty grid shows the no-members view.
                FilteredMembersFragment fragment = (FilteredMembersFragment) owner;
                fragment.getActivity().runOnUiThread(() -> {
                    fragment.swipeRefresh.setRefreshing(false);
                    fragment.helper.doneLoading();
                    // A failure after rows were shown keeps them. Only an empty grid switches to
                    // the no-members view.
                    if (fragment.items.size() == 0) {
                        FilteredMembersFragment.showNoMembers(fragment);
                    }
                });
                break;
            }
        }
    }

    /**
     * The viewed user's accounts have loaded (1 UserActivity); the rows are built on the UI thread.
     */
    @Override
    public final void onAccountsLoaded(ArrayList accountList) {
        // Only kind 1 takes accounts. Kind 2, the members grid, ignores them.
        switch (kind) {
            case 1:
                ((UserActivity) owner).runOnUiThread(new TaskRunnable(this, 18, accountList));
                return;
        }
    }

    /**
     * Rotation listener of the crop screen (ActivityEventBridge); the crop screen shows no angle.
     */
    public final void onRotate(float angle) {
    }
}
