/*
 * Runs on the UI thread after a purchase result. On success it writes the expiry time into the
 * stored profile and saves it. When the sendToken flag is false, it also passes the purchase token
 * to the activity's billing client together with the activity's callback.
 */
package app.handlers;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.pelvidor.app.activity.MainActivity;
import com.pelvidor.app.model.Profile;

import background.TokenTask;
import billing.TokenRequest;
import app.identity.AppSession;

public final class PurchaseSyncTask implements Runnable {
    public final boolean enabled;
    public final double expiryTime;
    public final boolean sendToken;
    public final Purchase purchase;
    public final MainActivity activity;

    public PurchaseSyncTask(double expiryTime, Purchase purchase, MainActivity mainActivity, boolean enabled, boolean sendToken) {
        this.activity = mainActivity;
        this.enabled = enabled;
        this.expiryTime = expiryTime;
        this.sendToken = sendToken;
        this.purchase = purchase;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int code = MainActivity.defaultCode;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        // A false result does nothing at all; the profile is not touched and no token is sent.
        if (this.enabled) {
            AppSession session = AppSession.getVariantA();
            Context applicationContext = mainActivity.getApplicationContext();
            session.getClass();
            Profile profile = AppSession.getStoredProfile(applicationContext);
            // When no profile is stored, no expiry time is set, but saveProfile is still called
            // with the value that was read.
            if (profile != null) {
                profile.setSubscriptionExpirationDate(this.expiryTime);
            }
            AppSession saveSession = AppSession.getVariantA();
            Context applicationContext2 = mainActivity.getApplicationContext();
            saveSession.getClass();
            AppSession.saveProfile(applicationContext2, profile);
            // The token goes to the billing client only when sendToken is false. PurchaseCallback
            // fills sendToken from autoRenew, so an auto-renewing purchase sends no token here.
            if (!this.sendToken) {
                TokenRequest tokenRequest = new TokenRequest();
                String token = this.purchase.getPurchaseToken();
                tokenRequest.purchaseToken = token;
                // A null token stops the task with an IllegalArgumentException before anything
                // reaches the billing client, while the profile is already saved by then.
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                TokenTask tokenTask = new TokenTask(9, 0);
                tokenTask.payload = token;
                mainActivity.billingClient.a(tokenTask, mainActivity.callback);
            }
        }
    }
}
