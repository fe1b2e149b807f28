/*
 * Builds the settings screen. Every row gets its own SettingsClickListener holding this activity
 * and a distinct integer code, and that code is what tells the rows apart inside the shared
 * listener class. The footer shows a fixed version label and the phone number stored in
 * AppSession.
 */
package com.pelvidor.app.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.ProfileApi;
import app.handlers.SettingsClickListener;

import com.pelvidor.app.R;

import androidx.appcompat.app.AppCompatActivity;

import app.identity.AppSession;

public class SettingsActivity extends AppCompatActivity {


    public static final int DEFAULT_INT = 0;
    public final ProfileApi apiClient = new ProfileApi();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Button btnBack = findViewById(R.id.btn_back);
        // The back button uses code 0. The rows below use 2 through 10, and logout uses 1.
        btnBack.setOnClickListener(new SettingsClickListener(this, DEFAULT_INT));

        LinearLayout getCoinsButton = findViewById(R.id.linearLayout_get_coins);
        // Each code must stay unique, because the listener class is shared by every row. A new row
        // needs an unused value, and the next free one is 11.
        getCoinsButton.setOnClickListener(new SettingsClickListener(this, 2));

        LinearLayout blockedProfilesButton = findViewById(R.id.linearLayout_blocked_profiles);
        blockedProfilesButton.setOnClickListener(new SettingsClickListener(this, 3));

        LinearLayout accountPrivacyButton = findViewById(R.id.linearLayout_account_privacy);
        accountPrivacyButton.setOnClickListener(new SettingsClickListener(this, 4));

        LinearLayout faqButton = findViewById(R.id.linearLayout_faq);
        faqButton.setOnClickListener(new SettingsClickListener(this, 5));

        LinearLayout myDataButton = findViewById(R.id.linearLayout_my_data);
        myDataButton.setOnClickListener(new SettingsClickListener(this, 6));

        LinearLayout tosButton = findViewById(R.id.linearLayout_tos);
        tosButton.setOnClickListener(new SettingsClickListener(this, 7));

        LinearLayout privacyButton = findViewById(R.id.linearLayout_privacy);
        privacyButton.setOnClickListener(new SettingsClickListener(this, 8));

        LinearLayout rateAppButton = findViewById(R.id.linearLayout_rate_us);
        rateAppButton.setOnClickListener(new SettingsClickListener(this, 9));

        LinearLayout shareAppButton = findViewById(R.id.linearLayout_share);
        shareAppButton.setOnClickListener(new SettingsClickListener(this, 10));

        LinearLayout logoutButton = findViewById(R.id.linearLayout_logout);
        // Logout is placed last in the layout but takes code 1, so the codes do not follow screen
        // order.
        logoutButton.setOnClickListener(new SettingsClickListener(this, 1));

        TextView versionText = findViewById(R.id.txt_version);
        // The version label is a literal, so it changes only when this string is edited.
        versionText.setText("Version 5");

        TextView signedInText = findViewById(R.id.txt_signed_in_as);
        // The phone number is read from the session with the application context and shown after a
        // fixed prefix.
        String phone = AppSession.getPhone(getApplicationContext());
        signedInText.setText("Signed in as " + phone);
    }
}
