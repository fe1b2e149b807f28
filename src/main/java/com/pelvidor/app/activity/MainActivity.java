/*
 * Runs the main tabbed screen. onCreate builds the three tab filters, wires the header, bottom-bar
 * and chat buttons to MainClickListener instances told apart by an integer, and builds the
 * ViewPager. It then starts two network calls, the request count and the user's own profile,
 * through the shared ProfileApi loader; each result comes back through a MainCallbacks registered
 * on the loader just before its call. Every resume opens a new billing connection, and
 * handlePurchase turns coin and subscription SKUs into server updates. Filter screens report back
 * through onActivityResult, which swaps one filter and rebuilds the pager.
 */
package com.pelvidor.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import okhttp3.Request;
import androidx.recyclerview.widget.ResumeListener;
import androidx.viewpager.widget.ViewPager;

import app.callback.ProfileApi;

import billing.BillingConnector;

import com.android.billingclient.api.Purchase;
import com.pelvidor.app.R;
import com.pelvidor.app.model.Filter;
import com.pelvidor.app.model.account.AccountRequestFilter;
import com.pelvidor.app.plugin.PAlert;
import com.pelvidor.app.plugin.Subscription;

import app.handlers.MainActivityTask;
import app.handlers.MainCallbacks;
import app.handlers.MainClickListener;
import app.handlers.PurchaseCallback;
import app.handlers.TabColorUpdater;
import handlers.TabPagerAdapter;

import okhttp3.OkHttpClient;

import java.util.Date;

import listeners.ChangeCallback;

import app.callback.RequestCallback;

import app.identity.AppSession;

public class MainActivity extends AppCompatActivity {

    // Component
    public Button btnMembers, btnPopular, btnRequests;
    /**
     * The views, flags and filters are public fields, so the handler objects built with this
     * activity can read and change them.
     */
    public View dotViewProfile, dotViewRequests;
    public TextView txtTitle;
    public ViewPager pager;

    // Regular
    public boolean exitPending = false; // for exit confirmation
    public int selectedTab = 1;

    // Filter //
    public Filter memberFilter, popularFilter;
    public AccountRequestFilter requestFilter;

    // Loader
    public ProfileApi loader;

    // Alert
    public PAlert alert;

    // Local Callback
    public final MainCallbacks callback = new MainCallbacks(this, 0);

    // Default Code
    public static final int defaultCode = 0;

    // Appstore
    public BillingConnector billingClient;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Loader
        loader = new ProfileApi();

        // Alert
        alert = new PAlert(this);

        // Filter
        memberFilter = Filter.getDefault();
        // The popular filter starts from the same default as the member filter and changes only
        // its order, to MEMBER_POPULAR.
        popularFilter = Filter.getDefault(); popularFilter.setOrder(Filter.MEMBER_POPULAR);
        requestFilter = AccountRequestFilter.getDefault();

        // Component //
        // Header
        Button btnProfile = findViewById(R.id.btn_profile);
        btnProfile.setOnClickListener(new MainClickListener(this, 0));
        Button btnFilter = findViewById(R.id.btn_filter);
        btnFilter.setOnClickListener(new MainClickListener(this, 1));

        // dotViewRequests is assigned before loadRequestCount starts, so the field is already set
        // when the asynchronous count response arrives.
        dotViewRequests = findViewById(R.id.dot_view_requests);

        loadRequestCount();

        // Bottom Navigation bar
        btnMembers = findViewById(R.id.btn_members);
        btnMembers.setOnClickListener(new MainClickListener(this, 2));
        btnPopular = findViewById(R.id.btn_popular);
        btnPopular.setOnClickListener(new MainClickListener(this, 3));
        btnRequests = findViewById(R.id.btn_requests);
        btnRequests.setOnClickListener(new MainClickListener(this, 4));
        // Profile dot
        dotViewProfile = findViewById(R.id.dot_view_profile);

        // Text title
        txtTitle = findViewById(R.id.txt_title);

        // Chat Button
        Button btnChat = findViewById(R.id.btn_chat);
        btnChat.setOnClickListener(new MainClickListener(this, 5));

        // View Pager
        setupPager();

