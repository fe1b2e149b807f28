/*
 * Callback object used for coin purchases, chat deletion and upload rescheduling, with kind
 * picking the branch and owner, payload and amount read differently for each use. onPurchaseResult
 * credits purchased coins to the locally stored profile and then asks the billing client to
 * consume the purchase token. OnItemSelected deletes a chat on the server and drops its row from
 * the adapter, and execute reschedules a delivery. amount is a coin count for purchases, a row
 * position for chats and the previous attempt number for rescheduling.
 */
package app.transport.runtime;

import android.content.Context;


import com.android.billingclient.api.Purchase;
import com.pelvidor.app.activity.CoinsActivity;
import com.pelvidor.app.activity.MainActivity;
import com.pelvidor.app.model.Profile;
import com.pelvidor.app.plugin.PAlert;

import androidx.appcompat.app.AppCompatActivity;
import app.callback.CompletionListener;
import app.callback.ProfileApi;
import app.callback.ProfileCallback;
import app.handlers.CoinsBillingListener;
import app.identity.AppSession;
import app.ui.ChatUserAdapter;

import billing.ConsumeRequest;
import delivery.DeliveryContext;
import guard.GuardedWork;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.Util;
import listeners.ChangeCallback;

public final class PurchaseCallback implements GuardedWork, CompletionListener, PAlert.OnItemSelected {
    public final int amount;
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * Kind 1 expects a CoinsActivity owner with a Purchase payload; any other kind expects a
     * MainActivity owner with a token string.
     */
    public PurchaseCallback(AppCompatActivity baseActivity, int amount, Object payload, int kind) {
        this.kind = kind;
        this.owner = baseActivity;
        this.amount = amount;
        this.payload = payload;
    }

    @Override // com.pelvidor.app.plugin.PAlert.OnItemSelected
    public final void OnItemSelected(String selection) {
        ChatUserAdapter chatUserAdapter = (ChatUserAdapter) this.owner;
        Profile profile = (Profile) this.payload;
        chatUserAdapter.getClass();
        // Only the exact label "Delete Chat" acts; any other selection leaves the chat and the
        // list unchanged.
        if (selection.equals("Delete Chat")) {
            String profileId = profile.get_id();
            ProfileApi profileApi = chatUserAdapter.helper;
            profileApi.getClass();
            Request.Builder httpRequestBuilder = new Request.Builder();
            httpRequestBuilder.url("https://backend.example/api/chat_user?profileId=" + profileId);
            AppSession.getVariantA().getClass();
            httpRequestBuilder.addHeader("Authorization", AppSession.getStoredToken(chatUserAdapter.context));
            httpRequestBuilder.method("DELETE", Util.EMPTY_REQUEST);
            Request request = httpRequestBuilder.build();
            OkHttpClient httpClient = profileApi.client;
            // The request is only enqueued, and the row is removed right after, so the list
            // changes before the server answers.
            httpClient.newCall(request).enqueue(new ProfileCallback(profileApi, 4));
            // Here amount is the row position set by the chat-row constructor.
            chatUserAdapter.items.remove(this.amount);
            chatUserAdapter.refresh();
        }
    }

    public final void onPurchaseResult(boolean success) {
        int kind = this.kind;
        int amount = this.amount;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 1:
                CoinsActivity coinsActivity = (CoinsActivity) owner;
                Purchase purchase = (Purchase) payload;
                int requestCode = CoinsActivity.REQUEST_CODE;
                coinsActivity.getClass();
                if (success) {
                    AppSession session = AppSession.getVariantA();
                    Context applicationContext = coinsActivity.getApplicationContext();
                    session.getClass();
                    Profile storedProfile = AppSession.getStoredProfile(applicationContext);
                    if (storedProfile != null) {
                        // Coins are added only when a profile is stored; for example, 50 coins
                        // plus an amount of 100 gives 150. The save below runs in either case.
                        storedProfile.setCoins(storedProfile.getCoins() + amount);
                    }
                    AppSession session2 = AppSession.getVariantA();
                    Context applicationContext2 = coinsActivity.getApplicationContext();
                    session2.getClass();
                    AppSession.saveProfile(applicationContext2, storedProfile);
                    // The coins are saved before the token is checked, so a purchase with no token
                    // still credits the coins and then throws IllegalArgumentException without
                    // consuming it.
                    String purchaseToken = purchase.b();
                    if (purchaseToken != null) {
                        ConsumeRequest consumeRequest = new ConsumeRequest();
                        consumeRequest.purchaseToken = purchaseToken;
                        CoinsBillingListener coinsBillingListener = new CoinsBillingListener(coinsActivity);
                        coinsActivity.billingClient.b(consumeRequest, coinsBillingListener);
                        return;
                    }
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                return;
            default:
                MainActivity mainActivity = (MainActivity) owner;
                String token = (String) payload;
                int defaultCode = MainActivity.defaultCode;
                mainActivity.getClass();
                if (success) {
                    AppSession session3 = AppSession.getVariantA();
                    Context applicationContext3 = mainActivity.getApplicationContext();
                    session3.getClass();
                    Profile storedProfile2 = AppSession.getStoredProfile(applicationContext3);
                    if (storedProfile2 != null) {
                        storedProfile2.setCoins(storedProfile2.getCoins() + amount);
                    }
                    AppSession session4 = AppSession.getVariantA();
                    Context applicationContext4 = mainActivity.getApplicationContext();
                    session4.getClass();
                    AppSession.saveProfile(applicationContext4, storedProfile2);
                    // Same flow as kind 1, except that the token comes straight from payload and
                    // the consume result goes to a ChangeCallback instead of the activity's
                    // billing listener.
                    if (token != null) {
                        ConsumeRequest consumeRequest2 = new ConsumeRequest();
                        consumeRequest2.purchaseToken = token;
                        ChangeCallback changeCallback = new ChangeCallback(14);
                        mainActivity.billingClient.b(consumeRequest2, changeCallback);
                        return;
                    }
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                return;
        }
    }

    @Override // guard.GuardedWork
    public final Object execute() {
        EventUploader uploader = (EventUploader) this.owner;
        DeliveryContext context = (DeliveryContext) this.payload;
        ((DefaultUploadScheduler) uploader.scheduler).schedule(context, this.amount + 1, false);
        return null;
    }

    /**
     * Chat-row constructor: kind is fixed at 3 and amount holds the row position that
     * OnItemSelected removes.
     */
    public PurchaseCallback(ChatUserAdapter chatUserAdapter, Profile profile, int position) {
        this.kind = 3;
        this.owner = chatUserAdapter;
        this.payload = profile;
        this.amount = position;
    }
}
