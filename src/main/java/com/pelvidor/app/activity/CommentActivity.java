/*
 * Shows the comments for a profile passed in the "userProfile" extra, loading them page by page
 * into a RecyclerView. onCreate binds the list, its adapter, a load-more scroll listener and
 * pull-to-refresh, then calls loadComments(true). loadComments uses the QHelper paginator for
 * skip, limit and a loading guard. It registers a ListResultHandler on requestHelper.callbacks and
 * then enqueues an authorized GET whose reply passes through RequestCallback type 19.
 */
package com.pelvidor.app.activity;

import app.ui.CommentAdapter;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import okhttp3.Request;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LoadMoreScrollListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.ProfileApi;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvidor.app.R;
import com.pelvidor.app.model.Profile;
import com.pelvidor.app.model.QHelper;
import com.onesignal.ListResultHandler;

import app.handlers.CommentClickListener;

import okhttp3.OkHttpClient;

import java.util.ArrayList;

import listeners.RefreshHandler;

import app.callback.RequestCallback;

import app.identity.AppSession;

public class CommentActivity extends AppCompatActivity {

    //region REQUEST CODE
    public final static int REQUEST_CODE = 0;
    //endregion

    //region CONTROLS
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView commentList;
    public EditText commentInput;
    //endregion

    //region VARIABLES
    public CommentActivity activity;
    /**
     * Set only from the launching intent; when it is null, loadComments returns before any request
     * is made.
     */
    public Profile profile;
    public ArrayList comments = new ArrayList<>();
    public final ProfileApi requestHelper = new ProfileApi();
    /**
     * The paginator is shared by every loadComments call and supplies both the page offsets and
     * the flag that stops overlapping loads.
     */
    public final QHelper paginator = new QHelper();
    public CommentAdapter commentAdapter;
    //endregion

    //region EVENTS
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        activity = this;

        // Get controls
        refreshLayout = findViewById(R.id.swipe_refresh_comments);
        commentList = findViewById(R.id.recycle_view_comments);

        // Get user profile
        Bundle extras = getIntent().getExtras();
        // Without extras, profile stays null, and the first loadComments call returns without
        // requesting anything.
        if (extras != null)
            profile = (Profile) extras.get("userProfile");

        findViewById(R.id.btn_back).setOnClickListener(new CommentClickListener(this, 0));
        commentInput = findViewById(R.id.et_comment);
        findViewById(R.id.relativeLayout_send).setOnClickListener(new CommentClickListener(this, 1));

        // Set comment list
        LinearLayoutManager manager = new LinearLayoutManager(this);

        commentList.setHasFixedSize(true);
        commentList.setLayoutManager(manager);

        // Set data to adapter
        commentAdapter = new CommentAdapter(activity, comments);
        commentList.setAdapter(commentAdapter);

        // Set event handlers
        commentList.addOnScrollListener(new LoadMoreScrollListener(3, this));

        refreshLayout.setOnRefreshListener(new RefreshHandler(16, this));
        refreshLayout.setColorSchemeResources(R.color.colorYellow, R.color.colorYellow);

        // Load comments on view first time
        loadComments(true);
    }
    //endregion

    //region FUNCTIONS
    public final void loadComments(boolean reset) {
        // Load next comments
        if (paginator.isLoading())
            return;

        // A reset restarts paging from the first page and starts a new list, while a normal call
        // advances to the next page.
        if (reset) {
            paginator.reset();
            comments = new ArrayList<>();
        } else {
            paginator.next();
        }
        if (!paginator.hasMoreItems())
            return;
        // The null profile check runs before startLoading, so an early return here never leaves
        // the paginator stuck in the loading state.
        if (profile == null)
            return;
        // Once this is set, further scroll or refresh calls return at the isLoading guard at the
        // top for as long as it stays set.
        paginator.startLoading();

        refreshLayout.setRefreshing(true);

        // Define response
        requestHelper.callbacks.commentListCallback = new ListResultHandler(2, this);

        // Request comments
        Context applicationContext = getApplicationContext();
        String profileId = profile.get_id();
        int skip = paginator.getSkip();
        int limit = paginator.getLimit();
        Request.Builder requestBuilder = new Request.Builder();
        // For example, a skip of 20 and a limit of 10 append "?skip=20&limit=10" after the profile
        // id in the path.
        requestBuilder.url("https://app-server.example/api/profile/comments/" + profileId + "?skip=" + skip + "&limit=" + limit);
        requestBuilder.addHeader("Authorization", AppSession.getStoredToken(applicationContext));
        Request request = requestBuilder.build();
        OkHttpClient client = requestHelper.client;
        // The call is enqueued asynchronously, so the page arrives later through RequestCallback
        // type 19 and the handler registered above.
        client.newCall(request).enqueue(new RequestCallback(requestHelper, 19));
    }
    //endregion
}
