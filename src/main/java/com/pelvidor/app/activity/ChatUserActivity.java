/*
 * Screen listing chat users, loaded page by page. onCreate wires the back button, a RecyclerView
 * over chatUsers with a scroll listener for further pages, and pull-to-refresh, then loads the
 * first page. loadChatUsers keeps its paging state in a QHelper and sends an authorized OkHttp GET
 * whose result handler is set on the shared ProfileApi callbacks before the call is queued.
 */
package com.pelvidor.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LoadMoreScrollListener;
import androidx.recyclerview.widget.ChatUserListResponse;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.ProfileApi;

import com.pelvidor.app.R;
import com.pelvidor.app.model.QHelper;

import app.handlers.ActivityClickListener;

import java.util.ArrayList;

import listeners.ChatUserLoader;

import app.identity.AppSession;

import app.ui.ChatUserAdapter;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ChatUserActivity extends AppCompatActivity {


    public final ProfileApi client = new ProfileApi();
    public ChatUserAdapter adapter;
    public ArrayList chatUsers = new ArrayList<>();
    /**
     * Application context captured once in onCreate and reused for the adapter and for reading the
     * stored token.
     */
    public Context appContext;

    //Views
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public ProgressBar loadMoreProgress;

    //Messages
    public TextView noMessagesText;

    public final QHelper queryHelper = new QHelper();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat_user);
        appContext = getApplicationContext();

        loadMoreProgress = findViewById(R.id.progressbar_load_more);

        swipeRefresh = findViewById(R.id.swipe_refresh_chat_user);
        recyclerView = findViewById(R.id.recycle_view_chat_user);
        noMessagesText = findViewById(R.id.txt_no_messages);

        //Handle back button
        Button btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new ActivityClickListener(1, this));

        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(lm);

        adapter = new ChatUserAdapter(this, appContext, chatUsers);
        recyclerView.setAdapter(adapter);

        //Handle list view scroll
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(2, this));

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadChatUsers(true);
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.colorYellow, R.color.colorYellow);

        //Load chat profiles
        loadChatUsers(true);
    }


    public final void loadChatUsers(final boolean resetPagination) {

        //Do nothing if loading
        if (queryHelper.isLoading()) {
            return;
        }

        if (resetPagination) {
            //Reset pagination variables
            queryHelper.reset();
            chatUsers = new ArrayList<>();
        } else {
            //Load next page
            queryHelper.next();
        }

        //Do nothing if has no more items
        if (!queryHelper.hasMoreItems()) {
            return;
        }

        queryHelper.startLoading();
        // The indicator shows which kind of load runs: a reset uses the pull-to-refresh spinner, a
        // next page uses the separate load-more progress bar.
        if (resetPagination) {
            //first time
            swipeRefresh.setRefreshing(true);
        } else {
            //Load more
            loadMoreProgress.setVisibility(View.VISIBLE);
        }

        // Set before enqueue, since OkHttp may deliver the response on its own thread any time
        // after the call is queued.
        client.callbacks.chatUserListCallback = new ChatUserLoader(29, this);
        Context context = appContext;
        int skip = queryHelper.getSkip();
        int limit = queryHelper.getLimit();
        Request.Builder builder = new Request.Builder();
        builder.url("https://api.example/api/chat_user?skip=" + skip + "&limit=" + limit);
        builder.addHeader("Authorization", AppSession.getStoredToken(context));
        Request request = builder.build();
        OkHttpClient httpClient = client.client;
        // No other-profile check applies here, so every load that passes the paging guards sends a
        // request with skip and limit as query parameters.
        httpClient.newCall(request).enqueue(new ChatUserListResponse(client, 0, context));
    }


    public static final int DEFAULT_INDEX = 0;
}
