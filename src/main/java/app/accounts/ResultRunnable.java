package app.accounts;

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

    public ResultRunnable(AccountAdapter adapter, Account account, boolean hasNext) {
        this.action = 0;
        this.target = adapter;
        this.hasNext = hasNext;
        this.data = account;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        boolean hasNext = this.hasNext;
        Serializable followers = this.data;
        Object target = this.target;
        switch (i) {
            case 0:
                AccountAdapter adapter = (AccountAdapter) target;
                if (hasNext) {
                    adapter.accounts.remove((Account) followers);
                    adapter.c();
                }
                return;
            case 1:
                PagedListCallbacks userListResult = (PagedListCallbacks) target;
                ArrayList list = (ArrayList) followers;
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
                    fragment.noDataLayout.setVisibility(8);
                }
                fragment.helper.doneLoading();
                return;
            default:
                AccountMemberCallbacks userListResult2 = (AccountMemberCallbacks) target;
                ArrayList list2 = (ArrayList) followers;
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
                    filteredFragment.noDataLayout.setVisibility(8);
                }
                filteredFragment.helper.doneLoading();
                return;
        }
    }
}
