/*
 * Reads and writes the profile stored by AppSession, sends the auto-accept change through the
 * fragment's ProfileApi and updates the fragment's ON/OFF indicator. The other action starts
 * MySocialAccountActivity from the fragment's context.
 */
package app.ui.social;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import app.identity.AppSession;

import com.pelvidor.app.activity.account.MySocialAccountActivity;
import com.pelvidor.app.model.Profile;

/**
 * One listener class serves two views; action picks it, 0 toggles auto-accept and any
 * other value opens the account screen.
 */
public final class RequestsClickListener implements View.OnClickListener {
    /**
     * Set once at construction. SocialAccountRequestFragment passes 0 for the auto-accept row and
     * 1 for the add-account button.
     */
    public final int action;
    public final SocialAccountRequestFragment fragment;

    public RequestsClickListener(final SocialAccountRequestFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0: {
                // With no stored profile the click does nothing at all.
                if (AppSession.getStoredProfile(fragment.context) != null) {
                    // The new value is the negation of the stored one. For example, stored true
                    // gives false, which shows OFF, saves false and shows the private message.
                    final boolean autoAccept = !AppSession.getStoredProfile(fragment.context.getApplicationContext()).autoAcceptRequests();
                    // The server request, the UI and the stored profile are each updated with the
                    // same flipped value.
                    fragment.requestLoader.setAutoAcceptRequests(fragment.context, autoAccept);
                    if (autoAccept) {
                        fragment.showAutoAcceptOn();
                    }
                    else {
                        fragment.showAutoAcceptOff();
                    }
                    // Read again, changed and saved back, so that onResume later shows the same
                    // state.
                    final Profile profile = AppSession.getStoredProfile(fragment.context.getApplicationContext());
                    profile.setAutoAcceptRequests(autoAccept);
                    AppSession.saveProfile(fragment.context.getApplicationContext(), profile);
                    final Context applicationContext = fragment.context.getApplicationContext();
                    String message;
                    // The message depends only on the new flag.
                    if (autoAccept) {
                        message = "Your username is public";
                    }
                    else {
                        message = "Your username is private";
                    }
                    Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show();
                }
                return;
            }
            default: {
                final Intent intent = new Intent(fragment.getContext(), MySocialAccountActivity.class);
                final Context hostContext = fragment.getContext();
                // getContext is null once the fragment is detached. The click then throws
                // IllegalStateException instead of starting the activity.
                if (hostContext == null) {
                    throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                }
                ContextCompat.startActivity(hostContext, intent, null);
                return;
            }
        }
    }
}
