/*
 * Runs one of nine actions on click, picked by the index fixed at construction: indexes 0 through
 * 7 cast the target to a particular activity and call its onBackPressed, and every other index
 * treats the target as a ProfileAdapter, closes its dialog if it is open and starts
 * SubscribeActivity from the adapter's context. The caller must pair each index with a target of
 * the matching type, because a wrong pairing fails with a ClassCastException only when the view is
 * clicked.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.pelvidor.app.activity.BlockedActivity;
import com.pelvidor.app.activity.ChatUserActivity;
import com.pelvidor.app.activity.LikeActivity;
import com.pelvidor.app.activity.PhotoActivity;
import com.pelvidor.app.activity.ProfileViewActivity;
import com.pelvidor.app.activity.SubscribeActivity;
import com.pelvidor.app.activity.other.CountryCodeActivity;
import com.pelvidor.app.activity.other.SelectCountryActivity;
import com.pelvidor.app.activity.other.SelectLanguageActivity;

import app.ui.ProfileAdapter;

/* Generalised Click Listener for Many Activities */
public final class ActivityClickListener implements View.OnClickListener {

    public final int index;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                ((BlockedActivity) target).onBackPressed();
                break;
            case 1:
                ((ChatUserActivity) target).onBackPressed();
                break;
            case 2:
                ((LikeActivity) target).onBackPressed();
                break;
            case 3:
                ((PhotoActivity) target).onBackPressed();
                break;
            case 4:
                ((ProfileViewActivity) target).onBackPressed();
                break;
            case 5:
                ((CountryCodeActivity) target).onBackPressed();
                break;
            case 6:
                ((SelectCountryActivity) target).onBackPressed();
                break;
            case 7:
                ((SelectLanguageActivity) target).onBackPressed();
                break;
            default:
                // Any index outside 0 to 7, negative ones included, ends up here.
                ProfileAdapter pad = (ProfileAdapter) target;
                // The null check comes first, so an adapter whose dialog was never created goes
                // straight to the subscribe screen.
                if (pad.dialog != null && pad.dialog.isShowing()) {
                    pad.dialog.cancel();
                    pad.dialog.dismiss();
                }
                pad.context.startActivity(new Intent(pad.context, SubscribeActivity.class));
        }
    }

    public ActivityClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }
}
