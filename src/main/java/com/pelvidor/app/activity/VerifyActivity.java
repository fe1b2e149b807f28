/*
 * Shows the verification code entry screen. onCreate binds the code field and buttons to
 * VerifyClickListener codes 0 and 1 and sets the info text from the "isEmail" extra. If the
 * session has no stored country yet, it starts SelectCountryActivity for result code 2.
 * onActivityResult saves the returned country to AppSession, unless it is "Default" or empty.
 */
package com.pelvidor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import app.callback.ProfileApi;
import app.handlers.VerifyClickListener;
import app.identity.AppSession;

import com.pelvidor.app.R;
import com.pelvidor.app.activity.other.SelectCountryActivity;
import com.pelvidor.app.plugin.PAlert;

public class VerifyActivity extends AppCompatActivity {

    public EditText codeInput;
    public Button nextButton;
    public ProgressBar progressBar;
    public TextView infoText;

    public PAlert alert;
    public ProfileApi client;

    /**
     * Listener codes 0 and 1 and the country request code 2 are all offsets from this base.
     */
    public static final int DEFAULT_REQUEST = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        alert = new PAlert(this);
        client = new ProfileApi();

        // Progress bar
        progressBar = findViewById(R.id.progressBar);

        // Verification code
        codeInput = findViewById(R.id.txt_verification_code);

        // Back button
        Button backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new VerifyClickListener(this, DEFAULT_REQUEST));

        // Next button
        nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(new VerifyClickListener(this, DEFAULT_REQUEST + 1));

        // Info text
        infoText = findViewById(R.id.txt_info);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getBoolean returns false when the key is absent, so extras without "isEmail" show
            // the phone message.
            boolean isEmail = extras.getBoolean("isEmail");
            if (isEmail) {
                infoText.setText("Verification code is sent to your Email.");
            } else {
                infoText.setText("Verification code is sent to your Phone.");
            }
        }

        // No country stored in the session yet
        String sessionCountry = AppSession.getStoredCountry(getApplicationContext());
        // An empty stored country means none has been saved. The selection screen is then started
        // on every creation until a real country is stored.
        if (sessionCountry.equals("")) {
            // Let the user select a country
            Intent intent = new Intent(getApplicationContext(), SelectCountryActivity.class);
            // Code 2 is kept apart from the listener codes 0 and 1 so onActivityResult can tell
            // this result apart.
            startActivityForResult(intent, DEFAULT_REQUEST + 2);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Country selected
        if (requestCode == (DEFAULT_REQUEST + 2) && resultCode == Activity.RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                // Set country to session
                if (!extras.getString("country").equals("Default") && !extras.getString("country").equals("")) {
                    AppSession.saveCountry(getApplicationContext(), extras.getString("country"));
                }
            }
        }
    }
}
