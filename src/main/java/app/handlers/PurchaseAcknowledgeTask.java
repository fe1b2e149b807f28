/*
 * Finishes a subscription purchase on SubscribeActivity's UI thread once SubscribeResultCallback
 * has received a Boolean result. On success it writes the new expiration date into the stored
 * profile and saves it. It then asks the billing client to acknowledge the purchase if it is not
 * yet acknowledged, and the outcome goes to the activity's restoreListener. On failure nothing
 * happens.
 */
package app.handlers;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.pelvidor.app.activity.SubscribeActivity;
import com.pelvidor.app.model.Profile;

import app.identity.AppSession;
import app.background.ValueHolder;
import billing.AcknowledgeParamsBuilder;

public final class PurchaseAcknowledgeTask implements Runnable {
    public final SubscribeActivity activity;
    public final boolean success;
    public final double expirationDate;
    public final Purchase purchase;

    @Override
    public final void run() {
        int i = SubscribeActivity.DEFAULT_INT;
        SubscribeActivity activity = this.activity;
        activity.getClass();
        if (this.success) {
            AppSession session = AppSession.getVariantA();
            Context applicationContext = activity.getApplicationContext();
            session.getClass();
            Profile profile = AppSession.getStoredProfile(applicationContext);
            if (profile != null) {
                profile.setSubscriptionExpirationDate(this.expirationDate);
            }

            session = AppSession.getVariantA();
            applicationContext = activity.getApplicationContext();
            session.getClass();
            AppSession.saveProfile(applicationContext, profile);

            Purchase purchase = this.purchase;
            // Acknowledgement runs only when the "acknowledged" lookup yields false; the lookup is
            // given true as its fallback.
            if (!purchase.c.optBoolean("acknowledged", true)) {
                AcknowledgeParamsBuilder params = new AcknowledgeParamsBuilder();
                String token = purchase.b();
                params.purchaseToken = token;
                // A null purchase token throws IllegalArgumentException here on the UI thread,
                // after the profile has already been saved.
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                } else {
                    ValueHolder acknowledgeRequest = new ValueHolder(9, 0);
                    acknowledgeRequest.value = token;

                    activity.billingClient.acknowledgePurchase(acknowledgeRequest, activity.restoreListener);
                }
            }
        }
    }

    public PurchaseAcknowledgeTask(double expirationDate, Purchase purchase, SubscribeActivity activity, boolean success) {
        this.activity = activity;
        this.success = success;
        this.expirationDate = expirationDate;
        this.purchase = purchase;
    }
}
