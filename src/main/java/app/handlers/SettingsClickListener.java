/*
 * Routes taps on the settings screen to one action, chosen by an integer code. The codes cover
 * going back, logging out, opening the coins, blocked and account screens, opening four web pages
 * in the browser, rating the app and sharing. Logout sends a server request and also clears the
 * local session, without waiting for the reply.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.callback.ProfileApi;
import app.callback.RequestCallback;
import app.identity.AppSession;
import com.pelvidor.app.activity.BlockedActivity;
import com.pelvidor.app.activity.CoinsActivity;
import com.pelvidor.app.activity.MyAccountActivity;
import com.pelvidor.app.activity.SettingsActivity;
import com.pelvidor.app.activity.StartActivity;
import com.pelvidor.app.plugin.PRateUs;
import com.pelvidor.app.plugin.PWeb;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class SettingsClickListener implements View.OnClickListener
{
    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        switch (action)
        {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
            {
                // The logout request is built before ProfileApi.logout runs, so the Authorization
                // header still carries the stored token.
                Context applicationContext = activity.getApplicationContext();
                ProfileApi api = activity.apiClient;
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url("https://app-server.example/api/user/logout");
                requestBuilder.addHeader("Authorization", AppSession.getStoredToken(applicationContext));
                Request request = requestBuilder.build();
                OkHttpClient client = api.client;
                // The request is only enqueued; the local logout and the move to StartActivity
                // happen at once, whatever the server replies.
                client.newCall(request).enqueue(new RequestCallback(api, 13));
                ProfileApi.logout(activity.getApplicationContext());
                Intent intent = new Intent(activity.getApplicationContext(), StartActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP drops any activities above an existing StartActivity in
                // the task, so Back does not return to the logged-in screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            }
            case 2:
                activity.startActivity(new Intent(activity.getApplicationContext(), CoinsActivity.class));
                break;
            case 3:
                activity.startActivity(new Intent(activity.getApplicationContext(), BlockedActivity.class));
                break;
            case 4:
                activity.startActivity(new Intent(activity.getApplicationContext(), MyAccountActivity.class));
                break;
            case 5:
                // Codes 5 to 8 each open one fixed server page (FAQ, my data, terms of service,
                // privacy) through PWeb.
                PWeb.openURL(activity.getApplicationContext(), "https://app-server.example/faq");
                break;
            case 6:
                PWeb.openURL(activity.getApplicationContext(), "https://app-server.example/mydata");
                break;
            case 7:
                PWeb.openURL(activity.getApplicationContext(), "https://app-server.example/tos");
                break;
            case 8:
                PWeb.openURL(activity.getApplicationContext(), "https://app-server.example/privacy");
                break;
            case 9:
                // Unlike CoinsClickListener, this reads the token from AppSession.getStoredToken
                // rather than from getVariantA().
                PRateUs.init(activity, "https://play.google.com/store/apps/details?id=com.pelvidor.app",
                        "https://app-server.example/api/feedback", "How do you rate us?", "Thanks",
                        "Please let us know how we can improve.", "Feedback", "Send Feedback", "Cancel",
                        AppSession.getStoredToken(activity.getApplicationContext()), 0, "Thanks", "We have received your feedback.");
                break;
            default:
            {
                // Any code other than 0 to 9 shares the same fixed invitation text as the coins
                // screen, through a chooser.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "Friends on Snapchat, Kik and Instagram\nhttps://app-server.example");
                activity.startActivity(Intent.createChooser(intent, "Share"));
                break;
            }
        }
    }
}
