/*
 * Reports whether the stored profile's subscription expiry lies in the future. It returns false
 * when no profile is stored.
 */
package com.pelvidor.app.plugin;

import android.content.Context;

import com.pelvidor.app.model.Profile;

import java.util.Date;

import app.identity.AppSession;

public class Subscription {
    public static boolean subscribed(Context context) {
        // This is epoch milliseconds as a double, compared directly with the expiry, so the expiry
        // must use the same unit.
        double currentDate = new Date().getTime();
        Profile profile = AppSession.getVariantA().getStoredProfile(context.getApplicationContext());
        if (profile == null)
            return false;
        return currentDate < AppSession.getVariantA().getStoredProfile(context).getSubscriptionExpirationDate();
    }
}
