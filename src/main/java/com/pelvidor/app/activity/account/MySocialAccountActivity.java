/*
 * Lists the user's social accounts in a RecyclerView whose AccountAdapter is built over the
 * accounts list. Both onCreate and onResume install an ActivityEventBridge as the client's
 * accountListCallback and then call getAccount. On a first launch both run in turn, so the list is
 * requested twice. The auto-accept row shows ON or OFF from the stored profile. Back returns to
 * MainActivity with FLAG_ACTIVITY_CLEAR_TOP when the intent has "fromCompleteProfileActivity" set.
 */
package com.pelvidor.app.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.accounts.AccountAdapter;
import androidx.appcompat.app.AppCompatActivity;
import app.callback.ProfileApi;
import app.account.listener.ActivityEventBridge;
import app.account.listener.SocialAccountClickListener;
import app.identity.AppSession;

import com.pelvidor.app.R;
import com.pelvidor.app.activity.MainActivity;
import com.pelvidor.app.model.account.Account;

import java.util.ArrayList;

public class MySocialAccountActivity extends AppCompatActivity {

    public ImageView autoAcceptRadio;
    public TextView autoAcceptStatusText;
    public TextView noAccountText;
    public Button addAccountButton;
    public View dotView;
    public RecyclerView recyclerView;
    public AccountAdapter accountAdapter;
    /**
     * The adapter is constructed with this same list instance.
     */
    public ArrayList<Account> accounts = new ArrayList<>();
    /**
     * Set to this in onCreate. It is used as the context for the layout manager and the adapter.
     */
    public MySocialAccountActivity self;

    /**
     * One client per activity. Its callback is replaced before each getAccount call.
     */
    public final ProfileApi client = new ProfileApi();
    public static final int DEFAULT_REQUEST = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_accounts);

        self = this;

        // Back button
        Button backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new SocialAccountClickListener(this, DEFAULT_REQUEST));

        // Done button
        Button doneButton = findViewById(R.id.btn_done);
        doneButton.setOnClickListener(new SocialAccountClickListener(this, DEFAULT_REQUEST + 1));

        // Add Account dot
        dotView = findViewById(R.id.dot_view_add_accounts);

        // Auto Accept
        autoAcceptStatusText = findViewById(R.id.txt_auto_accept_status);
        autoAcceptRadio = findViewById(R.id.img_auto_accept_radio);
        LinearLayout autoAcceptLayout = findViewById(R.id.linearLayout_auto_accept);
        autoAcceptLayout.setOnClickListener(new SocialAccountClickListener(this, DEFAULT_REQUEST + 2));

        // No account text
        noAccountText = findViewById(R.id.txt_no_account);
        // Starts hidden before any account data has been requested.
        noAccountText.setVisibility(View.GONE);

        // Add account button
        addAccountButton = findViewById(R.id.btn_big_add_account);
        addAccountButton.setVisibility(View.GONE);
        addAccountButton.setOnClickListener(new SocialAccountClickListener(this, DEFAULT_REQUEST + 3));

        // Account list
        recyclerView = findViewById(R.id.recycleView);
        // Tells RecyclerView that adapter content changes do not change its own size, so it can
        // skip a full relayout on updates.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        accountAdapter = new AccountAdapter(self, accounts);
        recyclerView.setAdapter(accountAdapter);

        // Hook Api callbacks to self
        client.callbacks.accountListCallback = new ActivityEventBridge(this);
        client.getAccount(getApplicationContext());

        // Default status for Auto Accept Requests
        if (AppSession.getStoredProfile(getApplicationContext()) != null) {
            if (AppSession.getStoredProfile(getApplicationContext()).autoAcceptRequests()) {
                showAutoAcceptOn();
            } else {
                showAutoAcceptOff();
            }
        }
    }

    // Hook Api callbacks to self
    @Override
    public final void onResume() {
        super.onResume();
        client.callbacks.accountListCallback = new ActivityEventBridge(this);
        client.getAccount(getApplicationContext());
    }

    public final void showAutoAcceptOn() {
        autoAcceptStatusText.setText("ON");
        autoAcceptStatusText.setTextColor(getResources().getColor(R.color.colorYellow));
        autoAcceptRadio.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_on));
    }

    public final void showAutoAcceptOff() {
        autoAcceptStatusText.setText("OFF");
        autoAcceptStatusText.setTextColor(getResources().getColor(R.color.colorRed));
        autoAcceptRadio.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_off));
    }

    @Override
    public final void onBackPressed() {
        Bundle extras = getIntent().getExtras();
        // getBoolean defaults to false, so only an explicit true triggers the MainActivity path.
        if (extras != null && extras.getBoolean("fromCompleteProfileActivity")) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // CLEAR_TOP finishes any activities above an existing MainActivity in the task.
            // Nothing in this branch calls finish or the superclass.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }
}
