/*
 * Shows a two-column grid of member profiles chosen by MainActivity's memberFilter, loaded one
 * page at a time through ProfileApi with QHelper holding the skip/limit window and the in-flight
 * flag. onCreateView builds the views and the paging state, attaches the scroll listener and a
 * ProfileLoadCallback for pull-to-refresh, and loads the first page. On refresh that callback
 * reloads this list and also fetches the user's own profile. Each query installs a
 * PagedListCallbacks on the loader so the result finds this fragment.
 */
package app.ui.social;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.PagedListCallbacks;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LoadMoreScrollListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.ProfileApi;
import app.ui.ProfileAdapter;

import com.pelvidor.app.R;
import com.pelvidor.app.activity.MainActivity;
import com.pelvidor.app.model.Filter;
import com.pelvidor.app.model.QHelper;

import java.util.ArrayList;

public class MembersFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;
    public ProfileAdapter adapter;
    public Filter filter;
    public QHelper helper;
    public ProfileApi loader;
    public ArrayList items = new ArrayList<>();
    public LinearLayout noDataLayout;
    public ImageView noDataIcon;
    public TextView noDataTitle;
    public TextView noDataInfo;
    public Context context;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * A no-op while a load is pending. restart clears paging and the list, otherwise the helper
     * steps to the next page.
     */
    public final void loadMembers(final boolean restart) {
        if (this.helper.isLoading()) {
            return;
        }
        if (restart) {
            this.helper.reset();
            this.items = new ArrayList<>();
        }
        else {
            this.helper.next();
        }
        // No request is made past the last page, and the spinner stays as it was.
        if (!this.helper.hasMoreItems()) {
            return;
        }
        // The loading flag is set before querying so that repeated scroll events can't queue a
        // duplicate page.
        this.helper.startLoading();
        this.swipeRefresh.setRefreshing(true);
        // Installed fresh for each query, ahead of the request whose result it receives.
        this.loader.callbacks.userListCallback = new PagedListCallbacks(3, this);
        this.loader.queryProfiles(this.filter, this.helper.getSkip(), this.helper.getLimit(), this.context);
    }
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        final View view = layoutInflater.inflate(R.layout.fragment_users, viewGroup, false);
        this.loader = new ProfileApi();
        this.context = this.getContext();
        this.swipeRefresh = view.findViewById(R.id.swipe_refresh_members);
        this.recyclerView = view.findViewById(R.id.recycle_view_members);
        this.noDataLayout = view.findViewById(R.id.linearLayout_no_data);
        this.noDataIcon = view.findViewById(R.id.img_no_data);
        this.noDataTitle = view.findViewById(R.id.txt_no_data);
        this.noDataInfo = view.findViewById(R.id.txt_no_data_info);
        final Object activity = this.getActivity();
        // Reads memberFilter, which requires a MainActivity host.
        this.filter = ((MainActivity)activity).memberFilter;
        this.helper = new QHelper();
        final GridLayoutManager layoutManager = new GridLayoutManager(this.context, 2);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(layoutManager);
        // The third argument is false here and true in FilteredMembersFragment.
        this.adapter = new ProfileAdapter(this.context, this.items, false);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addOnScrollListener(new LoadMoreScrollListener(7, this));
        // The refresh listener also requests the user's profile, not only this list.
        this.swipeRefresh.setOnRefreshListener(new ProfileLoadCallback(this));
        this.swipeRefresh.setColorSchemeResources(R.color.colorYellow, R.color.colorYellow);
        this.loadMembers(true);
        return view;
    }

    /**
     * Only shows the empty state. Nothing here hides it once items arrive.
     */
    public static void showNoMembers(final MembersFragment membersFragment) {
        membersFragment.noDataLayout.setVisibility(View.VISIBLE);
        membersFragment.noDataIcon.setImageDrawable(membersFragment.getResources().getDrawable(R.drawable.ic_no_data));
        membersFragment.noDataTitle.setText("No Members");
        membersFragment.noDataInfo.setText("Nothing to show, adjust your filters or check your Internet connection");
    }

}
