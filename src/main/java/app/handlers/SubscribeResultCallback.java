/*
 * Holds a purchase and its expiration date until a Boolean result arrives, then moves the work to
 * SubscribeActivity's UI thread by posting a PurchaseAcknowledgeTask. That task updates the
 * profile and acknowledges the purchase only when the result is true.
 */
package app.handlers;

import com.android.billingclient.api.Purchase;
import com.pelvidor.app.activity.SubscribeActivity;

import app.callback.FlagCallback;

public final class SubscribeResultCallback implements FlagCallback {
    public final SubscribeActivity activity;
    public final double expirationDate;
    public final Purchase purchase;

    @Override
    public final void onResult(boolean success) {
        double expirationDate = this.expirationDate;
        Purchase purchase = this.purchase;
        int i = SubscribeActivity.DEFAULT_INT;
        SubscribeActivity activity = this.activity;
        activity.getClass();
        activity.runOnUiThread(new PurchaseAcknowledgeTask(expirationDate, purchase, activity, success));
    }

    public SubscribeResultCallback(SubscribeActivity activity, double expirationDate, Purchase purchase) {
        this.activity = activity;
        this.expirationDate = expirationDate;
        this.purchase = purchase;
    }
}
