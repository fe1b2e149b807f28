/*
 * Receives the results of a CoinsActivity's billing calls and credits coins for each completed
 * purchase. A successful product result is handed to the UI thread as a TaskRunnable. A successful
 * result in c opens MainActivity. Each completed purchase is mapped from its product id to a coin
 * amount and sent to the server through the activity's shared ProfileApi.
 */
package app.handlers;

import android.content.Intent;

import app.callback.ProfileApi;
import app.transport.runtime.PurchaseCallback;
import com.android.billingclient.api.Purchase;
import com.pelvidor.app.activity.CoinsActivity;
import com.pelvidor.app.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class CoinsBillingListener implements d2.o_2, d2.q_2, d2.k_2
{
    public final CoinsActivity activity;

    public CoinsBillingListener(CoinsActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Product result.
     */
    @Override
    public final void a(d2.i_2 result, ArrayList products)
    {
        // Only a result whose b is 0 reaches the UI thread; any other value drops the product list
        // without notice.
        if (result.b == 0)
            activity.runOnUiThread(new app.background.TaskRunnable(activity, 8, products));
    }

    @Override
    public final void c(d2.i_2 result)
    {
        if (result.b == 0)
            activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
    }

    /**
     * Purchase result.
     */
    @Override
    public final void d(d2.i_2 result, List purchases)
    {
        if (result.b == 0 && purchases != null)
        {
            for (Purchase purchase : (List<Purchase>) purchases)
            {
                // purchase state 4 marks a pending purchase
                if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1)
                {
                    // Only the first entry of purchase.a() decides the coin amount, so a purchase
                    // listing several ids is credited for the first alone.
                    String productId = (String) purchase.a().get(0);
                    int coins = 0;
                    // For example "com.pelvidor.app.600" gives 600; an id not listed here leaves
                    // coins at 0, and addCoins is still called with 0.
                    switch (productId)
                    {
                        case "com.pelvidor.app.10000":
                            coins = 10000;
                            break;
                        case "com.pelvidor.app.1000":
                            coins = 1000;
                            break;
                        case "com.pelvidor.app.200":
                            coins = 200;
                            break;
                        case "com.pelvidor.app.600":
                            coins = 600;
                            break;
                        default:
                            break;
                    }
                    ProfileApi api = activity.requestHelper;
                    // The callback sits in the single shared api.callbacks slot and is set before
                    // addCoins, so each later purchase in this loop replaces the callback of the
                    // one before it.
                    api.callbacks.toggleCallback = new PurchaseCallback(activity, coins, purchase, 1);
                    api.addCoins(activity.getApplicationContext(), coins);
                }
            }
        }
    }
}
