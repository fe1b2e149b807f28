/*
 * Shows account settings: three rows (auto-accept, subscriptions, delete account), each wired to
 * MyAccountClickListener with its own index, and paints the auto-accept status from the profile
 * stored in the session.
 */
package com.pelvidor.app.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.ProfileApi;

import com.pelvidor.app.R;
import com.pelvidor.app.plugin.PAlert;

import app.handlers.MyAccountClickListener;

import app.identity.AppSession;

public class MyAccountActivity extends AppCompatActivity {

    // Component
    public TextView txtAutoAcceptStatus;
    public ImageView imgAutoAcceptRadio;

    // Loader
    public final ProfileApi loader = new ProfileApi();

    // Alert
    public PAlert alert;

    // Default Code
    public static final int defaultCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);

        // Alert
        alert = new PAlert(this);

        // Component //
        txtAutoAcceptStatus = findViewById(R.id.txt_auto_accept_status);

        imgAutoAcceptRadio = findViewById(R.id.img_auto_accept_radio);

        LinearLayout linearLayoutAutoAccept = findViewById(R.id.linearLayout_auto_accept);
        linearLayoutAutoAccept.setOnClickListener(new MyAccountClickListener(this, 0));

        LinearLayout linearLayoutMySubscriptions = findViewById(R.id.linearLayout_my_subscriptions);
        linearLayoutMySubscriptions.setOnClickListener(new MyAccountClickListener(this, 1));

        LinearLayout linearLayoutDeleteAccount = findViewById(R.id.linearLayout_delete_account);
        linearLayoutDeleteAccount.setOnClickListener(new MyAccountClickListener(this, 2));

        // When no profile is stored, neither helper runs, so the status text and radio keep
        // whatever the layout defines.
        if (AppSession.getStoredProfile(this.getApplicationContext()) != null) {
            if (AppSession.getStoredProfile(this.getApplicationContext()).autoAcceptRequests()) showAutoAcceptOn();
            else showAutoAcceptOff();
        }
    }

    /**
     * showAutoAcceptOn and showAutoAcceptOff each set the label, its colour and the radio icon
     * together, so the three never disagree; both are public so a click handler can flip the
     * display after a change.
     */
    public final void showAutoAcceptOn() {
        txtAutoAcceptStatus.setText("ON");
        txtAutoAcceptStatus.setTextColor(getResources().getColor(R.color.colorYellow));
        imgAutoAcceptRadio.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_on));
    }

    public final void showAutoAcceptOff() {
        txtAutoAcceptStatus.setText("OFF");
        txtAutoAcceptStatus.setTextColor(getResources().getColor(R.color.colorRed));
        imgAutoAcceptRadio.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_off));
    }

}
