/*
 * Dispatches clicks for several screens and list adapters through one class. The index picks the
 * branch, the target is cast to the activity or adapter that branch expects, and the argument
 * carries the clicked item or a name. A branch starts another activity, shows a confirmation
 * selector whose choice goes to a runnable or listener, or returns a result to the calling
 * activity. All casts happen at click time, so the three constructor values must agree.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelvidor.app.activity.CoinsActivity;
import com.pelvidor.app.activity.CommentActivity;
import com.pelvidor.app.activity.LikeActivity;
import com.pelvidor.app.activity.ProfileActivity;
import com.pelvidor.app.activity.ProfileViewActivity;
import com.pelvidor.app.activity.UserActivity;
import com.pelvidor.app.activity.account.NewAccountActivity;
import com.pelvidor.app.model.Block;
import com.pelvidor.app.model.Like;
import com.pelvidor.app.model.Profile;
import com.pelvidor.app.model.Views;
import com.pelvidor.app.model.account.Account;
import com.pelvidor.app.model.account.AccountRequest;

import app.callback.ProfileApi;
import app.ui.BlockedAdapter;
import app.ui.LikeAdapter;
import app.ui.ViewsAdapter;
import app.accounts.AccountAdapter;
import app.accounts.AccountRequestAdapter;
import app.accounts.DeleteAccountListener;
import adapter.LanguageAdapter;
import app.platform.PlatformIcons;
import app.transport.runtime.ListItemRunnable;
import app.identity.AppSession;

/* Generalised Click Listener for Activities and Adapters */
public final class MultiClickListener implements View.OnClickListener {

    /**
     * 0 spends coins to open a premium screen, 1 picks a platform, 2 asks to unblock, 3, 4 and 6
     * open a user profile, 5 asks to remove an account, and any other value returns a language.
     */
    public final int index;
    public final Object target;
    /**
     * Payload for the branch: a screen name, platform name, Block, Like, Views, Account,
     * AccountRequest or language string, matching the index.
     */
    public final Object argument;

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                ProfileActivity profileActivity = (ProfileActivity) target;
                String activityName = (String) argument;
                Intent intent;
                if (profileActivity.coinDialog.isShowing() && profileActivity.coinDialog != null) {
                    profileActivity.coinDialog.cancel();
                    profileActivity.coinDialog.dismiss();
                }
                // The balance must be at least 1000; with exactly 1000, the charge goes ahead and
                // the local balance drops to 0.
                if (AppSession.getVariantA().getStoredProfile(profileActivity.getApplicationContext()).getCoins() >= 1000) {
                    // The local copy is debited separately from this server call: the stored
                    // profile is read again, reduced by 1000 and saved.
                    new ProfileApi().chargeCoins(profileActivity.getApplicationContext(), 1000);
                    //Update Current Coin Balance
                    Profile myProfile = AppSession.getVariantA().getStoredProfile(profileActivity.getApplicationContext());
                    myProfile.setCoins(myProfile.getCoins() - 1000);
                    AppSession.getVariantA().saveProfile(profileActivity.getApplicationContext(), myProfile);
                    Toast.makeText(profileActivity.getApplicationContext(), "-1000 Coins", Toast.LENGTH_LONG).show();
                    switch (activityName) {
                        case "Comment":
                            intent = new Intent(profileActivity.getApplicationContext(), CommentActivity.class);
                            intent.putExtra("userProfile", profileActivity.profile);
                            break;
                        case "Like":
                            intent = new Intent(profileActivity.getApplicationContext(), LikeActivity.class);
                            break;
                        case "View":
                            intent = new Intent(profileActivity.getApplicationContext(), ProfileViewActivity.class);
                            break;
                        default:
                            return;
                    }
                } else {
                    Toast.makeText(profileActivity.getApplicationContext(), "Get Unlimited Access", Toast.LENGTH_LONG).show();
                    intent = new Intent(profileActivity.getApplicationContext(), CoinsActivity.class);
                    // No coins are charged on this path; CoinsActivity opens with the
                    // SubscribeActivity extra set to true.
                    intent.putExtra("SubscribeActivity", true);
                }
                profileActivity.startActivity(intent);
                break;
            case 1:
                NewAccountActivity newAccountActivity = (NewAccountActivity) target;
                String name = (String) argument;
                // The argument is the platform name, used both to look up the icon through
                // PlatformIcons and as the label text.
                newAccountActivity.platformIcon.setImageDrawable(newAccountActivity.getResources().getDrawable(PlatformIcons.getIcon(name)));
                newAccountActivity.platformText.setText(name);
                // Clearing the platform list and showing the rest of the form ends the platform
                // choice; focus then moves to the username field.
                newAccountActivity.platformList.removeAllViews();
                newAccountActivity.otherUi.setVisibility(View.VISIBLE);
                newAccountActivity.platformLayout.setVisibility(View.VISIBLE);
                newAccountActivity.usernameInput.requestFocus();
                break;
            case 2:
                BlockedAdapter blockedAdapter = (BlockedAdapter) target;
                Block block = (Block) argument;
                // The selector's choice is handled by a ListItemRunnable with code 7 that holds
                // this Block, so the unblock acts on the row that was clicked.
                blockedAdapter.alert.setOnItemSelected(new ListItemRunnable(blockedAdapter, 7, block));
                blockedAdapter.alert.showSelector("Unblock " + block.getProfile().getName(), "Do you want to unblock " + block.getProfile().getName() + "?", "Unblock", "Cancel");
                break;
            case 3:
                LikeAdapter likeAdapter = (LikeAdapter) target;
                Like like = (Like) argument;
                // Branches 3, 4 and 6 differ only in the item type; each opens UserActivity with
                // that item's profile.
                intent = new Intent(likeAdapter.context, UserActivity.class);
                intent.putExtra("profile", like.getProfile());
                likeAdapter.context.startActivity(intent);
                break;
            case 4:
                ViewsAdapter viewsAdapter = (ViewsAdapter) target;
                final Views views = (Views) argument;
                intent = new Intent(viewsAdapter.context, UserActivity.class);
                intent.putExtra("profile", views.getProfile());
                viewsAdapter.context.startActivity(intent);
                break;
            case 5:
                AccountAdapter accountAdapter = (AccountAdapter) target;
                Account account = (Account) argument;
                // The listener is bound to this row's account and set before the selector is
                // shown, so the Remove choice acts on that account.
                accountAdapter.alert.setOnItemSelected(new DeleteAccountListener(accountAdapter, account));
                accountAdapter.alert.showSelector("Remove Username", "Do you want to remove this Username?", "Remove", "Cancel");
                break;
            case 6:
                AccountRequestAdapter requestAdapter = (AccountRequestAdapter) target;
                AccountRequest request = (AccountRequest) argument;
                intent = new Intent(requestAdapter.context, UserActivity.class);
                intent.putExtra("profile", request.getProfile());
                requestAdapter.context.startActivity(intent);
                break;
            default:
                LanguageAdapter languageAdapter = (LanguageAdapter) target;
                String language = (String) argument;
                // An Intent with no component, used only to carry the chosen language; setResult
                // then finish returns it with RESULT_OK to the activity that started this one for
                // a result.
                intent = new Intent();
                intent.putExtra("language", language);
                languageAdapter.activity.setResult(Activity.RESULT_OK, intent);
                languageAdapter.activity.finish();
                break;
        }
    }

    public MultiClickListener(Object target, int index, Object argument) {
        this.index = index;
        this.target = target;
        this.argument = argument;
    }
}
