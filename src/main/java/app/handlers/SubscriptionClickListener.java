/*
 * Handles the two subscription screen buttons. Mode 0 goes back, and any other mode opens the Play
 * Store subscription page in whichever app handles that link.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvidor.app.activity.MySubscriptionActivity;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final int mode;
    public final MySubscriptionActivity activity;

    public SubscriptionClickListener(MySubscriptionActivity mySubscriptionActivity, int mode) {
        this.mode = mode;
        this.activity = mySubscriptionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        MySubscriptionActivity mySubscriptionActivity = this.activity;
        switch (mode) {
            case 0: {
                int code = MySubscriptionActivity.defaultCode;
                // Mode 0 behaves the same as the system back button.
                mySubscriptionActivity.onBackPressed();
                return;
            }
            // Every mode except 0 opens the Play Store page, so a new button needs its own case
            // above this one.
            default: {
                int code = MySubscriptionActivity.defaultCode;
                mySubscriptionActivity.getClass();
                // opens the Play Store subscription management page
                mySubscriptionActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")));
                return;
            }
        }
    }
}
