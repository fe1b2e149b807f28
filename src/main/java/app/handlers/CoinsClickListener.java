/*
 * Routes every tap on the coins screen to one action, chosen by the integer code given when the
 * listener is created. The codes cover going back, reporting a problem, buying one of four coin
 * packs, rating the app and sharing a link. A coin-pack tap buys only once its product has been
 * loaded; until then it starts the billing connection.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import app.identity.AppSession;
import com.pelvidor.app.activity.CoinsActivity;
import com.pelvidor.app.plugin.PRateUs;

public final class CoinsClickListener implements View.OnClickListener
{
    public final int action;
    public final CoinsActivity activity;

    public CoinsClickListener(CoinsActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // Codes 0 to 7 are handled explicitly; any other value, for example 8, falls through to
        // the share action.
        switch (action)
        {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.reportProblem();
                break;
            case 2:
                // While a product is still null, the tap only calls connectBilling, so the user
                // has to tap again after the products load to start a purchase.
                if (activity.product200 == null)
                    activity.connectBilling();
                else
                    activity.launchPurchase(activity.product200);
                break;
            case 3:
                if (activity.product600 == null)
                    activity.connectBilling();
                else
                    activity.launchPurchase(activity.product600);
                break;
            case 4:
                if (activity.product1000 == null)
                    activity.connectBilling();
                else
                    activity.launchPurchase(activity.product1000);
                break;
            case 5:
                if (activity.product10000 == null)
                    activity.connectBilling();
                else
                    activity.launchPurchase(activity.product10000);
                break;
            case 6:
                activity.reportProblem();
                break;
            case 7:
                // The rating dialog gets the session token from AppSession.getVariantA() so that
                // the feedback it sends can be tied to the user.
                PRateUs.init(activity, "https://play.google.com/store/apps/details?id=YOUR_APP_ID",
                        "https://app-server.example/api/feedback", "How do you rate us?", "Thanks",
                        "Please let us know how we can improve.", "Feedback", "Send Feedback", "Cancel",
                        AppSession.getVariantA().getStoredToken(activity.getApplicationContext()), 0, "Thanks", "We have received your feedback.");
                break;
            default:
            {
                // Builds a plain-text ACTION_SEND intent and wraps it in a chooser so the user
                // picks the app to share with.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "Friends on Snapchat, Kik and Instagram\nhttps://app-server.example");
                activity.startActivity(Intent.createChooser(intent, "Share"));
                break;
            }
        }
    }
}
