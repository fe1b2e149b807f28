package app.accounts;

import android.view.View;

import androidx.fragment.app.PagedListCallbacks;
import androidx.recyclerview.widget.AccountMemberCallbacks;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.UserListCallback;
import app.ui.ProfileAdapter;
import app.ui.social.FilteredMembersFragment;
import app.ui.social.MembersFragment;

import com.pelvidor.app.model.account.Account;

import java.io.Serializable;
import java.util.ArrayList;

public final class ResultRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final Serializable data;
    public final boolean hasNext;

    public ResultRunnable(UserListCallback userListCallback, ArrayList arrayList, boolean hasNext, int action) {
        this.action = action;
        this.target = userListCallback;
        this.data = arrayList;
        this.hasNext = hasNext;
    }

    public ResultRunnable(AccountAdapter adapter, Account account, boolean success) {
        this.action = 0;
        this.target = adapter;
        // For a deleted account, hasNext carries whether the deletion succeeded.
        this.hasNext = success;
        this.data = account;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (action) {
            case 0:
                AccountAdapter adapter = (AccountAdapter) target;
                if (hasNext) {
                    adapter.accounts.remove(data);
                    adapter.notifyDataSetChanged();
                }
                return;
            case 1:
                PagedListCallbacks userListResult = (PagedListCallbacks) target;
                ArrayList list = (ArrayList) data;
                MembersFragment fragment = (MembersFragment) userListResult.owner;
                fragment.items.addAll(list);
                SwipeRefreshLayout refreshLayout = fragment.swipeRefresh;
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                fragment.helper.setHasMoreItems(hasNext);
                ProfileAdapter profileAdapter = fragment.adapter;
                if (profileAdapter instanceof ProfileAdapter) {
                    profileAdapter.updateItems(fragment.items);
                }
                if (fragment.items.size() == 0) {
                    MembersFragment.showNoMembers(fragment);
                } else {
                    fragment.noDataLayout.setVisibility(View.GONE);
                }
                fragment.helper.doneLoading();
                return;
            default:
                AccountMemberCallbacks userListResult2 = (AccountMemberCallbacks) target;
                ArrayList list2 = (ArrayList) data;
                FilteredMembersFragment filteredFragment = (FilteredMembersFragment) userListResult2.owner;
                filteredFragment.items.addAll(list2);
                SwipeRefreshLayout refreshLayout2 = filteredFragment.swipeRefresh;
                if (refreshLayout2 != null) {
                    refreshLayout2.setRefreshing(false);
                }
                filteredFragment.helper.setHasMoreItems(hasNext);
                ProfileAdapter profileAdapter2 = filteredFragment.adapter;
                if (profileAdapter2 instanceof ProfileAdapter) {
                    profileAdapter2.updateItems(filteredFragment.items);
                }
                if (filteredFragment.items.size() == 0) {
                    FilteredMembersFragment.showNoMembers(filteredFragment);
                } else {
                    filteredFragment.noDataLayout.setVisibility(View.GONE);
                }
                filteredFragment.helper.doneLoading();
                return;
        }
    }
}
