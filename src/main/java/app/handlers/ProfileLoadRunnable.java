/*
 * Decides what the main screen does once the user's profile and app config have loaded. A
 * successful load of an incomplete profile opens the completion screen. Otherwise a missing
 * profile is fetched again. A present profile is stored with the config, tagged in OneSignal and
 * possibly used for a referral request, and then the age, badge, title and update checks run. The
 * method may then open the social-account or subscription screen or stay put, and several branches
 * return early without navigating.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelvidor.app.activity.CompleteActivity;
import com.pelvidor.app.activity.MainActivity;
import com.pelvidor.app.activity.SubscribeActivity;
import com.pelvidor.app.activity.account.MySocialAccountActivity;
import com.pelvidor.app.model.Config;
import com.pelvidor.app.model.Profile;
import com.pelvidor.app.plugin.PCountry;
import com.pelvidor.app.plugin.PDate;
import com.pelvidor.app.plugin.Subscription;
import com.onesignal.OneSignal;

import java.util.Arrays;
import java.util.List;

import app.callback.ProfileApi;
import app.callback.ProfileCallback;
import app.identity.AppSession;
import app.transport.runtime.ListItemRunnable;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class ProfileLoadRunnable implements Runnable
{
    /**
     * Main activity
     */
    public final MainActivity   activity;

    /**
     * Request success flag
     */
    public final Boolean        success;

    /**
     * Profile completed flag
     */
    public final Boolean        completed;

    /**
     * User profile
     */
    public final Profile        profile;

    /**
     * Profile config
     */
    public final Config         config;

    /**
     * Constructor
     * @param mainActivity Main activity
     * @param operationSuccess Operation success flag
     * @param profileCompleted Flag indicating if profile is completed
     * @param userProfile User's profile
     * @param profileConfig Profile config
     */
    public ProfileLoadRunnable(final MainActivity mainActivity,
                               final Boolean operationSuccess,
                               final Boolean profileCompleted,
                               final Profile userProfile,
                               final Config profileConfig)
    {
        activity  = mainActivity;
        success   = operationSuccess;
        completed = profileCompleted;
        profile   = userProfile;
        config    = profileConfig;
    }

    /**
     * Updates UI
     */
    @Override public final void run()
    {
        Intent intent;
        final MainActivity mainActivity = activity;

        // When success is false, the completion screen is skipped even for an incomplete profile,
        // and any profile that came back is handled as usual.
        if(success && !completed)
        {
            intent = new Intent(mainActivity.getApplicationContext(), CompleteActivity.class);
        }
        else
        {
            final Profile userProfile = profile;

            // A null profile starts a fresh load with a MainCallbacks of action 2, whose
            // onProfileLoaded posts a new ProfileLoadRunnable with the reloaded result.
            if(userProfile == null)
            {
                // Initialize profile loader callbacks
                final ProfileApi loader = mainActivity.loader;
                loader.callbacks.profileConfigCallback = new MainCallbacks(mainActivity, 2);
                loader.getMyProfile(mainActivity.getApplicationContext());
                return;
            }

            // Saved first because the EU age check below reads the profile back from AppSession
            // rather than using userProfile.
            AppSession.saveProfile(mainActivity.getApplicationContext(), userProfile);

            // Save config
            final String configJson = new Gson().toJson(config);
            mainActivity.getApplicationContext().getSharedPreferences("my_preferences", Context.MODE_PRIVATE).edit()
                    .putString("app_info", configJson).apply();

            // Save profile id
            mainActivity.getApplicationContext().getSharedPreferences("my_preferences", Context.MODE_PRIVATE).edit()
                    .putString("profile_id", userProfile.get_id()).apply();

            // Tag OneSignal profile id
            OneSignal.sendTag("profileId", userProfile.get_id());

            // Only a profile with an empty referredBy sends the referral request, carrying the
            // referrer_url saved in play_referrer_prefs, or an empty value when that preference is
            // missing.
            if(userProfile.getReferredBy().equals(""))
            {
                final ProfileApi loader = mainActivity.loader;
                final Context context = mainActivity.getApplicationContext();
                final String referrerUrl = mainActivity.getApplicationContext()
                        .getSharedPreferences("play_referrer_prefs", Context.MODE_PRIVATE).getString("referrer_url", "");

                // Referral request
                final Request.Builder builder = new Request.Builder();
                builder.url("https://api-server.example/api/profile/referral?affiliateId=" + referrerUrl);
                builder.addHeader("Authorization", AppSession.getStoredToken(context));
                final Request request = builder.build();
                final OkHttpClient client = loader.client;
                // The request runs asynchronously, and its result goes to a ProfileCallback with
                // action 0; the checks below do not wait for it.
                client.newCall(request).enqueue(new ProfileCallback(loader, 0));
            }

            // Block users under 16 in the EU
            boolean blocked = false;
            String country = AppSession.getStoredProfile(mainActivity.getApplicationContext()).getCountry();

            List<String> euCountries = Arrays.asList(PCountry.EU_COUNTRY_ARRAY_LIST);
            // Only countries listed in PCountry.EU_COUNTRY_ARRAY_LIST get the age check, and
            // contains needs an exact match with an entry.
            if(euCountries.contains(country))
            {
                final PDate pDate = PDate.getInstance();

                // Check age
                if(pDate.milliSecondToAge(AppSession.getStoredProfile(mainActivity.getApplicationContext()).getBirthday()) < 16)
                {
                    blocked = true;
                    mainActivity.alert.setOnListItemSelected(new MainCallbacks(mainActivity, 6));
                    // Because the dialog is not cancelable, it can't be dismissed with back; the
                    // blocked flag then stops every later check and any navigation.
                    mainActivity.alert.setCancelable(false);
                    mainActivity.alert.showList("You must be 16 years or older to use this app.", new String[]{"I understand"});
                }
            }

            if(blocked)
                return;

            // Enable notification badge
            if(!userProfile.isFeatured() || userProfile.getBio().equals("") || userProfile.getImageUrl().equals("") || userProfile.getCoins() < 100)
            {
                mainActivity.dotViewProfile.setVisibility(View.VISIBLE);
            }
            else
            {
                mainActivity.dotViewProfile.setVisibility(View.GONE);
            }

            if(Subscription.subscribed(mainActivity.getApplicationContext()))
                mainActivity.txtTitle.setText("Make Friends Premium");
            else
                mainActivity.txtTitle.setText("Make Friends");

            // Force app update
            if(!config.getPackageName().equals(mainActivity.getApplicationContext().getPackageName()) || 5 < config.getVersionCode())
            {
                String title = config.getTitle();
                String message = config.getMessage();
                String url = config.getGooglePlayUrl();
                mainActivity.alert.setCancelable(false);
                // OK on the non-cancelable selector goes to ListItemRunnable with action 6 and the
                // config's Google Play URL, and the return skips navigation.
                mainActivity.alert.setOnItemSelected(new ListItemRunnable(mainActivity, 6, url));
                mainActivity.alert.showSelector(title, message, "", "OK");
                return;
            }

            // A profile with no accounts is sent to MySocialAccountActivity ahead of the
            // subscription check; a subscribed user with at least one account stays on the main
            // screen.
            if(userProfile.getAccountsCount() == 0)
            {
                intent = new Intent(mainActivity.getApplicationContext(), MySocialAccountActivity.class);
            }
            else if(!Subscription.subscribed(mainActivity.getApplicationContext()))
            {
                intent = new Intent(mainActivity.getApplicationContext(), SubscribeActivity.class);
            }
            else
            {
                return;
            }
        }

        // Reached only from a branch that assigned intent; every other path has already returned.
        mainActivity.startActivity(intent);
    }
}
