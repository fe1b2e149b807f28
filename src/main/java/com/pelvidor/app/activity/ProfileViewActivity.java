/*
 * Shows a paged list of profile views in a RecyclerView with pull-to-refresh and scroll-triggered
 * loading. onCreate wires the back button, an adapter over the items list, a scroll listener and a
 * refresh listener, then requests the first page with loadProfiles(true). loadProfiles consults
 * the helper's loading flag and paging position so that overlapping or exhausted requests are
 * dropped. It then registers a list handler on apiClient and sends an asynchronous,
 * token-authorized GET through apiClient's OkHttp client.
 */
package com.pelvidor.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import okhttp3.Request;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LoadMoreScrollListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;
import app.callback.ProfileApi;
import app.handlers.ActivityClickListener;
import app.ui.ViewsAdapter;

import com.pelvidor.app.R;
import com.pelvidor.app.model.QHelper;
import com.onesignal.ListResultHandler;

import okhttp3.OkHttpClient;

import java.util.ArrayList;

import listeners.RefreshHandler;

import app.callback.RequestCallback;

import app.identity.AppSession;

public class ProfileViewActivity extends AppCompatActivity {


    public static final int DEFAULT_INT = 0;
    public final ProfileApi apiClient = new ProfileApi();
    public ViewsAdapter adapter;
    public ArrayList items = new ArrayList<>();
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;
    /**
     * Self-reference assigned in onCreate and handed to the adapter.
     */
    public ProfileViewActivity activity;
    public final QHelper helper = new QHelper();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_view);

        activity = this;

        Button btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new ActivityClickListener(4, this));

        swipeRefresh = findViewById(R.id.swipe_refresh_views);

        recyclerView = findViewById(R.id.recycle_view_views);
        noDataLayout = findViewById(R.id.linearLayout_no_data);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the list object that items refers to at this moment.
        adapter = new ViewsAdapter(activity, items);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(5, this));

        swipeRefresh.setOnRefreshListener(new RefreshHandler(18, this));
        swipeRefresh.setColorSchemeResources(R.color.colorYellow, R.color.colorYellow);
        loadProfiles(true);
    }

    /**
     * With resetData true, paging restarts and items gets a fresh list; with false, the helper
     * advances one page. Either way, nothing is sent while a load is in flight or once the helper
     * reports no more items.
     */
    public void loadProfiles(boolean resetData) {

        // Refresh and scroll can both call this, so this guard keeps a second request from
        // starting while one is pending.
        if (helper.isLoading()) {
            return;
        }
        if (resetData) {
            helper.reset();
            items = new ArrayList<>();
        } else {
            helper.next();
        }
        // Checked after reset or next, so the end-of-data test applies to the page about to be
        // requested.
        if (!helper.hasMoreItems()) {
            return;
        }
        // Marked before the call is enqueued, so any call arriving before the loading state is
        // cleared returns at the guard above.
        helper.startLoading();
        swipeRefresh.setRefreshing(true);
        /* Load New Data */
        apiClient.callbacks.viewsListCallback = new ListResultHandler(3, this);

        Context context = getApplicationContext();
        AppSession session = AppSession.getVariantA();
        String profileId = session.getProfileID(getApplicationContext());
        int skip = helper.getSkip();
        int limit = helper.getLimit();
        // Request one page of profile views, authorized with the stored token
        Request.Builder requestBuilder = new Request.Builder();
        // The session's profile id forms the last path segment, and the helper's skip and limit
        // become query parameters.
        requestBuilder.url("https://api.backend.example/api/profile/view/" + profileId + "?skip=" + skip + "&limit=" + limit);
        requestBuilder.addHeader("Authorization", AppSession.getStoredToken(context));
        Request request = requestBuilder.build();
        OkHttpClient client = apiClient.client;
        // enqueue returns at once and the response is handled on OkHttp's threads, so the refresh
        // spinner is still showing when this method returns.
        client.newCall(request).enqueue(new RequestCallback(apiClient, 14));
    }
}
