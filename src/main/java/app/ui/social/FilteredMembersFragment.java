/*
 * Shows a two-column grid of profiles chosen by the host activity's popularFilter, fetched one
 * page at a time through ProfileApi. onCreateView binds the views, takes the filter from
 * MainActivity, creates the QHelper that tracks paging state, wires the scroll and pull-to-refresh
 * listeners and then loads the first page. loadMembers is the single entry for every load, and its
 * result comes back through the callback object it installs on the loader before each query.
 * showNoMembers fills in the empty-state views.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LoadMoreScrollListener;
import androidx.recyclerview.widget.AccountMemberCallbacks;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.ProfileApi;
import app.ui.ProfileAdapter;

import com.pelvidor.app.R;
import com.pelvidor.app.activity.MainActivity;
import com.pelvidor.app.model.Filter;
import com.pelvidor.app.model.QHelper;

import java.util.ArrayList;

public class FilteredMembersFragment extends Fragment {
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
     * Returns at once while a load is in flight, so scroll and refresh triggers never start
     * overlapping queries. restart resets paging and starts a new list, and false advances the
     * helper to the next page.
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
        // Once the helper reports nothing more, no query is sent and the refresh spinner is not
        // started.
        if (!this.helper.hasMoreItems()) {
            return;
        }
        // Marked as loading before the request, so a second call made before the response is
        // dropped by the check above. This method never clears that state itself.
        this.helper.startLoading();
        this.swipeRefresh.setRefreshing(true);
        // The callback is replaced before every query, which routes this response back to this
        // fragment.
        this.loader.callbacks.userListCallback = new AccountMemberCallbacks(2, this);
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
        // The host must be MainActivity, or this cast throws ClassCastException.
        this.filter = ((MainActivity)activity).popularFilter;
        this.helper = new QHelper();
        final GridLayoutManager layoutManager = new GridLayoutManager(this.context, 2);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(layoutManager);
        // The third argument is true here and false in MembersFragment's otherwise matching setup.
        this.adapter = new ProfileAdapter(this.context, this.items, true);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addOnScrollListener(new LoadMoreScrollListener(8, this));
        this.swipeRefresh.setOnRefreshListener(new n0.RefreshResultHandler(24, this));
        this.swipeRefresh.setColorSchemeResources(R.color.colorYellow, R.color.colorYellow);
        // The first page is requested as soon as the view exists, with restart set so paging
        // starts from its reset state.
        this.loadMembers(true);
        return view;
    }
    /**
     * Static, so it takes the fragment as an argument. It only makes the empty-state layout
     * visible and never hides it again.
     */
    public static void showNoMembers(final FilteredMembersFragment filteredMembersFragment) {
        filteredMembersFragment.noDataLayout.setVisibility(View.VISIBLE);
        filteredMembersFragment.noDataIcon.setImageDrawable(filteredMembersFragment.getResources().getDrawable(R.drawable.ic_no_data));
        filteredMembersFragment.noDataTitle.setText("No Members");
        filteredMembersFragment.noDataInfo.setText("Nothing to show, adjust your filters or check your Internet connection");
    }

}
