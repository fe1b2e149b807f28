package app.handlers;

import com.pelvidor.app.activity.LoginActivity;

/**
 * Holds a LoginActivity and whether it signs in by email; nothing is done with them here.
 */
public final class LoginParams {
    public final LoginActivity activity;
    public final boolean isEmail;

    public LoginParams(LoginActivity activity, boolean isEmail) {
        this.activity = activity;
        this.isEmail = isEmail;
    }
}
