package androidx.recyclerview.widget;

import billing.BillingClient;
import billing.BillingClientStateListener;

import com.pelvidor.app.activity.MainActivity;

import app.handlers.MainCallbacks;

/**
 * A merged group of the app's billing connection listeners: kind picks the handler, owner is the
 * screen. 0: the main screen's client is connected on resume, so its purchases are read back
 * (subscriptions to MainCallbacks 3, coin packs to MainCallbacks 4).
 */
public final class ResumeListener implements BillingClientStateListener {
    public final int kind;
    public final Object owner;

    public ResumeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onBillingSetupFinished(d2.i_2 result) {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) owner;
                // Both purchase queries run only when result.b is 0.
                if (result.b == 0) {
                    // Separate MainCallbacks kinds keep subscription results apart from coin pack
                    // results.
                    activity.billingClient.queryPurchasesAsync(BillingClient.SUBS, new MainCallbacks(activity, 3));
                    activity.billingClient.queryPurchasesAsync(BillingClient.INAPP, new MainCallbacks(activity, 4));
                }
                break;
            }
        }
    }

    /**
     * Nothing is done on disconnect here, and no new connection is started from this listener.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }
}
