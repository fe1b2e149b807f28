/*
 * Click handler for LoginActivity, with mode picking the button: 0 goes back, 1 checks the input
 * and requests a verification code, 2 opens the country-code picker, and any other mode switches
 * between phone and email entry. isPhoneMode is the shared state that decides both which input
 * mode 1 checks and which way the switch goes.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.pelvidor.app.activity.LoginActivity;
import com.pelvidor.app.activity.other.CountryCodeActivity;
import com.pelvidor.app.plugin.PAlert;

public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent;
        PAlert alert;
        String message;
        switch (mode) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                if (activity.isPhoneMode) {
                    // A country code of "+0" counts as not yet chosen, so it is checked before the
                    // phone number.
                    if (activity.countryCodeInput.getText().toString().equals("+0")) {
                        alert = activity.alert;
                        message = "Select country code.";
                    } else if (!activity.phoneInput.getText().toString().trim().isEmpty()) {
                        // The argument is false on the phone path and true on the email path
                        // below.
                        activity.requestVerificationCode(false);
                        return;
                    } else {
                        alert = activity.alert;
                        message = "Phone number is required.";
                    }
                } else if (activity.emailInput.getText().toString().trim().isEmpty()) {
                    alert = activity.alert;
                    message = "Email is required.";
                } else {
                    activity.requestVerificationCode(true);
                    return;
                }
                // Each invalid-input branch only sets the alert and message, so this one show call
                // reports whichever check failed.
                alert.show(message);
                return;
            case 2:
                intent = new Intent(activity.getApplicationContext(), CountryCodeActivity.class);
                // The picked code comes back through onActivityResult under request code 1.
                activity.startActivityForResult(intent, 1);
                return;
            default:
                if (activity.isPhoneMode) {
                    activity.showEmailMode();
                    return;
                } else {
                    // Switching to phone clears any earlier phone number and sets isPhoneMode
                    // last, after the views are updated.
                    activity.phoneInput.setText("");
                    activity.titleText.setText("Enter your phone number");
                    activity.phoneLayout.setVisibility(View.VISIBLE);
                    activity.emailInput.setVisibility(View.GONE);
                    activity.infoText.setText("Verification code will be sent to your phone number. We don't share or display your phone number in your profile.");
                    activity.changeModeButton.setText("Use Email");
                    activity.isPhoneMode = true;
                    return;
                }
        }
    }

    public LoginClickListener(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
