/*
 * Receives a boolean result for a purchase and posts a PurchaseSyncTask to the main screen's UI
 * thread, carrying the purchase, its expiry time and the auto-renew flag.
 */
package app.handlers;

import com.android.billingclient.api.Purchase;
import com.pelvidor.app.activity.MainActivity;

import app.callback.FlagCallback;

public final class PurchaseCallback implements FlagCallback {
    public final boolean autoRenew;
    public final double expiryTime;
    public final MainActivity activity;
    public final Purchase purchase;

    public PurchaseCallback(MainActivity mainActivity, double expiryTime, boolean autoRenew, Purchase purchase) {
        this.activity = mainActivity;
        this.expiryTime = expiryTime;
        this.autoRenew = autoRenew;
        this.purchase = purchase;
    }

    @Override // app.callback.FlagCallback
    public final void onResult(boolean success) {
        double expiryTime = this.expiryTime;
        boolean autoRenew = this.autoRenew;
        Purchase purchase = this.purchase;
        int code = MainActivity.defaultCode;
        MainActivity mainActivity = this.activity;
        // The argument order differs from the constructor's: success fills the task's enabled slot
        // and autoRenew fills its sendToken slot.
        mainActivity.runOnUiThread(new PurchaseSyncTask(expiryTime, purchase, mainActivity, success, autoRenew));
    }
}
