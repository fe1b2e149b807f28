package app.handlers;

import com.pelvidor.app.activity.LoginActivity;

/**
 * Holds a LoginActivity and a flag together; nothing is done with them here.
 */
public final class LoginParams {
    public final LoginActivity activity;
    public final boolean enabled;

    public LoginParams(LoginActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }
}
