/*
 * Handles taps on profile cells. Action 0 opens UserActivity directly unless the adapter is
 * limited and the user is not subscribed. In that case it shows a coin-access dialog when the
 * stored config allows coin access, and otherwise opens SubscribeActivity. The dialog's access
 * button creates a second listener with action 1. That listener closes the dialog and, if the
 * stored profile holds at least 100 coins, charges them, saves the lowered balance and opens the
 * profile; otherwise it sends the user to CoinsActivity. The dialog is kept on the adapter so that
 * the action-1 listener can reach it.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvidor.app.R;
import com.pelvidor.app.activity.CoinsActivity;
import com.pelvidor.app.activity.SubscribeActivity;
import com.pelvidor.app.activity.UserActivity;
import com.pelvidor.app.model.Profile;
import com.pelvidor.app.plugin.PText;
import com.pelvidor.app.plugin.Subscription;

import app.callback.ProfileApi;
import app.handlers.ActivityClickListener;
import app.identity.AppSession;

public final class ProfileClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileAdapter adapter;
    public final Profile profile;

    public ProfileClickListener(ProfileAdapter adapter, Profile profile, int action) {
        this.action = action;
        this.adapter = adapter;
        this.profile = profile;
    }

    @Override
    public final void onClick(View view) {

        final Profile profile = this.profile;
        ProfileAdapter adapter = this.adapter;

        // action 0 opens the profile, any other action buys one-time access with coins
        switch (this.action) {

            case 0:


                boolean limited = adapter.limited;

                final Context context = adapter.context;
                Intent intent;

                // Adapters that are not limited skip every check and open the profile directly.
                if (limited) {

                    // Subscribed users also go straight to the profile.
                    if (!Subscription.subscribed(context)) {

                        AppSession.getVariantA();

                        if (AppSession.getStoredConfig(context).getPremiumAccessWithCoins()) {

                            // Density converts dp to pixels, and adding 0.5 before the int cast
                            // rounds to nearest. For example, at density 1.33 a height of 260 dp
                            // is 345.8, which becomes 346 pixels rather than 345.
                            float scale = context.getResources().getDisplayMetrics().density;

                            // A new Dialog is made on each tap and replaces the adapter's
                            // reference to any earlier one.
                            adapter.dialog = new Dialog(context);
                            adapter.dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_coin_access_background);
                            // Android requires window features to be requested before content is
                            // added, so this must stay ahead of addContentView.
                            adapter.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                            LayoutInflater inflater = LayoutInflater.from(context);
                            View layout = inflater.inflate(R.layout.dialog_coin_access, null);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (280 * scale + 0.5f), (int) (260 * scale + 0.5f));
                            adapter.dialog.addContentView(layout, layoutParams);
                            layout.setBackgroundResource(R.drawable.dialog_coin_access_background);

                            TextView txt = layout.findViewById(R.id.txt_get_access_info);
                            String info = "Get one time access for<100>Coins";
                            PText reader = PText.getInstance();
                            txt.setText(reader.bold(info));

                            Button button = layout.findViewById(R.id.btn_get_access);
                            // The action-1 listener shares this adapter, which is how it finds
                            // adapter.dialog to close it.
                            button.setOnClickListener(new ProfileClickListener(adapter, profile, 1));

                            button = layout.findViewById(R.id.btn_unlimited_access);
                            button.setOnClickListener(new ActivityClickListener(8, adapter));

                            if (!adapter.dialog.isShowing()) {
                                adapter.dialog.show();
                            }

                            // Leaving the switch here means SubscribeActivity opens only when coin
                            // access is turned off in the config.
                            break;

                        }

                        intent = new Intent(context, SubscribeActivity.class);
                        context.startActivity(intent);

                        break;

                    }

                    intent = new Intent(context, UserActivity.class);
                    // The profile travels as an intent extra for UserActivity to read.
                    intent.putExtra("profile", profile);
                    context.startActivity(intent);

                    break;

                }

                intent = new Intent(context, UserActivity.class);
                intent.putExtra("profile", profile);
                context.startActivity(intent);

                break;

            default:

                // Only the dialog's button creates an action-1 listener, and that happens after
                // adapter.dialog is assigned, so it is set by the time this runs.
                Dialog dialog = adapter.dialog;

                if (dialog.isShowing()) {
                    if (dialog != null) {
                        dialog.cancel();
                        adapter.dialog.dismiss();
                    }
                }

                Context context1 = adapter.context;

                AppSession.getVariantA();
                Context applicationContext = context1.getApplicationContext();
                Profile profile1 = AppSession.getStoredProfile(applicationContext);

                // Exactly 100 coins is enough. A balance of 100 leaves 0, while 99 leads to the
                // CoinsActivity branch.
                if (profile1.getCoins() >= 100) {

                    new ProfileApi().chargeCoins(context1, 100);

                    AppSession.getVariantA();
                    // The stored profile is read again, lowered by 100 and saved, so later checks
                    // see the new balance without a refresh.
                    profile1 = AppSession.getStoredProfile(context1.getApplicationContext());
                    profile1.setCoins(profile1.getCoins() - 100);

                    AppSession.getVariantA();
                    AppSession.saveProfile(context1.getApplicationContext(), profile1);

                    Toast.makeText(context1, "-100 Coins", Toast.LENGTH_LONG).show();

                    Intent intent1 = new Intent(context1, UserActivity.class);
                    intent1.putExtra("profile", profile);
                    context1.startActivity(intent1);

                    break;

                }

                // Reached only when the balance is below 100.
                Toast.makeText(context1, "Get Unlimited Access", Toast.LENGTH_LONG).show();

                Intent intent1 = new Intent(context1, CoinsActivity.class);
                intent1.putExtra("SubscribeActivity", true);
                context1.startActivity(intent1);

        }

    }

}