        // Check My Profile
        loader.callbacks.profileConfigCallback = new MainCallbacks(this, 2);
        loader.getMyProfile(this.getApplicationContext());

    }

    /**
     * Registers requestCountCallback on the loader, then sends a GET with the stored session token
     * in the Authorization header. enqueue returns at once, and RequestCallback handles the
     * response on OkHttp's worker thread.
     */
    public final void loadRequestCount() {
        loader.callbacks.requestCountCallback = new MainCallbacks(this, 1);
        Context applicationContext = this.getApplicationContext();
        Request.Builder builder = new Request.Builder();
        builder.url("https://app-server.example/api/social_account_request/count");
        builder.addHeader("Authorization", AppSession.getStoredToken(applicationContext));
        Request request = builder.build();
        // Using the loader's client lets this call share its connection pool with the loader's
        // other requests.
        OkHttpClient client = loader.client;
        client.newCall(request).enqueue(new RequestCallback(loader, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume builds a fresh BillingConnector and replaces the previous reference before
        // it starts connecting.
        billingClient = new BillingConnector(this, new ChangeCallback(13));
        billingClient.startConnection(new ResumeListener(0, this));
    }

    /**
     * Acts only on purchases in the PURCHASED state and checks only the first SKU; pending
     * purchases fall through with no effect.
     */
    public final void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Coins
            if (purchase.getSkus().get(0).equals("com.pelvidor.app.200") ||
                    purchase.getSkus().get(0).equals("com.pelvidor.app.600") ||
                    purchase.getSkus().get(0).equals("com.pelvidor.app.1000") ||
                    purchase.getSkus().get(0).equals("com.pelvidor.app.10000"))
            {
                String sku = purchase.getSkus().get(0);
                String token = purchase.getPurchaseToken();

                // The outer check already matched one of the four SKUs, so coins is always set
                // here; for example, "com.pelvidor.app.600" gives 600.
                int coins = 0;
                switch (sku) {
                    case "com.pelvidor.app.200":
                        coins = 200;
                        break;
                    case "com.pelvidor.app.600":
                        coins = 600;
                        break;
                    case "com.pelvidor.app.1000":
                        coins = 1000;
                        break;
                    case "com.pelvidor.app.10000":
                        coins = 10000;
                        break;
                }

                // The callback is given the coin count and purchase token before addCoins runs, so
                // the server reply can be matched to this purchase.
                loader.callbacks.toggleCallback = new app.transport.runtime.PurchaseCallback(this, coins, token, 2);
                loader.addCoins(this.getApplicationContext(), coins);

            }

            // Subscription
            if (purchase.getSkus().get(0).equals("com.pelvidor.sub.1month") ||
                    purchase.getSkus().get(0).equals("com.pelvidor.sub.1year"))
            {
                String sku = purchase.getSkus().get(0);
                boolean acknowledged = purchase.isAcknowledged();
                // A user who is already subscribed is skipped, so no second expiry update is sent.
                if (!Subscription.subscribed(this.getApplicationContext())) {
                    Date now = new Date();
                    // The trailing 1000.0 makes the product a double: 30*24*60*60 = 2,592,000
                    // times 1000 gives 2,592,000,000 ms (30 days), which is above int's maximum of
                    // 2,147,483,647. The yearly SKU uses 30*12 days, which is 31,104,000,000 ms.
                    double expiredAt = now.getTime() + 30 * 24 * 60 * 60 * 1000.0;
                    if ("com.pelvidor.sub.1year".equals(sku)) expiredAt = now.getTime() + 30 * 12 * 24 * 60 * 60 * 1000.0;

                    // The acknowledged flag and the Purchase go to the callback, so the reply
                    // handler has them once updateSubscription answers.
                    loader.callbacks.followStateCallback = new PurchaseCallback(this, expiredAt, acknowledged, purchase);
                    loader.updateSubscription(this.getApplicationContext(), expiredAt, purchase);

                }
            }

        }
    }

    /**
     * Builds a new adapter on every call. With three tabs, an offscreen limit of 2 keeps every tab
     * page alive.
     */
    public final void setupPager() {
        // View Pager
        pager = findViewById(R.id.view_pager);
        pager.setOffscreenPageLimit(2);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // setupPager runs again after each filter change; clearing first stops TabColorUpdater
        // listeners from piling up.
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new TabColorUpdater(this));
    }

    /**
     * Request codes 1, 2 and 3 pair with the member, popular and request filters and with pager
     * pages 0, 1 and 2. A cancelled result or missing extras leave the filter and pager as they
     * were.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        memberFilter = (Filter) bundle.get("filter");
                        // The pager is rebuilt before the jump, so the page shown is built with
                        // the new filter.
                        setupPager();
                        pager.setCurrentItem(0);
                    }
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        popularFilter = (Filter) bundle.get("filter");
                        setupPager();
                        pager.setCurrentItem(1);
                    }
                }
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        requestFilter = (AccountRequestFilter) bundle.get("filter");
                        setupPager();
                        pager.setCurrentItem(2);
                    }
                }
            }
        }

    }

    @Override
    public final void onBackPressed() {
        // The second press launches the home screen instead of finishing this activity, so it
        // stays in its task.
        if (exitPending) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Toast.makeText(this.getApplicationContext(), "Press back again to exit", Toast.LENGTH_SHORT).show();
            exitPending = true;

            // A Handler with no argument uses the calling thread's looper, here the main thread,
            // and runs MainActivityTask after 3000 ms.
            Handler handler = new Handler();
            handler.postDelayed(new MainActivityTask(this, 0), 3000);
        }
    }

}
