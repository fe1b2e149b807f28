package app.ui.social;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.u_2;

import androidx.core.content.ContextCompat;
import app.identity.AppSession;

import com.pelvidor.app.activity.account.MySocialAccountActivity;
import com.pelvidor.app.model.Profile;

/**
 * One listener class serves two views; followersFS picks the action, 0 toggles auto-accept and any
 * other value opens the account screen.
 */
public final class RequestsClickListener implements View.OnClickListener {
    public final int followersFS;
    public final SocialAccountRequestFragment fragment;

    public RequestsClickListener(final SocialAccountRequestFragment fragment, final int followersFS) {
        this.followersFS = followersFS;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (followersFS) {
            case 0: {
                // Does nothing when no profile is stored, so the toggle is ignored until a profile
                // exists.
                if (AppSession.getVariantA().getStoredProfile(fragment.context) != null) {
                    final boolean b = !AppSession.getVariantA().getStoredProfile(fragment.context.getApplicationContext()).autoAcceptRequests();
                    // The server request, the UI and the stored profile are each updated with the
                    // same flipped value b.
                    fragment.requestLoader.setAutoAcceptRequests(fragment.context, b);
                    if (b) {
                        fragment.showAutoAcceptOn();
                    }
                    else {
                        fragment.showAutoAcceptOff();
                    }
                    final Profile s = AppSession.getVariantA().getStoredProfile(fragment.context.getApplicationContext());
                    s.setAutoAcceptRequests(b);
                    AppSession.getVariantA().saveProfile(fragment.context.getApplicationContext(), s);
                    final Context applicationContext = fragment.context.getApplicationContext();
                    String s2;
                    if (b) {
                        s2 = "Your username is public";
                    }
                    else {
                        s2 = "Your username is private";
                    }
                    // The length argument 1 is Toast.LENGTH_LONG.
                    Toast.makeText(applicationContext, s2, 1).show();
                }
                return;
            }
            default: {
                final Intent intent = new Intent(fragment.j(), MySocialAccountActivity.class);
                final u_2 host = fragment.A;
                // Starting an activity needs the host; a detached fragment fails fast instead.
                if (host == null) {
                    throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                }
                ContextCompat.startActivity(host.q, intent, null);
                return;
            }
        }
    }
}
