package app.handlers;

import android.content.Context;
import android.content.Intent;

import com.pelvidor.app.activity.LoginActivity;
import com.pelvidor.app.activity.MainActivity;
import com.pelvidor.app.activity.VerifyActivity;

import app.identity.AppSession;

public final class LoginResultRunnable implements Runnable
{
    /**
     * Login activity
     */
    public final LoginActivity activity;

    /**
     * Request success flag
     */
    public final Boolean success;

    /**
     * Flag indicating the account has to be verified
     */
    public final Boolean needsVerification;

    /**
     * Result error message
     */
    public final String  errorMessage;

    /**
     * Temporary password
     */
    public final String  tempPassword;

    /**
     * Authorization token
     */
    public final String  authToken;

    /**
     * Flag indicating login method
     */
    public final boolean isEmail;

    /**
     * Constructor
     * @param loginActivity Login activity
     * @param operationResult Operation success flag
     * @param verify Flag indicating the account has to be verified
     * @param message Result error message
     * @param passkey Temporary password
     * @param token Authorization token
     * @param emailFlag Flag indicating login method
     */
    public LoginResultRunnable(final LoginActivity loginActivity,
                               final Boolean operationResult,
                               final Boolean verify,
                               final String message,
                               final String passkey,
                               final String token,
                               final boolean emailFlag)
    {
        activity         = loginActivity;
        isEmail          = emailFlag;
        success          = operationResult;
        errorMessage     = message;
        needsVerification = verify;
        tempPassword     = passkey;
        authToken        = token;
    }

    /**
     * Update UI
     */
    @Override
    public final void run()
    {
        final LoginActivity loginActivity = activity;
        final boolean emailFlag = isEmail;

        // Queued to the UI thread; runs after this method returns, not before the steps below.
        loginActivity.runOnUiThread(new androidx.activity.UiThreadSteps(11, loginActivity));

        // Save entered email or phone number
        final Context context = loginActivity.getApplicationContext();
        // For phone login the stored value is the country code without its plus sign followed by
        // the number, e.g. "+44" and "7700" give "447700".
        final String login = emailFlag ? loginActivity.emailInput.getText().toString().trim() :
                loginActivity.countryCodeInput.getText().toString().replace("+", "") + loginActivity.phoneInput.getText().toString();
        // Saved before the success check, so the entered login is kept even when the request
        // fails.
        context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE).edit().putString("phone", login).apply();
        Intent intent;

        // Exit if request failed
        if(!success)
        {
            // Skips the alert when the activity is closing, so no dialog is shown on a window that
            // is going away.
            if(loginActivity.isFinishing())
                return;

            // An empty error message falls back to a generic text; a null message would throw
            // here.
            loginActivity.alert.show(errorMessage.equals("") ? "Something went wrong, please try again later." : errorMessage);
            return;
        }

        // Determine next activity
        if(needsVerification)
        {
            // Save temp password
            if(!tempPassword.equals(""))
            {
                loginActivity.getApplicationContext().getSharedPreferences("my_preferences", Context.MODE_PRIVATE).edit()
                        .putString("temp_password", tempPassword).apply();
            }

            intent = new Intent(loginActivity.getApplicationContext(), VerifyActivity.class);
            // Tells the verify screen which login method was used.
            intent.putExtra("isEmail", emailFlag);
        }
        else
        {
            // The token is stored only on the direct path to the main screen, not when
            // verification is still needed.
            AppSession.saveToken(loginActivity.getApplicationContext(), authToken);
            intent = new Intent(loginActivity.getApplicationContext(), MainActivity.class);
        }

        loginActivity.startActivity(intent);
    }
}
