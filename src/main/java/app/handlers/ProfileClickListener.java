/*
 * Handles every clickable control on the profile screen, with the index chosen when the listener
 * is attached. Most branches simply open another screen. The like and view branches check
 * subscription status and the stored config before opening anything. The feature branch checks the
 * coin balance, disables the feature button and sends an authorised request on the loader's HTTP
 * client, whose reply ProfileCallback handles with code 7.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelvidor.app.activity.CoinsActivity;
import com.pelvidor.app.activity.CommentActivity;
import com.pelvidor.app.activity.LikeActivity;
import com.pelvidor.app.activity.PhotoActivity;
import com.pelvidor.app.activity.ProfileActivity;
import com.pelvidor.app.activity.ProfileViewActivity;
import com.pelvidor.app.activity.SettingsActivity;
import com.pelvidor.app.activity.SubscribeActivity;
import com.pelvidor.app.activity.UpdateProfileActivity;
import com.pelvidor.app.activity.account.MySocialAccountActivity;
import com.pelvidor.app.plugin.Subscription;

import app.callback.ProfileApi;
import app.callback.ProfileCallback;
import app.identity.AppSession;
import okhttp3.OkHttpClient;
import okhttp3.Request;

// Click Listener of Profile Activity
public final class ProfileClickListener implements View.OnClickListener {

    /**
     * Several values share behaviour: 2 and 14 open likes, 4 and 12 open views, 3 and 13 open
     * comments, 5 to 7 open social accounts, and any value below 0 or above 14 takes the default
     * branch.
     */
    public final int index;
    public final ProfileActivity activity;

    @Override
    public final void onClick(View v) {
        Intent intent;
        switch (index) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.startActivity(new Intent(activity.getApplicationContext(), UpdateProfileActivity.class));
                break;
            case 2:
                // Access order: subscribers go straight in; otherwise, if the config allows
                // premium access with coins, the coin dialog is shown and nothing is started;
                // otherwise the subscribe screen opens.
                if (Subscription.subscribed(activity.getApplicationContext())) {
                    intent = new Intent(activity.getApplicationContext(), LikeActivity.class);
                } else {
                    if (AppSession.getVariantA().getStoredConfig(activity.getApplicationContext()).getPremiumAccessWithCoins()) {
                        activity.showCoinAccessDialog("Like");
                        // This break leaves the switch before startActivity, since intent is not
                        // assigned on this path.
                        break;
                    } else {
                        intent = new Intent(activity.getApplicationContext(), SubscribeActivity.class);
                    }
                }
                activity.startActivity(intent);
                break;
            case 3:
                // The viewed profile is passed under the userProfile key.
                intent = new Intent(activity.getApplicationContext(), CommentActivity.class);
                intent.putExtra("userProfile", activity.profile);
                activity.startActivity(intent);
                break;
            case 4:
                if (Subscription.subscribed(activity.getApplicationContext())) {
                    intent = new Intent(activity.getApplicationContext(), ProfileViewActivity.class);
                } else {
                    if (AppSession.getVariantA().getStoredConfig(activity.getApplicationContext()).getPremiumAccessWithCoins()) {
                        activity.showCoinAccessDialog("View");
                        break;
                    } else {
                        intent = new Intent(activity.getApplicationContext(), SubscribeActivity.class);
                    }
                }
                activity.startActivity(intent);
                break;
            case 5:
            case 6:
            case 7:
                // Three separate controls all lead to the same social account screen.
                activity.startActivity(new Intent(activity.getApplicationContext(), MySocialAccountActivity.class));
                break;
            case 8:
                activity.startActivity(new Intent(activity.getApplicationContext(), CoinsActivity.class));
                break;
            case 9:
                activity.startActivity(new Intent(activity.getApplicationContext(), SettingsActivity.class));
                break;
            case 10:
                // This uses the coin count on the activity's profile field, not the stored session
                // profile; for example, 199 coins opens the coins screen and 200 sends the
                // request.
                if (activity.profile.getCoins() < 200) {
                    Toast.makeText(activity.getApplicationContext(), "You need 200 Coins to get featured.", Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(activity.getApplicationContext(), CoinsActivity.class));
                } else {
                    //We need to have 200 coins
                    Toast.makeText(activity.getApplicationContext(), "Please wait...", Toast.LENGTH_SHORT).show();
                    // The button stays disabled while the request is in flight;
                    // FeatureResultRunnable re-enables it only on failure.
                    activity.btnGetFeatured.setEnabled(false);
                    ProfileApi loader = activity.loader;
                    // The callback is set before the call is queued, so it is already on the
                    // loader when the asynchronous reply is handled.
                    loader.callbacks.featureCallback = new ProfileUpdateCallback(activity);
                    Context applicationContext = activity.getApplicationContext();
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url("https://backend.example/api/profile/feature");
                    // The stored session token is sent unchanged as the Authorization header
                    // value.
                    requestBuilder.header("Authorization", AppSession.getVariantA().getStoredToken(applicationContext));
                    // No method was set on the builder, so OkHttp sends this request as a GET.
                    Request request = requestBuilder.build();
                    OkHttpClient client = loader.client;
                    // The value 7 tells ProfileCallback which handler on the loader gets the
                    // response.
                    client.newCall(request).enqueue(new ProfileCallback(loader, 7));
                }
                break;
            case 11:
                intent = new Intent(activity.getApplicationContext(), PhotoActivity.class);
                // The photo screen receives the profile image by its URL, with isUrl set to true.
                intent.putExtra("imageUrl", activity.profile.getImageUrl());
                intent.putExtra("isUrl", true);
                activity.startActivity(intent);
                break;
            case 12:
                if (Subscription.subscribed(activity.getApplicationContext())) {
                    intent = new Intent(activity.getApplicationContext(), ProfileViewActivity.class);
                } else {
                    if (AppSession.getVariantA().getStoredConfig(activity.getApplicationContext()).getPremiumAccessWithCoins()) {
                        activity.showCoinAccessDialog("View");
                        break;
                    } else {
                        intent = new Intent(activity.getApplicationContext(), SubscribeActivity.class);
                    }
                }
                activity.startActivity(intent);
                break;
            case 13:
                intent = new Intent(activity.getApplicationContext(), CommentActivity.class);
                intent.putExtra("userProfile", activity.profile);
                activity.startActivity(intent);
                break;
            case 14:
                if (Subscription.subscribed(activity.getApplicationContext())) {
                    intent = new Intent(activity.getApplicationContext(), LikeActivity.class);
                } else {
                    if (AppSession.getVariantA().getStoredConfig(activity.getApplicationContext()).getPremiumAccessWithCoins()) {
                        activity.showCoinAccessDialog("Like");
                        break;
                    } else {
                        intent = new Intent(activity.getApplicationContext(), SubscribeActivity.class);
                    }
                }
                activity.startActivity(intent);
                break;
            default:
                // The default branch closes the coin-access dialog if it is showing, then opens
                // the subscribe screen.
                if (activity.coinDialog.isShowing() && activity.coinDialog != null) {
                    activity.coinDialog.cancel();
                    activity.coinDialog.dismiss();
                }
                activity.startActivity(new Intent(activity.getApplicationContext(), SubscribeActivity.class));
        }
    }

    public ProfileClickListener(ProfileActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}
