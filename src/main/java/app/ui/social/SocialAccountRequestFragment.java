/*
 * Lists the user's social account requests in a vertical list, paged through QHelper, under an
 * auto-accept toggle row and an add-account button. loadRequests installs a ListResultHandler as
 * the loader's requestListCallback and then builds and enqueues the query itself on the loader's
 * OkHttpClient, with a RequestCallback that carries the loader. onCreateView wires both
 * RequestsClickListener actions, the scroll and refresh listeners and the first load. onResume
 * brings the ON/OFF indicator in line with the stored profile, and the show methods swap its text,
 * colour and icon. The filter comes from MainActivity's requestFilter, so the fragment needs that
 * host.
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

import okhttp3.Request;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LoadMoreScrollListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.accounts.AccountRequestAdapter;
import app.callback.ProfileApi;
import okhttp3.OkHttpClient;
import app.callback.RequestCallback;
import app.identity.AppSession;

import com.pelvidor.app.R;
import com.pelvidor.app.activity.MainActivity;
import com.pelvidor.app.model.QHelper;
import com.pelvidor.app.model.account.AccountRequestFilter;
import com.onesignal.ListResultHandler;

import java.util.ArrayList;

public class SocialAccountRequestFragment extends Fragment {
    public AccountRequestAdapter adapter;
    public AccountRequestFilter filter;
    public QHelper helper;
    public ProfileApi requestLoader;
    public ArrayList items = new ArrayList<>();
    public LinearLayout noDataLayout;
    public ImageView noDataIcon;
    public TextView noDataTitle;
    public TextView noDataInfo;
    public Context context;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public TextView statusText;
    public ImageView statusIcon;
    /**
     * Returns while a request is pending. restart starts over with a new list and reset paging,
     * otherwise the next page is taken, and nothing is sent once the helper has no more items.
     */
    public final void loadRequests(final boolean restart) {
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
        if (!this.helper.hasMoreItems()) {
            return;
        }
        // Set before building the request so calls arriving before the response are ignored. This
        // method never clears the flag.
        this.helper.startLoading();
        this.swipeRefresh.setRefreshing(true);
        final ProfileApi loader = this.requestLoader;
        // Installed before the call is enqueued, so it is in place by the time the response
        // handler runs.
        loader.callbacks.requestListCallback = new ListResultHandler(
                4,
                this
        );
        final AccountRequestFilter filter = this.filter;
        final int skip = this.helper.getSkip();
        final int limit = this.helper.getLimit();
        final Context context = this.context;
        final Request.Builder builder = new Request.Builder();
        // The query carries the paging window followed by each filter field in a fixed order. For
        // example, a helper at skip 20 and limit 20 yields skip=20&limit=20 and then country,
        // language, gender, ageFrom, ageTo, type, order and status.
        builder.url("https://api.service.example/api/social_account_request/query?skip=" + skip + "&limit=" + limit
                + "&country=" + filter.getCountry() + "&language=" + filter.getLanguage() + "&gender=" + filter.getGender()
                + "&ageFrom=" + filter.getAgeFrom() + "&ageTo=" + filter.getAgeTo() + "&type=" + filter.getType() + "&order="
                + filter.getOrder() + "&status=" + filter.getStatus());
        // The stored token is sent as the whole Authorization value.
        builder.header("Authorization", AppSession.getStoredToken(context));
        final Request request = builder.build();
        final OkHttpClient client = loader.client;
        // enqueue is asynchronous, so this method returns before any response, with the spinner
        // still running.
        client.newCall(request).enqueue(new RequestCallback(loader, 0));
    }
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        final View view = layoutInflater.inflate(R.layout.fragment_social_account_request, viewGroup, false);
        this.requestLoader = new ProfileApi();
        this.context = this.getContext();
        this.swipeRefresh = view.findViewById(R.id.swipe_refresh_social_account_request);
        this.recyclerView = view.findViewById(R.id.recycle_view_social_account_request);
        final LinearLayout autoAcceptRow = view.findViewById(R.id.linearLayout_auto_accept);
        // Action 0 makes this row toggle auto-accept.
        autoAcceptRow.setOnClickListener(new RequestsClickListener(this, 0));
        this.statusText = view.findViewById(R.id.txt_auto_accept_status);
        this.statusIcon = view.findViewById(R.id.img_auto_accept_radio);
        this.noDataLayout = view.findViewById(R.id.linearLayout_no_data);
        this.noDataIcon = view.findViewById(R.id.img_no_data);
        this.noDataTitle = view.findViewById(R.id.txt_no_data);
        this.noDataInfo = view.findViewById(R.id.txt_no_data_info);
        // Action 1 makes this button open the account screen.
        view.findViewById(R.id.btn_add_account).setOnClickListener(new RequestsClickListener(this, 1));
        final Object activity = this.getActivity();
        // Requires a MainActivity host, or the cast throws.
        this.filter = ((MainActivity)activity).requestFilter;
        this.helper = new QHelper();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(layoutManager);
        this.adapter = new AccountRequestAdapter(this.context, this.items);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addOnScrollListener(new LoadMoreScrollListener(6, this));
        this.swipeRefresh.setOnRefreshListener(new n0.RefreshResultHandler(23, this));
        this.swipeRefresh.setColorSchemeResources(R.color.colorYellow, R.color.colorYellow);
        // Starts the first page as soon as the view exists.
        this.loadRequests(true);
        return view;
    }

    /**
     * Reads the stored profile on every resume. With no stored profile the indicator is left
     * unchanged.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (AppSession.getStoredProfile(this.context.getApplicationContext()) != null) {
            if (AppSession.getStoredProfile(this.context.getApplicationContext()).autoAcceptRequests()) {
                this.showAutoAcceptOn();
            }
            else {
                this.showAutoAcceptOff();
            }
        }
    }
    /**
     * Red OFF text with the off radio icon. The click listener and onResume both call it.
     */
    public final void showAutoAcceptOff() {
        this.statusText.setText("OFF");
        this.statusText.setTextColor(this.getResources().getColor(R.color.colorRed));
        this.statusIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_radio_off));
    }

    /**
     * Yellow ON text with the on radio icon, the counterpart of showAutoAcceptOff.
     */
    public final void showAutoAcceptOn() {
        this.statusText.setText("ON");
        this.statusText.setTextColor(this.getResources().getColor(R.color.colorYellow));
        this.statusIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_radio_on));
    }
    /**
     * Static helper that only makes the empty state visible and fills it with the request-specific
     * title and text.
     */
    public static void showNoData(final SocialAccountRequestFragment socialAccountRequestFragment) {
        socialAccountRequestFragment.noDataLayout.setVisibility(View.VISIBLE);
        socialAccountRequestFragment.noDataIcon.setImageDrawable(socialAccountRequestFragment.getResources().getDrawable(R.drawable.ic_no_data));
        socialAccountRequestFragment.noDataTitle.setText("Requests");
        socialAccountRequestFragment.noDataInfo.setText("You have no requests.");
    }

}
