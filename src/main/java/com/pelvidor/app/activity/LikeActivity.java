/*
 * Lists the likes for the profile id stored in shared preferences, paging them from the server
 * into a RecyclerView with pull-to-refresh. onCreate binds the list, adapter, load-more scroll
 * listener and refresh handler, then calls loadLikes(true). loadLikes uses the QHelper paginator
 * for skip, limit and a loading guard, and registers a PagedListCallbacks on
 * requestHelper.callbacks. It then enqueues an authorized GET answered through RequestCallback
 * type 23.
 */
package com.pelvidor.app.activity;

import app.ui.LikeAdapter;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import okhttp3.Request;
import androidx.fragment.app.PagedListCallbacks;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LoadMoreScrollListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.ProfileApi;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvidor.app.R;
import com.pelvidor.app.model.QHelper;

import app.handlers.ActivityClickListener;

import okhttp3.OkHttpClient;

import java.util.ArrayList;

import listeners.RefreshHandler;

import app.callback.RequestCallback;

import app.identity.AppSession;

public class LikeActivity extends AppCompatActivity {

    //region REQUEST CODE
    public final static int REQUEST_CODE = 0;
    //endregion

    //region CONTROLS
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView likeList;
    public LinearLayout noDataLayout;
    //endregion

    //region VARIABLES
    public LikeActivity activity;
    public ArrayList likes = new ArrayList<>();
    public LikeAdapter likeAdapter;
    public final ProfileApi requestHelper = new ProfileApi();
    /**
     * The paginator holds the page position and the loading flag across every loadLikes call.
     */
    public final QHelper paginator = new QHelper();
    //endregion

    //region EVENTS
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like);
        activity = this;

        // Get controls
        findViewById(R.id.btn_back).setOnClickListener(new ActivityClickListener(2, this));
        refreshLayout = findViewById(R.id.swipe_refresh_likes);
        likeList = findViewById(R.id.recycle_view_likes);
        noDataLayout = findViewById(R.id.linearLayout_no_data);

        // Set like list
        LinearLayoutManager manager = new LinearLayoutManager(this);

        likeList.setHasFixedSize(true);
        likeList.setLayoutManager(manager);

        // Set data to adapter
        likeAdapter = new LikeAdapter(activity, likes);
        likeList.setAdapter(likeAdapter);

        // Set event handlers
        likeList.addOnScrollListener(new LoadMoreScrollListener(4, this));

        refreshLayout.setOnRefreshListener(new RefreshHandler(17, this));
        refreshLayout.setColorSchemeResources(R.color.colorYellow, R.color.colorYellow);

        // Load likes on view first time
        loadLikes(true);
    }
    //endregion

    //region FUNCTIONS
    public final void loadLikes(boolean reset) {
        // Load next likes
        if (paginator.isLoading())
            return;

        // A reset starts over at the first page with a new list, while a normal call advances one
        // page.
        if (reset) {
            paginator.reset();
            likes = new ArrayList<>();
        } else {
            paginator.next();
        }
        // Paging stops quietly once the paginator reports no more items, before the loading flag
        // is set.
        if (!paginator.hasMoreItems())
            return;
        // While this is set, scroll and refresh calls return at the isLoading guard at the top.
        paginator.startLoading();

        refreshLayout.setRefreshing(true);

        // Define response
        requestHelper.callbacks.likeListCallback = new PagedListCallbacks(1, this);

        // Request likes of the stored profile
        Context applicationContext = getApplicationContext();
        // The id defaults to "" when none is stored, and the request is still sent with an empty
        // id segment.
        String profileId = getApplicationContext().getSharedPreferences("my_preferences", Context.MODE_PRIVATE).getString("profile_id", "");
        int skip = paginator.getSkip();
        int limit = paginator.getLimit();
        Request.Builder requestBuilder = new Request.Builder();
        // For example, a skip of 0 and a limit of 20 request the first twenty likes of that
        // profile.
        requestBuilder.url("https://app-server.example/api/profile/like/" + profileId + "?skip=" + skip + "&limit=" + limit);
        requestBuilder.addHeader("Authorization", AppSession.getStoredToken(applicationContext));
        Request request = requestBuilder.build();
        OkHttpClient client = requestHelper.client;
        // The reply is asynchronous and arrives through RequestCallback type 23 and the
        // PagedListCallbacks set above.
        client.newCall(request).enqueue(new RequestCallback(requestHelper, 23));
    }
    //endregion
}
