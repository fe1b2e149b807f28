/*
 * Robolectric tests of coin and subscription purchases, run against the test backend and the test
 * BillingClient. Every test signs up a fresh member with its own phone number and loads the main
 * screen, so the stored profile and settings exist before a purchase screen opens. Purchases come
 * from the billing client's test queue, which noPurchasesLeft empties after each test. Results are
 * checked in three places: the stored profile, the backend's answer for the member and the
 * backend's feedback list. Much of the work is asynchronous, so tests wait on a condition with
 * Members.waitFor before they assert.
 */
package com.pelvidor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import app.identity.AppSession;

import backend.BackendServer;

import billing.BillingClient;

import com.android.billingclient.api.Purchase;
import com.pelvidor.app.activity.CoinsActivity;
import com.pelvidor.app.activity.MainActivity;
import com.pelvidor.app.activity.MyAccountActivity;
import com.pelvidor.app.activity.MySubscriptionActivity;
import com.pelvidor.app.activity.SubscribeActivity;
import com.pelvidor.app.plugin.Subscription;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** B1-B4: the coins screen, the subscribe screen, purchases synced on the main screen, my subscription page. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /**
     * Runs after every test, so purchases queued by one test never reach the screens of the next.
     */
    @After
    public void noPurchasesLeft() {
        BillingClient.clearTestPurchases();
    }

    /** A signed-up member, signed in. */
    private static String member(String phone) {
        // Each test passes its own phone number, so it starts with a new member; the 0-coin and
        // no-subscription checks rely on that.
        String token = Members.signUp(phone, "Buyer " + phone, "Male", 25, "United States");
        // The returned token is what me() sends to read the backend's copy of this member.
        Members.signIn(token);
        return token;
    }

    /** The main screen, created: it has loaded my profile and settings and stored them; not yet resumed. */
    private static ActivityController<MainActivity> mainLoaded() {
        // Only create() is run, not start or resume; the B3 tests queue purchases first and then
        // resume the returned controller themselves.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
        // The other screens and storedCoins() read these stored copies, so nothing proceeds until
        // both are saved.
        Members.waitFor(() -> AppSession.getStoredProfile(RuntimeEnvironment.getApplication()) != null
                && AppSession.getStoredConfig(RuntimeEnvironment.getApplication()) != null);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return main;
    }

    private static Purchase purchase(String product, String token, boolean acknowledged) throws Exception {
        // A Purchase built from its JSON form; purchaseState 1 is read by the billing library as
        // purchased, and acknowledged tells whether the app still has to acknowledge it.
        return new Purchase(new JSONObject().put("productId", product).put("purchaseToken", token)
                .put("purchaseState", 1).put("acknowledged", acknowledged).toString(), "signature");
    }

    private static JSONObject me(String token) {
        // The backend's view of the member, read apart from the stored copy, so each check can
        // compare server state with the local one.
        return Members.call("https://api.backend.example/api/profile?profileId=me", token).optJSONObject("profile");
    }

    private static int storedCoins() {
        return AppSession.getStoredProfile(RuntimeEnvironment.getApplication()).getCoins();
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Gives the class name for an explicit intent, the URI string for a view intent, and null
        // when nothing was started; each call removes the intent it returns.
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    /** Types into the open text dialog and presses its positive button. */
    private static void answer(String text) {
        // The text field is taken as child 0 of the dialog's view; answer("") presses the button
        // with the field left empty.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    // B1

    @Test
    public void coinsScreenBuysAPack() throws Exception {
        String token = member("+15550701001");
        mainLoaded();
        // The queued purchase matches the 600 pack clicked below and is already acknowledged.
        BillingClient.setTestPurchase(purchase("com.pelvidor.app.600", "tok-600", true));
        CoinsActivity coins = Robolectric.buildActivity(CoinsActivity.class).setup().get();
        assertEquals("You have 0 Coins", coins.coinsText.getText().toString());
        // The pack rows act only once their product details have loaded, so the click waits for
        // product600.
        Members.waitFor(() -> coins.product600 != null);

        coins.findViewById(R.id.linearLayout_600_coins).performClick();
        Members.waitFor(() -> MainActivity.class.getName().equals(next(coins)));
        assertEquals(600, me(token).optInt("coins"));
        assertEquals(600, storedCoins());
        // An empty queue shows the coin purchase was consumed, not merely acknowledged.
        assertTrue(BillingClient.getTestPurchases().isEmpty());
    }

    @Test
    public void buyingWithoutAPurchaseCreditsNothing() throws Exception {
        String token = member("+15550701002");
        mainLoaded();
        // The only queued purchase is for the 600 pack while the 200 pack is bought; the checks
        // expect no credit and no screen change.
        BillingClient.setTestPurchase(purchase("com.pelvidor.app.600", "tok-other", true));
        CoinsActivity coins = Robolectric.buildActivity(CoinsActivity.class).setup().get();
        Members.waitFor(() -> coins.product200 != null);

        coins.findViewById(R.id.linearLayout_200_coins).performClick();
        // The condition holds at once; the assertions after it expect that nothing was started or
        // credited.
        Members.waitFor(() -> true);
        assertNull(next(coins));
        assertEquals(0, me(token).optInt("coins"));
        assertEquals(0, storedCoins());
    }

    @Test
    public void aPendingPurchaseIsNotCredited() throws Exception {
        String token = member("+15550701011");
        mainLoaded();
        // purchaseState 4 is read by the billing library as pending.
        BillingClient.setTestPurchase(new Purchase(new JSONObject().put("productId", "com.pelvidor.app.1000")
                .put("purchaseToken", "tok-pending").put("purchaseState", 4).toString(), "signature"));
        CoinsActivity coins = Robolectric.buildActivity(CoinsActivity.class).setup().get();
        Members.waitFor(() -> coins.product1000 != null);

        coins.findViewById(R.id.linearLayout_1000_coins).performClick();
        Members.waitFor(() -> true);
        assertNull(next(coins));
        assertEquals(0, me(token).optInt("coins"));
        // The pending purchase is still queued: it was neither consumed nor credited.
        assertEquals(1, BillingClient.getTestPurchases().size());
    }

    @Test
    public void coinsReportIsSentAsFeedback() {
        member("+15550701003");
        mainLoaded();
        CoinsActivity coins = Robolectric.buildActivity(CoinsActivity.class).setup().get();
        int before = BackendServer.feedback().size();

        coins.findViewById(R.id.linearLayout_did_not_receive_coins).performClick();
        // The first dialog is answered with empty text before the report button opens a second
        // one.
        answer("");
        coins.findViewById(R.id.btn_report).performClick();
        answer("No coins after paying, me@example.com");
        Members.waitFor(() -> BackendServer.feedback().size() > before
                && "Thanks".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        // Exactly one new entry is expected, the typed report of type "Coin"; the empty answer
        // adds none.
        assertEquals(before + 1, BackendServer.feedback().size());
        assertEquals("Coin", BackendServer.feedback().get(before).get("type"));
        assertEquals("No coins after paying, me@example.com", BackendServer.feedback().get(before).get("feedback"));
    }

    @Test
    public void rateUsAndShare() {
        member("+15550701004");
        mainLoaded();
        CoinsActivity coins = Robolectric.buildActivity(CoinsActivity.class).setup().get();
        int before = BackendServer.feedback().size();

        coins.findViewById(R.id.linearLayout_rate_us).performClick();
        // Five stars leads to the store page; next() returns that link and no feedback is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate_star_5).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=YOUR_APP_ID", next(coins));

        coins.findViewById(R.id.linearLayout_rate_us).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate_star_2).performClick();
        // Two stars asks for a reason; the text becomes a feedback entry carrying the star count.
        answer("Too slow");
        Members.waitFor(() -> BackendServer.feedback().size() > before);
        assertEquals(2, BackendServer.feedback().get(before).get("star"));

        coins.findViewById(R.id.linearLayout_share).performClick();
        // Sharing goes through a chooser; the share intent itself is its EXTRA_INTENT.
        Intent chooser = shadowOf(coins).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Friends on Snapchat, Kik and Instagram\nhttps://app-server.example", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    // B2

    @Test
    public void subscribeScreenBuysTheMonthlyPlan() throws Exception {
        String token = member("+15550701005");
        mainLoaded();
        // This purchase is not yet acknowledged; the last assertion checks that the app
        // acknowledged it.
        BillingClient.setTestPurchase(purchase("com.pelvidor.sub.1month", "tok-month", false));
        SubscribeActivity subscribe = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        // The annual plan is preselected, so the monthly row has to be clicked before starting.
        assertEquals("annually", subscribe.selectedPlan);
        Members.waitFor(() -> subscribe.monthlyPlan != null);

        subscribe.findViewById(R.id.linearLayout_monthly_subscription).performClick();
        // The terms text follows the selected plan, so it now names the monthly price.
        assertTrue(subscribe.termsText.getText().toString().contains("$19.99"));
        subscribe.startButton.performClick();
        Members.waitFor(() -> MainActivity.class.getName().equals(next(subscribe)));
        double expiry = me(token).optDouble("subscriptionExpirationDate");
        // Expiry is about 30 days ahead: 30 × 86,400,000 ms = 2.592E9, with 60,000 ms (one minute)
        // allowed for the request's timing.
        assertEquals(System.currentTimeMillis() + 2.592E9, expiry, 60_000);
        assertTrue(Subscription.subscribed(subscribe));
        assertTrue(BillingClient.getTestPurchases().get(0).isAcknowledged());
    }

    @Test
    public void subscribeWithoutAPurchaseStaysUnpaid() {
        String token = member("+15550701006");
        mainLoaded();
        // Nothing is queued, so pressing start gets no purchase.
        SubscribeActivity subscribe = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        Members.waitFor(() -> subscribe.annualPlan != null);

        subscribe.startButton.performClick();
        Members.waitFor(() -> true);
        assertNull(next(subscribe));
        // An expiry of 0 means the backend holds no subscription.
        assertEquals(0, me(token).optDouble("subscriptionExpirationDate"), 0);
        assertFalse(Subscription.subscribed(subscribe));
    }

    @Test
    public void subscribeTermsAndReport() {
        member("+15550701007");
        mainLoaded();
        SubscribeActivity subscribe = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        int before = BackendServer.feedback().size();

        subscribe.termsText.performClick();
        // Item 0 of the terms dialog opens the terms page, which next() returns as a URI.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("https://app-server.example/tos", next(subscribe));

        subscribe.findViewById(R.id.btn_report).performClick();
        answer("Charged twice");
        Members.waitFor(() -> BackendServer.feedback().size() > before);
        // Same feedback list as the coins screen, told apart by its type.
        assertEquals("Subscription", BackendServer.feedback().get(before).get("type"));
    }

    // B3

    @Test
    public void mainScreenSyncsPurchasesOnResume() throws Exception {
        String token = member("+15550701008");
        ActivityController<MainActivity> main = mainLoaded();
        BillingClient.setTestPurchase(purchase("com.pelvidor.app.1000", "tok-1000", false));
        // Two unacknowledged purchases are queued before resume: a coin pack and the yearly plan.
        BillingClient.setTestPurchase(purchase("com.pelvidor.sub.1year", "tok-year", false));

        main.start().resume();
        // After the sync one purchase is left, the acknowledged subscription; the coin purchase
        // was consumed and the stored coins show 1000.
        Members.waitFor(() -> BillingClient.getTestPurchases().size() == 1
                && BillingClient.getTestPurchases().get(0).isAcknowledged() && storedCoins() == 1000);
        assertEquals("com.pelvidor.sub.1year", BillingClient.getTestPurchases().get(0).getSkus().get(0));
        assertEquals(1000, me(token).optInt("coins"));
        // Yearly expiry is now plus 3.1104E10 ms, which is 360 × 86,400,000 ms, again within one
        // minute.
        assertEquals(System.currentTimeMillis() + 3.1104E10, me(token).optDouble("subscriptionExpirationDate"), 60_000);
        assertTrue(Subscription.subscribed(RuntimeEnvironment.getApplication()));
        assertEquals("Subscription Activated", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainScreenRemovesTheSubscriptionWithoutAPurchase() {
        String token = member("+15550701009");
        // Sets a subscription on the backend about 1e9 ms (some 11.6 days) ahead, so the loaded
        // main screen stores the member as subscribed.
        Members.call("https://api.backend.example/api/profile/subscription/update", token,
                "subscriptionExpirationDate", "" + (System.currentTimeMillis() + 1e9), "purchase", "old");
        ActivityController<MainActivity> main = mainLoaded();
        assertTrue(Subscription.subscribed(RuntimeEnvironment.getApplication()));

        // Resuming with an empty purchase queue clears the subscription both locally and on the
        // backend, where expiry returns to 0.
        main.start().resume();
        Members.waitFor(() -> !Subscription.subscribed(RuntimeEnvironment.getApplication()));
        assertEquals(0, me(token).optDouble("subscriptionExpirationDate"), 0);
    }

    // B4

    @Test
    public void mySubscriptionPageLinksToManage() {
        member("+15550701010");
        mainLoaded();
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        account.findViewById(R.id.linearLayout_my_subscriptions).performClick();
        Intent page = shadowOf(account).getNextStartedActivity();
        assertEquals(MySubscriptionActivity.class.getName(), page.getComponent().getClassName());

        // The subscription page is built from the very intent the account screen started.
        MySubscriptionActivity mine = Robolectric.buildActivity(MySubscriptionActivity.class, page).setup().get();
        mine.findViewById(R.id.btn_manage_subscriptions).performClick();
        Intent manage = shadowOf(mine).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, manage.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", manage.getDataString());
    }
}
