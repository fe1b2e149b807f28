/*
 * Shows the user's coin balance and starts purchases of coin packs through a BillingConnection.
 * onCreate binds each row to a CoinsClickListener keyed by an index from 0 to 8 and fills in the
 * balance from the stored profile. It opens SubscribeActivity when the launching intent asks for
 * it, then connects billing. launchPurchase wraps one ProductDetail and its offer token in product
 * params and starts the billing flow on billingClient. The reconnectPending flag can make a
 * purchase tap reconnect instead of buying, and the user must then tap again.
 */
package com.pelvidor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.a0_2;

import app.callback.ProfileApi;

import androidx.appcompat.app.AppCompatActivity;

import billing.BillingConnection;
import billing.FlowParams;
import billing.FlowParamsBuilder;
import billing.ProductDetail;
import billing.ProductParams;

import callbacks.AccountsCallback;

import com.pelvidor.app.R;
import com.pelvidor.app.plugin.PAlert;
import com.pelvidor.app.plugin.PRateUs;
import com.pelvidor.app.plugin.PText;

import app.handlers.CoinsBillingListener;
import app.handlers.CoinsClickListener;

import java.util.ArrayList;

import lists.ImmutableItems;
import lists.ItemList;

import app.identity.AppSession;

public class CoinsActivity extends AppCompatActivity {

    //region REQUEST CODE
    public final static int REQUEST_CODE = 0;
    //endregion

    //region CONTROLS
    public TextView coinsText;
    //endregion

    //region VARIABLES
    public CoinsActivity activity;
    public final ProfileApi requestHelper = new ProfileApi();
    //endregion

    //region BILLING
    public BillingConnection billingClient;
    /**
     * Built with this activity when the field is initialised, so it already exists when onCreate
     * calls connectBilling and is handed to every BillingConnection that method creates.
     */
    public final CoinsBillingListener purchaseListener = new CoinsBillingListener(this);
    /**
     * The four product slots start null, and nothing in this class assigns them; launchPurchase
     * reads the offer of whichever one it is given.
     */
    public ProductDetail product200 = null;
    public ProductDetail product600 = null;
    public ProductDetail product1000 = null;
    public ProductDetail product10000 = null;
    /**
     * When true, the next launchPurchase call only reconnects and returns without opening a
     * purchase.
     */
    public boolean reconnectPending = false;
    //endregion

    //region EVENTS
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coins);
        activity = this;
        new PAlert(this);

        // Get Controls
        findViewById(R.id.btn_back).setOnClickListener(new CoinsClickListener(this, 0));
        findViewById(R.id.btn_report).setOnClickListener(new CoinsClickListener(this, 1));
        coinsText = findViewById(R.id.txt_coins);
        // Until a stored profile is found, this text shows a balance of 0; the block below
        // replaces it with the real count when a profile exists.
        coinsText.setText(PText.getInstance().bold("You have<0>Coins"));
        findViewById(R.id.linearLayout_200_coins).setOnClickListener(new CoinsClickListener(this, 2));
        findViewById(R.id.linearLayout_600_coins).setOnClickListener(new CoinsClickListener(this, 3));
        findViewById(R.id.linearLayout_1000_coins).setOnClickListener(new CoinsClickListener(this, 4));
        findViewById(R.id.linearLayout_10000_coins).setOnClickListener(new CoinsClickListener(this, 5));
        findViewById(R.id.linearLayout_did_not_receive_coins).setOnClickListener(new CoinsClickListener(this, 6));
        findViewById(R.id.linearLayout_rate_us).setOnClickListener(new CoinsClickListener(this, 7));
        findViewById(R.id.linearLayout_share).setOnClickListener(new CoinsClickListener(this, 8));

        // Coins Text
        if (AppSession.getVariantA().getStoredProfile(getApplicationContext()) != null)
            coinsText.setText(PText.getInstance().bold("You have<" + AppSession.getVariantA().getStoredProfile(getApplicationContext()).getCoins() + ">Coins"));

        // Check Subscribe Required
        Bundle extras = getIntent().getExtras();
        // Bundle.getBoolean returns false for a missing key, so SubscribeActivity opens only when
        // the caller put true under "SubscribeActivity".
        if (extras != null) {
            boolean data = extras.getBoolean("SubscribeActivity");
            if (data)
                startActivity(new Intent(getApplicationContext(), SubscribeActivity.class));
        }

        // Connect billing service
        connectBilling();
    }

    /**
     * Each call builds a fresh BillingConnection and replaces the billingClient reference, so a
     * reconnect never reuses the old connection object.
     */
    public final void connectBilling() {
        // Connect Billing Service
        if (purchaseListener == null)
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        billingClient = purchaseListener != null ? new BillingConnection(this, purchaseListener) : new BillingConnection(this);
        // The connect result is delivered to an AccountsCallback bound to this activity, so this
        // method returns before the connection is ready.
        billingClient.connect(new AccountsCallback(28, this));
    }
    //endregion

    //region FUNCTIONS
    public final void launchPurchase(ProductDetail productDetails) {
        // Launch billing

        // Check Billing Connection and Reconnect
        if (reconnectPending) {
            // The flag is cleared before reconnecting so the following tap goes on to the billing
            // flow; this call itself launches nothing.
            reconnectPending = false;
            connectBilling();
            return;
        }

        // Add product
        a0_2 productDetailsParams = new a0_2(9, null);
        // The product goes into i, and its offer token goes into j only when an offer exists.
        productDetailsParams.i = productDetails;
        if (productDetails.getOffer() != null)
            productDetailsParams.j = productDetails.getOffer().offerToken;
        // Both checks run before any billing call. A product whose offer token never reached j
        // throws NullPointerException here, and no flow starts.
        if (productDetailsParams.i == null)
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        if (productDetailsParams.j == null)
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");

        ItemList productDetailsParamsList =
                ImmutableItems.of(new ProductParams(productDetailsParams));

        // Start Billing Flow
        FlowParamsBuilder flowParamsBuilder = new FlowParamsBuilder();
        flowParamsBuilder.productParamsList = new ArrayList<>(productDetailsParamsList);
        FlowParams billingFlowParams = flowParamsBuilder.build();

        // Launch the billing flow
        billingClient.launchFlow(activity, billingFlowParams);
    }

    /**
     * The feedback endpoint, the dialog texts and the stored session token all go to
     * PRateUs.report, so the report is tied to the current login.
     */
    public final void reportProblem() {
        // Report a problem
        PRateUs.report("Coin",
                this,
                "https://app-server.example/api/feedback",
                "Report a problem",
                "Please let us know if you have a problem getting Coins. Include your email address below, so we can contact you if needed.",
                "Your report",
                "Send Report",
                "Cancel",
                AppSession.getVariantA().getStoredToken(getApplicationContext()),
                "Thanks",
                "We have received your report, and will look in to it. We will contact you if we need more information.");
    }
    //endregion
}
