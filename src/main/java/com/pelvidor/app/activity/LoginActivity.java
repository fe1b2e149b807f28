/*
 * Runs the sign-in screen, which asks the server for a verification code by email or by phone
 * number. onCreate binds the controls, fills the country code from shared preferences, and
 * switches to email mode. requestVerificationCode locks the buttons, registers a LoginParams
 * handler on requestHelper.callbacks, and passes either the trimmed email or the country code plus
 * phone number to requestHelper.login. The country picker result (request code 1) updates the
 * shown code, the saved preference and the session country. Back returns to StartActivity.
 */
package com.pelvidor.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.callback.ProfileApi;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvidor.app.R;
import com.pelvidor.app.plugin.PAlert;

import app.handlers.LoginClickListener;
import app.handlers.LoginParams;

import app.identity.AppSession;

public class LoginActivity extends AppCompatActivity {

    //region REQUEST CODE
    public final static int REQUEST_CODE = 0;
    //endregion

    //region CONTROLS
    public EditText emailInput;
    public EditText countryCodeInput;
    public EditText phoneInput;
    public LinearLayout phoneLayout;
    public Button changeModeButton;
    public Button nextButton;
    public TextView titleText;
    public TextView infoText;
    public ProgressBar progressBar;
    //endregion

    //region VARIABLES
    public boolean isPhoneMode = true;
    //endregion

    //region HELPERS
    public ProfileApi requestHelper;
    public PAlert alert;
    //endregion

    //region EVENTS
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Get Alert
        alert = new PAlert(this);

        // Get Request Helper
        requestHelper = new ProfileApi();

        // Get controls
        findViewById(R.id.btn_back).setOnClickListener(new LoginClickListener(this, 0));
        nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(new LoginClickListener(this, 1));
        titleText = findViewById(R.id.txt_title);
        emailInput = findViewById(R.id.et_email);
        progressBar = findViewById(R.id.progressBar);
        countryCodeInput = findViewById(R.id.txt_country_code);
        countryCodeInput.setOnClickListener(new LoginClickListener(this, 2));
        // With nothing saved the field shows "+0", and it keeps the last picked code on later
        // visits.
        countryCodeInput.setText("+" + getApplicationContext().getSharedPreferences("my_preferences", Context.MODE_PRIVATE).getString("country_code", "0"));
        phoneInput = findViewById(R.id.txt_phone);
        phoneLayout = findViewById(R.id.linearLayoutPhone);
        infoText = findViewById(R.id.txt_info);
        changeModeButton = findViewById(R.id.btn_change);
        changeModeButton.setOnClickListener(new LoginClickListener(this, 3));

        showEmailMode();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Callback of country picker
        if (requestCode == 1) {
            // Only RESULT_OK is handled, so a cancelled country picker leaves the current code
            // unchanged.
            if (resultCode == RESULT_OK) {
                // A result with no intent or no extras leaves the current code as it is.
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // Set country info
                        countryCodeInput.setText(String.format("+%s", extras.getString("country_code")));
                        // The picked code is saved so that the next onCreate fills it back in.
                        getApplicationContext().getSharedPreferences("my_preferences", Context.MODE_PRIVATE).edit()
                                .putString("country_code", extras.getString("country_code")).apply();
                        AppSession.saveCountry(getApplicationContext(), extras.getString("country"));
                    }
                }
            }
        }
    }
    //endregion

    //region FUNCTIONS
    public final void showEmailMode() {
        // Switching to email mode clears any typed email.
        emailInput.setText("");
        titleText.setText("Enter your email");
        phoneLayout.setVisibility(View.GONE);
        emailInput.setVisibility(View.VISIBLE);
        infoText.setText("Verification code will be sent to your Email. We don't share or display your email in your profile.");
        changeModeButton.setText("Use Phone Number");
        isPhoneMode = false;
    }

    public final void requestVerificationCode(boolean isEmail) {
        // Start loading
        progressBar.setVisibility(View.VISIBLE);
        // Both buttons are disabled so that a second request cannot start while the first one is
        // pending.
        nextButton.setEnabled(false);
        changeModeButton.setEnabled(false);

        // Define response
        requestHelper.callbacks.loginHandler = new LoginParams(this, isEmail);

        // Request Verification Code
        String loginPar;
        if (isEmail) {
            loginPar = emailInput.getText().toString().trim();
        } else {
            // Only the "+" is stripped, and the code and phone are joined directly: "+44" and
            // "7700900000" become "447700900000". Unlike the email, the phone text is not trimmed.
            loginPar = countryCodeInput.getText().toString().replace("+", "") + phoneInput.getText().toString();
        }
        requestHelper.login(getApplicationContext(), loginPar, isEmail);
    }

    @Override
    public final void onBackPressed() {
        // Back to start
        Intent intent = new Intent(getApplicationContext(), StartActivity.class);
        // If StartActivity is already in the task, CLEAR_TOP finishes the activities above it,
        // including this one, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    //endregion
}
