package androidx.activity;

import android.view.View;
import android.widget.Toast;

import app.account.listener.ActivityEventBridge;

import com.pelvidor.app.activity.LoginActivity;
import com.pelvidor.app.activity.UserActivity;
import com.pelvidor.app.activity.account.MySocialAccountActivity;
import com.pelvidor.app.activity.account.NewAccountActivity;

/**
 * Small UI-thread steps of several screens in one class; kind picks the step and owner is the
 * screen. 11: the login request has answered, so the login screen leaves its loading state.
 */
public final class UiThreadSteps implements Runnable {
    public final int kind;
    public final Object owner;

    public UiThreadSteps(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Changes views, so it is posted to the UI thread. Each branch casts owner to its own screen,
     * so a kind paired with the wrong owner throws ClassCastException. An unknown kind does
     * nothing.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 13: {
                // The user was reported and blocked, so their page is left.
                UserActivity activity = (UserActivity) owner;
                Toast.makeText(activity.getApplicationContext(), "We have received your report.", Toast.LENGTH_LONG).show();
                activity.onBackPressed();
                break;
            }
            case 16: {
                // My account list could not be loaded: the empty state offers to add one.
                MySocialAccountActivity activity = (MySocialAccountActivity) ((ActivityEventBridge) owner).target;
                activity.noAccountText.setVisibility(View.VISIBLE);
                activity.addAccountButton.setVisibility(View.VISIBLE);
                activity.dotView.setVisibility(View.VISIBLE);
                break;
            }
            case 17: {
                // The add-account request has answered: the save button comes back.
                NewAccountActivity activity = (NewAccountActivity) owner;
                activity.progressBar.setVisibility(View.GONE);
                activity.saveButton.setVisibility(View.VISIBLE);
                break;
            }
            case 11: {
                LoginActivity activity = (LoginActivity) owner;
                activity.progressBar.setVisibility(View.GONE);
                // Both buttons are enabled again, so another attempt or a mode switch is possible
                // after any answer.
                activity.nextButton.setEnabled(true);
                activity.changeModeButton.setEnabled(true);
                break;
            }
        }
    }
}
