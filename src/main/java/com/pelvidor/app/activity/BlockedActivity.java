/*
 * Screen listing blocked profiles. onCreate wires the back button, sets up a vertical RecyclerView
 * backed by a BlockedAdapter over blockedProfiles, and hooks pull-to-refresh to
 * loadBlockedProfiles, which it also calls once at start. Each load turns on the refresh spinner,
 * installs a result handler on the shared ProfileApi callbacks, and sends an authorized GET
 * through that client's OkHttp instance without blocking the caller.
 */
package com.pelvidor.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.ProfileApi;
import app.callback.RequestCallback;

import com.pelvidor.app.R;
import com.onesignal.ListResultHandler;

import app.handlers.ActivityClickListener;

import java.util.ArrayList;

import app.identity.AppSession;

import app.ui.BlockedAdapter;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class BlockedActivity extends AppCompatActivity {


    public final ProfileApi client = new ProfileApi();
    public BlockedActivity activity;

    //Views
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout noDataLayout;
    public RecyclerView recyclerView;

    public BlockedAdapter adapter;
    public ArrayList blockedProfiles = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_blocked);
        activity = this;

        //Handle back button
        Button btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new ActivityClickListener(0, this));

        swipeRefresh = findViewById(R.id.swipe_refresh_blocked_profiles);
        recyclerView = findViewById(R.id.recycle_view_blocked_profiles);
        noDataLayout = findViewById(R.id.linearLayout_no_data);

        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(lm);
        // The adapter gets the list object held by blockedProfiles at this moment; each later load
        // assigns a new list to the field rather than changing this one.
        adapter = new BlockedAdapter(activity, blockedProfiles);
        recyclerView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadBlockedProfiles();
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.colorYellow, R.color.colorYellow);

        //Load blocked profiles
        loadBlockedProfiles();
    }


    public final void loadBlockedProfiles() {
        swipeRefresh.setRefreshing(true);
        blockedProfiles = new ArrayList<>();

        // The handler is set before the call is enqueued, because OkHttp may deliver the response
        // on its own thread at any point after enqueue.
        client.callbacks.blockListCallback = new ListResultHandler(1, this);
        Context context = getApplicationContext();
        Request.Builder builder = new Request.Builder();
        builder.url("https://api.example/api/profile/blocked");
        // The stored session token is sent as-is as the Authorization value, so a load relies on a
        // token already saved for this app context.
        builder.addHeader("Authorization", AppSession.getStoredToken(context));
        Request request = builder.build();
        OkHttpClient httpClient = client.client;
        httpClient.newCall(request).enqueue(new RequestCallback(client, 12));
    }


    public static final int DEFAULT_MODE = 0;
}
