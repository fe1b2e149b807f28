/*
 * Receives results from the profile loader, purchase queries and dialogs for the main screen and
 * routes each one either to a UI-thread runnable or to follow-up work. The action code given at
 * construction decides which branch a shared method takes. For example, purchase results with
 * action 3 check the subscription and, when no purchase comes back, ask the server to remove it.
 * Several handlers install a new MainCallbacks with another action on the activity's ProfileApi
 * before starting the next request, so each step of a chain has its own handler.
 */
package app.handlers;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.pelvidor.app.activity.MainActivity;
import com.pelvidor.app.model.Config;
import com.pelvidor.app.model.Profile;
import com.pelvidor.app.plugin.PAlert;

import java.util.ArrayList;
import java.util.List;

import app.background.TaskRunnable;
import app.callback.FlagCallback;
import app.callback.ProfileApi;
import app.callback.ProfileConfigCallback;
import app.callback.SuccessCallback;
import app.identity.AppSession;
import app.callback.RequestCallback;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class MainCallbacks implements d2.b_2, ProfileConfigCallback, d2.p_2, SuccessCallback,
                                            PAlert.OnListItemSelected, FlagCallback
{
    /**
     * Activity
     */
    public final MainActivity activity;

    /**
     * Action
     */
    public final int          action;

    /**
     * Constructor
     * @param mainActivity Activity
     * @param callbackAction Action
     */
    public MainCallbacks(final MainActivity mainActivity,
                         final int callbackAction)
    {
        action   = callbackAction;
        activity = mainActivity;
    }

    /**
     * Response handler
     * @param operationSuccess Operation success flag
     * @param isCompleted Profile completed flag
     * @param profile Profile
     * @param profileConfig Profile config
     */
    @Override
    public final void onProfileLoaded(final Boolean operationSuccess,
                                    final Boolean isCompleted,
                                    final Profile profile,
                                    final Config profileConfig)
    {
        final MainActivity mainActivity = activity;
        // Only posts the work; ProfileLoadRunnable does the storage, checks and navigation on the
        // UI thread.
        mainActivity.runOnUiThread(new ProfileLoadRunnable(mainActivity, operationSuccess, isCompleted, profile, profileConfig));
    }

    /**
     * Result handler
     * @param operationSuccess Operation success flag
     */
    @Override
    public final void onResult(final Boolean operationSuccess)
    {
        final MainActivity mainActivity = activity;
        mainActivity.runOnUiThread(new TaskRunnable(mainActivity, 12, operationSuccess));
    }

    /**
     * Subscription removal result handler
     * @param operationSuccess Operation success flag
     */
    @Override public final void onResult(final boolean operationSuccess)
    {
        final int defaultCode = MainActivity.defaultCode;
        final Context mainActivity = activity;
        // On failure nothing changes, so the stored profile keeps its old expiration date.
        if(!operationSuccess)
            return;

        AppSession.getVariantA();
        final Profile profile = AppSession.getStoredProfile(mainActivity.getApplicationContext());
        if(profile != null)
            profile.setSubscriptionExpirationDate(0.0);

        AppSession.getVariantA();
        AppSession.saveProfile(mainActivity.getApplicationContext(), profile);
    }

    /**
     * Purchase query result handler
     * @param billingResult Operation result
     * @param purchases The purchase list
     */
    public final void d(final d2.i_2 billingResult,
                        final List purchases)
    {
        final int defaultCode;
        final MainActivity mainActivity = activity;

        // Only action 3 checks for a missing subscription; every other action just validates
        // purchases, and an empty list sends nothing.
        switch(action)
        {
            // Check subscribed
            case 3:
                defaultCode = MainActivity.defaultCode;
                // A nonzero b ends the check early: no purchase is handled and no removal request
                // is sent.
                if(billingResult.b != 0)
                    return;

                // The raw list is cast to Purchase elements; each one goes to handlePurchase
                // before the empty-list check.
                for(Purchase p : (List<Purchase>) purchases)
                    mainActivity.handlePurchase(p);

                Log.i("\u00f8", "queryPurchasesAsync: " + purchases);

                // Example: a query that returns 0 purchases sends a form whose single field is
                // built from "subscriptionExpirationDate" and the string "0".
                if(purchases.size() == 0)
                {
                    // Initialize profile loader callbacks
                    final ProfileApi loader = mainActivity.loader;
                    // Installed before the call is enqueued, since OkHttp may deliver the response
                    // on another thread as soon as enqueue returns.
                    loader.callbacks.followStateCallback = new MainCallbacks(mainActivity, 5);

                    // Remove subscription request
                    final Context context = mainActivity.getApplicationContext();
                    final ArrayList names = new ArrayList<>();
                    final ArrayList values = new ArrayList<>();
                    final String value = String.valueOf(0);
                    names.add(d5.e_2.l("subscriptionExpirationDate", 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~",
                            false, false, true, false, null, 91));
                    values.add(d5.e_2.l(value, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false,
                            null, 91));
                    // names and values pair up by index, giving a one-field form.
                    final FormBody formBody = new FormBody(names, values);
                    final Request.Builder builder = new Request.Builder();
                    builder.url("https://api-server.example/api/profile/subscription/remove");
                    builder.post(formBody);
                    AppSession.getVariantA();
                    builder.addHeader("Authorization", AppSession.getStoredToken(context));
                    final Request request = builder.build();
                    final OkHttpClient client = loader.client;
                    // enqueue returns at once; the response goes to a RequestCallback on the same
                    // loader with action 27.
                    client.newCall(request).enqueue(new RequestCallback(loader, 27));
                }

                break;

            // Validate purchases
            default:
                defaultCode = MainActivity.defaultCode;
                // Unlike action 3, a nonzero b is ignored silently here, and an empty list
                // triggers nothing.
                if(billingResult.b == 0)
                {
                    for(Purchase p : (List<Purchase>) purchases)
                        mainActivity.handlePurchase(p);
                }

                break;
        }
    }

    /**
     * Billing result handler
     * @param billingResult Operation result
     */
    @Override
    public final void e(final d2.i_2 billingResult)
    {
        final int defaultCode = MainActivity.defaultCode;
        final MainActivity mainActivity = activity;

        // Exit if subscription failed
        if(billingResult.b != 0)
            return;

        mainActivity.runOnUiThread(new MainActivityTask(mainActivity, 1));
    }

    /**
     * Done event handler
     */
    @Override
    public final void onDone(final String requestType)
    {
        final MainActivity mainActivity = activity;
        // requestType is not read: every done event posts MainActivityTask action 2, which starts
        // account deletion.
        mainActivity.runOnUiThread(new MainActivityTask(mainActivity, 2));
    }
}
