/*
 * Shows the subscription screen and wires its back and manage-subscriptions buttons to
 * SubscriptionClickListener.
 */
package com.pelvidor.app.activity;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvidor.app.R;
import com.pelvidor.app.plugin.PAlert;

import app.handlers.SubscriptionClickListener;

public class MySubscriptionActivity extends AppCompatActivity {

    // Default Code
    public static final int defaultCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_subscription);

        // Alert
        new PAlert(this);

        // Component //
        Button btnBack = findViewById(R.id.btn_back);
        // Index 0 goes to the back button and index 1 to manage subscriptions; the listener tells
        // them apart by this number.
        btnBack.setOnClickListener(new SubscriptionClickListener(this, 0));

        Button btnManageSubscription = findViewById(R.id.btn_manage_subscriptions);
        btnManageSubscription.setOnClickListener(new SubscriptionClickListener(this, 1));

    }

}
