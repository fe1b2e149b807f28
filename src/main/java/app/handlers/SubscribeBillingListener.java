/*
 * Receives the billing results of a SubscribeActivity and handles the choice from its
 * legal-documents menu. A successful product result is passed to the UI thread as a ScheduledTask.
 * Each completed purchase of either subscription product gets an expiry time and is sent to the
 * server through the activity's shared ProfileApi. onDone opens the chosen legal page.
 */
package app.handlers;

import android.content.Intent;
import android.util.Log;

import app.callback.ProfileApi;
import com.android.billingclient.api.Purchase;
import com.pelvidor.app.activity.MainActivity;
import com.pelvidor.app.activity.SubscribeActivity;
import com.pelvidor.app.plugin.PAlert;
import com.pelvidor.app.plugin.PWeb;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class SubscribeBillingListener implements d2.o_2, d2.q_2, d2.b_2, PAlert.OnListItemSelected
{
    public final SubscribeActivity activity;

    public SubscribeBillingListener(SubscribeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a(d2.i_2 result, ArrayList products)
    {
        Log.i("\u00f8", "queryProducts: " + result.b);
        Log.i("\u00f8", "size: " + products.size());
        // Both values are logged before the check, so a failed query still records its code and
        // list size. A null product list would throw at the size call.
        if (result.b == 0)
            activity.runOnUiThread(new ScheduledTask(activity, 0, products));
    }

    @Override
    public final void d(d2.i_2 result, List purchases)
    {
        if (result.b == 0 && purchases != null)
        {
            for (Purchase purchase : (List<Purchase>) purchases)
            {
                // purchase state 4 marks a pending purchase
                if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1 && (((String) purchase.a().get(0)).equals("com.pelvidor.sub.1month")
                        || ((String) purchase.a().get(0)).equals("com.pelvidor.sub.1year")))
                {
                    // Expiry is computed on the device clock at the moment the purchase is
                    // handled, not from any time carried in the purchase.
                    Date date = new Date();
                    // expiry in milliseconds: 30 days, or 360 days for the yearly plan
                    double expiry = date.getTime() + 2.592E09;
                    // Only "com.pelvidor.sub.1year" switches to the longer period;
                    // "com.pelvidor.sub.1month" keeps the 30-day value.
                    if ("com.pelvidor.sub.1year".equals(purchase.a().get(0)))
                        expiry = date.getTime() + 3.1104E10;
                    ProfileApi api = activity.apiClient;
                    // The callback is stored in the shared callbacks slot before
                    // updateSubscription sends the request. It gets the same expiry and purchase,
                    // so it can act on exactly what was sent.
                    api.callbacks.followStateCallback = new SubscribeResultCallback(activity, expiry, purchase);
                    api.updateSubscription(activity.getApplicationContext(), expiry, purchase);
                }
            }
        }
    }

    @Override
    public final void e(d2.i_2 result)
    {
        // When the result in e has b equal to 0, the user goes on to MainActivity.
        if (result.b == 0)
            activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
    }

    @Override
    public final void onDone(String item)
    {
        // "Privacy Policy" opens the privacy page; any other item, including "Terms of Service",
        // opens the terms page.
        PWeb.openURL(activity.getApplicationContext(),
                item.equals("Privacy Policy") ? "https://app-server.example/privacy" : "https://app-server.example/tos");
    }
}
