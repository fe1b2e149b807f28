/*
 * Subscription screen that lets the user pick an annual or monthly plan, shows the matching terms,
 * and opens a billing client connection. onCreate reads the default plan from the stored config
 * and wires click listeners with distinct codes. It then sets the texts, marks the default plan's
 * radio and calls initBilling last. selectedPlan is the shared state: the two select methods write
 * it and updatePlanText reads it. Adding a plan therefore needs a new select method plus a case in
 * both switches.
 */
package com.pelvidor.app.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.PagedListCallbacks;

import androidx.appcompat.app.AppCompatActivity;
import app.callback.ProfileApi;
import app.handlers.SubscribeBillingListener;
import app.handlers.SubscribeClickListener;

import com.pelvidor.app.R;
import com.pelvidor.app.plugin.PAlert;
import com.pelvidor.app.plugin.PText;

import billing.BillingClient;
import billing.ProductDetail;

import app.identity.AppSession;

public class SubscribeActivity extends AppCompatActivity {


    public static final int DEFAULT_INT = 0;

    public SubscribeActivity activity;
    public PAlert alert;
    public final ProfileApi apiClient = new ProfileApi();
    public TextView titleText;
    public TextView subscriptionInfo1;
    public TextView subscriptionInfo2;
    public Button startButton;
    public ImageView annualRadio;
    public ImageView monthlyRadio;
    public TextView termsTitle;
    public TextView termsText;

    /**
     * Only "annually" and "monthly" are acted on. Any other value leaves the radios as the layout
     * draws them and the terms text unset.
     */
    public String selectedPlan = "";
    public final SubscribeBillingListener purchaseListener = new SubscribeBillingListener(this);
    public BillingClient billingClient;
    /**
     * monthlyPlan, annualPlan and billingReady start as null, null and false here and are not
     * assigned in this class.
     */
    public ProductDetail monthlyPlan;
    public ProductDetail annualPlan;
    public boolean billingReady = false;
    public final SubscribeBillingListener restoreListener = new SubscribeBillingListener(this);

    /**
     * Builds the BillingClient around purchaseListener and starts its connection. The connection
     * result is passed to a PagedListCallbacks built with code 2 and this activity.
     */
    public void initBilling() {

        if (purchaseListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }

        billingClient = purchaseListener != null
                ? new BillingClient(this, purchaseListener)
                : new BillingClient(this);

        billingClient.startConnection(new PagedListCallbacks(2, this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);

        activity = this;
        AppSession session = AppSession.getVariantA();
        // The stored config's default plan sets the initial selection before any views are looked
        // up.
        selectedPlan = session.getStoredConfig(getApplicationContext()).getDefaultPlan();
        alert = new PAlert(this);

        Button btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new SubscribeClickListener(this, 0));
        
        Button btnReport = findViewById(R.id.btn_report);
        btnReport.setOnClickListener(new SubscribeClickListener(this, 1));

        titleText = findViewById(R.id.txt_title);
        subscriptionInfo1 = findViewById(R.id.txt_subscription_info1);
        subscriptionInfo2 = findViewById(R.id.txt_subscription_info2);
        
        RelativeLayout annualPlanLayout = findViewById(R.id.relativeLayout_annual_subscription);
        annualPlanLayout.setOnClickListener(new SubscribeClickListener(this, 2));
        
        annualRadio = findViewById(R.id.radio_annual_subscription);
        
        LinearLayout monthlyPlanLayout = findViewById(R.id.linearLayout_monthly_subscription);
        monthlyPlanLayout.setOnClickListener(new SubscribeClickListener(this, 3));
        
        monthlyRadio = findViewById(R.id.radio_monthly_subscription);
        
        startButton = findViewById(R.id.btn_start_subscription);
        startButton.setOnClickListener(new SubscribeClickListener(this, 4));
        
        termsTitle = findViewById(R.id.txt_terms_title);
        
        termsText = findViewById(R.id.txt_terms);
        termsText.setOnClickListener(new SubscribeClickListener(this, 5));

        // Called before the switch so the shared labels are set even for an unrecognised plan. For
        // "annually" or "monthly", the select method then calls it a second time.
        updatePlanText();
        switch (selectedPlan) {
            case "annually":
                selectAnnualPlan();
                break;
            case "monthly":
                selectMonthlyPlan();
                break;
        }

        // Runs after every view field has been assigned.
        initBilling();


    }

    /**
     * Swaps the two radio drawables, records the plan, then refreshes the terms text.
     * selectMonthlyPlan mirrors this.
     */
    public void selectAnnualPlan() {

        annualRadio.setImageDrawable(getResources().getDrawable(R.drawable.shape_radio_button_active));
        monthlyRadio.setImageDrawable(getResources().getDrawable(R.drawable.shape_radio_button_normal));
        selectedPlan = "annually";
        updatePlanText();

    }

    public void selectMonthlyPlan() {

        annualRadio.setImageDrawable(getResources().getDrawable(R.drawable.shape_radio_button_normal));
        monthlyRadio.setImageDrawable(getResources().getDrawable(R.drawable.shape_radio_button_active));
        selectedPlan = "monthly";
        updatePlanText();
    }

    public void updatePlanText() {

        // These five labels are the same for every plan.
        titleText.setText("Subscription");
        subscriptionInfo1.setText("Make Friends Premium");
        subscriptionInfo2.setText("Get access to all this Premium features");
        startButton.setText("Start Subscription");
        termsTitle.setText("Subscription Terms");

        // Only the terms text depends on the plan. An unrecognised value leaves whatever terms
        // text was already shown.
        switch (selectedPlan){
            case "monthly":
                termsText.setText(PText.getInstance().bold(
                        "Premium monthly subscription is $19.99, automatically renews unless canceled from Google Play Account Settings at least 24h before current period ends. Payment is charged to your Google Play Account.\n<Terms of Service>and<Privacy Policy>"
                ));
                break;
            case "annually":
                termsText.setText(PText.getInstance().bold(
                        "Premium annually subscription is $95.88, automatically renews unless canceled from Google Play Account Settings at least 24h before current period ends. Payment is charged to your Google Play Account.\n<Terms of Service>and<Privacy Policy>"
                ));
                break;
        }
    }

}
