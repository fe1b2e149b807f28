/*
 * Drives the app's profile, social-account, settings and account screens under Robolectric against
 * the backend reached over HTTP, and checks both what each screen shows and what the server stored
 * afterwards. Each test first creates a fresh member with its own phone number through me, then
 * builds screens with Robolectric and drives them with clicks. Replies arrive asynchronously, so
 * tests poll with Members.waitFor, which idles the main looper, before asserting. Small helpers
 * read server state, follow started activities, lay out list rows and answer the image picker.
 */
package com.pelvidor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.identity.AppSession;

import backend.BackendServer;

import com.pelvidor.app.activity.CoinsActivity;
import com.pelvidor.app.activity.MyAccountActivity;
import com.pelvidor.app.activity.MySubscriptionActivity;
import com.pelvidor.app.activity.PhotoActivity;
import com.pelvidor.app.activity.ProfileActivity;
import com.pelvidor.app.activity.SettingsActivity;
import com.pelvidor.app.activity.StartActivity;
import com.pelvidor.app.activity.UpdateProfileActivity;
import com.pelvidor.app.activity.account.MySocialAccountActivity;
import com.pelvidor.app.activity.account.NewAccountActivity;
import com.pelvidor.app.activity.other.SelectCountryActivity;
import com.pelvidor.app.activity.other.SelectLanguageActivity;
import com.pelvidor.app.model.Profile;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** P1-P8: my profile, my social accounts and settings. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    /**
     * The application context; the "my_preferences" file written through it is the same one the
     * screens are started with.
     */
    private static Context app() { return RuntimeEnvironment.getApplication(); }

    /** Signs a member up and in, with the phone and dialling country stored as sign-in does, and loads the profile. */
    private static String me(String phone, String name, int age, String country) {
        // Phone and country go into preferences before signInWithProfile runs, so any screen built
        // afterwards finds them; the settings test expects this phone in its "Signed in as" line.
        String token = Members.signUp(phone, name, "Female", age, country);
        app().getSharedPreferences("my_preferences", Context.MODE_PRIVATE).edit()
                .putString("phone", phone).putString("country", country).commit();
        Members.signInWithProfile(token);
        return token;
    }

    /**
     * Reads the caller's own profile by token; optJSONObject answers null when the reply has no
     * "profile" object, which the logout test uses to see that the token no longer works.
     */
    private static JSONObject server(String token) {
        return Members.call("https://api.backend.example/api/profile?profileId=me", token).optJSONObject("profile");
    }

    /**
     * The account list reply is a bare JSON array, which Members.call wraps under "array"; its
     * length is the number of accounts the server holds.
     */
    private static int accounts(String token) {
        return Members.call("https://api.backend.example/api/account/", token).optJSONArray("array").length();
    }

    private static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so a second call would see the
        // next start, not this one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The activity is built from the started intent itself, so any extras the screen put on it
        // reach the new one.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static View row(RecyclerView list, int i) {
        // A RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at 1080 by 4000 first; a position outside that area has no holder and the call would
        // fail on null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * The most recent AlertDialog from any screen; tests compare it with one held earlier to tell
     * that a new alert appeared.
     */
    private static AlertDialog latestAlert() { return ShadowAlertDialog.getLatestAlertDialog(); }

    /**
     * String.valueOf turns a missing message into the text "null" instead of throwing, so the
     * assertion reports it.
     */
    private static String message(AlertDialog d) { return String.valueOf(shadowOf(d).getMessage()); }

    /** A photo file as a gallery app hands it back. */
    private static Uri photo(String name) throws IOException {
        File file = new File(app().getCacheDir(), name);
        // A 40 by 50 RGB JPEG written to the cache directory; its file Uri is what the screen
        // receives as the picked image.
        ImageIO.write(new BufferedImage(40, 50, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return Uri.fromFile(file);
    }

    /** Answers the picker the screen started (request 101) with a gallery image. */
    private static void pick(Activity a, String name) throws IOException {
        // Consumes the pending for-result start; if the screen started nothing, the next line
        // fails on null.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        assertEquals(101, asked.requestCode);
        // Robolectric does not run a gallery, so RESULT_OK with the photo Uri is delivered
        // straight to the screen's result handler.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(photo(name)));
    }

    // ---- P1 ----

    @Test
    public void myProfileShowsDetailsCountsAndAccounts() {
        String token = me("+15550501", "Ana", 25, "Spain");
        // Both accounts are added through the backend directly, not through the app, so only the
        // profile screen's reading of them is tested.
        Members.call("https://backend.example/api/account", token, "platform", "Snapchat", "username", "ana_s");
        Members.call("https://backend.example/api/account", token, "platform", "Instagram", "username", "ana_i");
        // Loads the profile again after the accounts exist, so what the app stores is fetched
        // after them.
        Members.signInWithProfile(token);
        ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The second account row turning visible shows the account reply has been applied, so the
        // text checks below see final values.
        Members.waitFor(() -> a.findViewById(R.id.relativeLayoutAccount2).getVisibility() == View.VISIBLE);
        assertEquals("Ana", text(a, R.id.txt_name));
        // signUp sets the birthday to now minus 25 years of 365 days and 30 more days, so the age
        // shown is 25 rather than 24.
        assertEquals("Female, 25", text(a, R.id.txt_gender_age));
        assertEquals("Spain, English", text(a, R.id.txt_country_language));
        assertEquals("0", text(a, R.id.txt_likes));
        assertEquals("0 Comments", text(a, R.id.txt_comments));
        assertEquals("Snapchat", text(a, R.id.txt_platform_1));
        assertEquals("@ana_i", text(a, R.id.txt_username_2));
        assertEquals(View.GONE, a.findViewById(R.id.txt_no_account).getVisibility());
        assertEquals("Edit", text(a, R.id.btn_edit_accounts));
    }

    // ---- P2 ----

    @Test
    public void getFeaturedSpendsTwoHundredCoins() {
        String token = me("+15550502", "Bea", 30, "Canada");
        // Gives the member 300 coins; featuring costs 200, so 300 − 200 = 100 is expected both on
        // screen and on the server.
        Members.call("https://api.backend.example/api/profile/coins", token, "coins", "300");
        // Reloaded so the app's stored profile holds the 300 coins before the screen opens.
        Members.signInWithProfile(token);
        ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        a.findViewById(R.id.btn_get_featured).performClick();
        // The toast appears at once on click, before any network reply.
        assertEquals("Please wait...", ShadowToast.getTextOfLatestToast());
        Members.waitFor(() -> a.findViewById(R.id.txt_featured).getVisibility() == View.VISIBLE);
        assertEquals("100 Coins", text(a, R.id.txt_coins));
        assertTrue(text(a, R.id.txt_feature_info).startsWith("You are featured until "));
        assertEquals(100, server(token).optInt("coins"));
        assertTrue(server(token).optBoolean("isFeatured"));
    }

    @Test
    public void tooFewCoinsForFeatureOpensTheCoinsScreen() {
        String token = me("+15550503", "Cid", 30, "Canada");
        // 199 is one below the 200 price; the app refuses before any request, so the toast and the
        // coins screen are checked without waiting and the server still holds 199.
        Members.call("https://api.backend.example/api/profile/coins", token, "coins", "199");
        Members.signInWithProfile(token);
        ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        a.findViewById(R.id.btn_get_featured).performClick();
        assertEquals("You need 200 Coins to get featured.", ShadowToast.getTextOfLatestToast());
        assertEquals(CoinsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(199, server(token).optInt("coins"));
    }

    @Test
    public void featureRefusedByTheServerShowsTheAlertAndFreesTheButton() {
        String token = me("+15550504", "Dot", 30, "Canada");
        Members.call("https://api.backend.example/api/profile/coins", token, "coins", "200");
        Members.signInWithProfile(token);
        // Spends the 200 coins on the server after the app loaded its profile, so the app still
        // believes it has 200, passes its own check, and the server refuses.
        Members.call("https://api.backend.example/api/profile/charge", token, "coins", "200");
        ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        View button = a.findViewById(R.id.btn_get_featured);
        button.performClick();
        // The button becomes enabled again once the refusal has been handled, so this is the wait
        // for the failure path.
        Members.waitFor(button::isEnabled);
        assertEquals("Please make sure you have enough Coins, and please try again later.", message(latestAlert()));
        assertEquals(View.GONE, a.findViewById(R.id.txt_featured).getVisibility());
    }

    // ---- P3, P4 ----

    @Test
    public void editNameBioCountryAndLanguageAndSave() {
        String token = me("+15550505", "Eve", 30, "Canada");
        UpdateProfileActivity a = Robolectric.buildActivity(UpdateProfileActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_name)).setText("Eva");
        ((EditText) a.findViewById(R.id.et_bio)).setText("Hi there");

        a.findViewById(R.id.linearLayout_country).performClick();
        // The country row starts the picker for a result with request code 1.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1, asked.requestCode);
        SelectCountryActivity picker = Robolectric.buildActivity(SelectCountryActivity.class, asked.intent).setup().get();
        RecyclerView countries = picker.findViewById(R.id.recycleView);
        // Without the "forFilter" extra the list starts directly with countries, so row 0 is
        // "Afghanistan"; compare the filter test, where row 0 is "Default".
        TextView first = (TextView) row(countries, 0);
        assertEquals("Afghanistan", first.getText().toString());
        first.performClick();
        assertTrue(picker.isFinishing());
        // Activities built separately in Robolectric do not pass results to each other, so the
        // picker's result code and intent are handed back by hand.
        shadowOf(a).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Afghanistan", text(a, R.id.txt_country));

        a.findViewById(R.id.linearLayout_language).performClick();
        AlertDialog languages = latestAlert();
        // The language choice is an AlertDialog list whose first item is "None".
        assertEquals("None", shadowOf(languages).getItems()[0]);
        shadowOf(languages).clickOnItem(10); // "French"
        assertEquals("French", text(a, R.id.txt_language));

        a.findViewById(R.id.btn_save).performClick();
        // Waits until an alert other than the language list shows, which is the save reply.
        Members.waitFor(() -> latestAlert() != languages);
        assertEquals("Profile updated successfully.", message(latestAlert()));
        JSONObject p = server(token);
        assertEquals("Eva", p.optString("name"));
        assertEquals("Hi there", p.optString("bio"));
        assertEquals("Afghanistan", p.optString("country"));
        assertEquals("French", p.optString("language"));
    }

    @Test
    public void emptyNameIsRefused() {
        String token = me("+15550506", "Fay", 30, "Canada");
        UpdateProfileActivity a = Robolectric.buildActivity(UpdateProfileActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_name)).setText("  ");
        a.findViewById(R.id.btn_save).performClick();
        // A name of only spaces counts as empty; the alert is shown at once and the server keeps
        // "Fay".
        assertEquals("Complete all fields", message(latestAlert()));
        assertEquals("Fay", server(token).optString("name"));
    }

    @Test
    public void euMemberUnderSixteenIsRemovedOnSave() {
        // Age 15 with country Germany; saving shows a blocking dialog instead of updating.
        String token = me("+15550507", "Gil", 15, "Germany");
        UpdateProfileActivity a = Robolectric.buildActivity(UpdateProfileActivity.class).setup().get();
        a.findViewById(R.id.btn_save).performClick();
        AlertDialog block = latestAlert();
        assertEquals("I understand", shadowOf(block).getItems()[0]);
        shadowOf(block).clickOnItem(0);
        // Removal involves a server reply, so the test waits until the screen starts its next
        // activity.
        Members.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent start = shadowOf(a).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK); // no signed-in screen left behind
        // No profile id for the phone means the backend no longer holds this member's profile.
        assertNull(BackendServer.profileIdFor("+15550507"));
        // The stored token is cleared to an empty string, not removed.
        assertEquals("", AppSession.getStoredToken(app()));
    }

    @Test
    public void pickCountryWithDefaultAndLanguageForTheFilters() {
        SelectCountryActivity countries = Robolectric.buildActivity(SelectCountryActivity.class,
                new Intent(app(), SelectCountryActivity.class).putExtra("forFilter", true)).setup().get();
        RecyclerView list = countries.findViewById(R.id.recycleView);
        assertEquals("Default", ((TextView) row(list, 0)).getText().toString());
        row(list, 2).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(countries).getResultCode());
        assertEquals("Albania", shadowOf(countries).getResultIntent().getStringExtra("country"));

        // The language picker, built with no extras, also starts with "Default", so row 1 is
        // "Arabic".
        SelectLanguageActivity languages = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        RecyclerView rows = languages.findViewById(R.id.recycleView);
        assertEquals("Default", ((TextView) row(rows, 0)).getText().toString());
        row(rows, 1).performClick();
        assertTrue(languages.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(languages).getResultCode());
        assertEquals("Arabic", shadowOf(languages).getResultIntent().getStringExtra("language"));
    }

    // ---- P5 ----

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changeViewAndRemoveMyPhoto() throws IOException {
        // A fresh Robolectric application has no stored profile; picking a photo must still open
        // the dialog.
        UpdateProfileActivity early = Robolectric.buildActivity(UpdateProfileActivity.class).setup().get(); // my profile not loaded yet
        early.findViewById(R.id.img_profile).performClick();
        pick(early, "early.jpg");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        String token = me("+15550508", "Hal", 30, "Canada");
        UpdateProfileActivity a = Robolectric.buildActivity(UpdateProfileActivity.class).setup().get();
        a.findViewById(R.id.img_profile).performClick();
        pick(a, "mine.jpg");
        // After the chosen photo, a verification dialog asks for a second, posed photo.
        Dialog verify = ShadowDialog.getLatestDialog();
        verify.findViewById(R.id.btn_take_photo).performClick();
        // The pose photo comes through the same picker, again with request code 101.
        pick(a, "pose.jpg");
        assertFalse(verify.isShowing());
        // Closing the verification dialog leaves a new latest dialog holding the submit button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        // The dot marks unsaved changes; nothing reaches the server until save.
        assertEquals(View.VISIBLE, a.findViewById(R.id.dot_view_save_profile).getVisibility());
        a.findViewById(R.id.btn_save).performClick();
        Members.waitFor(() -> latestAlert() != null);
        assertEquals("Profile updated successfully.", message(latestAlert()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.txt_under_review).getVisibility());
        JSONObject p = server(token);
        assertTrue(p.optString("imageUrl_verify").startsWith("images/"));
        // The gesture number is read from the screen's own field, so whatever pose it asked for
        // must match what the server stored.
        assertEquals(a.imageGestureNumber, p.optInt("imageGestureNumber"));

        // Approves the photo on the server and reloads the profile, so the next screen sees a
        // current photo and offers view and remove options.
        BackendServer.approvePhoto(BackendServer.profileIdFor("+15550508"));
        Members.signInWithProfile(token);
        UpdateProfileActivity b = Robolectric.buildActivity(UpdateProfileActivity.class).setup().get();
        b.findViewById(R.id.img_profile).performClick();
        shadowOf(latestAlert()).clickOnItem(0); // View Photo
        PhotoActivity viewer = follow(b, PhotoActivity.class);
        ImageView preview = viewer.findViewById(R.id.img_preview);
        // Waits for the photo to load; the native graphics mode on this test lets Robolectric
        // decode the JPEG into a real bitmap.
        Members.waitFor(() -> preview.getDrawable() instanceof BitmapDrawable);
        preview.performClick();
        assertTrue(viewer.isFinishing());

        b.findViewById(R.id.img_profile).performClick();
        shadowOf(latestAlert()).clickOnItem(1); // Remove Photo
        b.findViewById(R.id.btn_save).performClick();
        // The removal is polled on the server until the photo URL is empty.
        Members.waitFor(() -> server(token).optString("imageUrl").isEmpty());
    }

    // ---- P6 ----

    @Test
    public void mySocialAccountsListAddRemoveAndPublicToggle() {
        String token = me("+15550510", "Jo", 30, "Canada");
        Members.call("https://backend.example/api/account", token, "platform", "Kik", "username", "jo_k");
        ActivityController<MySocialAccountActivity> c = Robolectric.buildActivity(MySocialAccountActivity.class).setup();
        MySocialAccountActivity a = c.get();
        // The list fills from a reply, so the test waits for the one account added above.
        Members.waitFor(() -> a.accountAdapter.getItemCount() == 1);
        assertEquals("@jo_k", ((TextView) row(a.recyclerView, 0).findViewById(R.id.txt_username)).getText().toString());

        // This button opens the screen for adding an account.
        a.findViewById(R.id.btn_done).performClick();
        NewAccountActivity add = follow(a, NewAccountActivity.class);
        ViewGroup platforms = add.findViewById(R.id.linearLayoutMain);
        platforms.getChildAt(1).performClick(); // Instagram
        assertEquals("Instagram", text(add, R.id.txt_platform));
        ((EditText) add.findViewById(R.id.et_username)).setText(" @jo_insta ");
        add.findViewById(R.id.btn_save).performClick();
        // The add screen finishes only after the server accepts the account.
        Members.waitFor(add::isFinishing);
        // The list screen is paused and resumed so it reads accounts again; the count reaches 2
        // only after that.
        c.pause().resume();
        Members.waitFor(() -> a.accountAdapter.getItemCount() == 2);

        // Tapping a row opens an alert whose negative button removes that account.
        row(a.recyclerView, 0).performClick();
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // Remove
        Members.waitFor(() -> a.accountAdapter.getItemCount() == 1);
        // Checks the server as well as the list, so the removal is not only local.
        assertEquals(1, accounts(token));

        a.findViewById(R.id.linearLayout_auto_accept).performClick();
        // The status text and toast change at once; the server flag is polled after.
        assertEquals("ON", text(a, R.id.txt_auto_accept_status));
        assertEquals("Your username is public", ShadowToast.getTextOfLatestToast());
        Members.waitFor(() -> server(token).optBoolean("autoAcceptRequests"));
    }

    @Test
    public void newAccountNeedsAUsernameTheServerTakes() {
        String token = me("+15550511", "Kim", 30, "Canada");
        NewAccountActivity add = Robolectric.buildActivity(NewAccountActivity.class).setup().get();
        ((ViewGroup) add.findViewById(R.id.linearLayoutMain)).getChildAt(0).performClick();
        // A platform is chosen but the username is empty, so the app refuses before sending
        // anything.
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("Both fields are required", message(latestAlert()));
        ((EditText) add.findViewById(R.id.et_username)).setText("@"); // passes here, refused by the server
        add.findViewById(R.id.btn_save).performClick();
        // The save button shows again once the refused request has finished.
        Members.waitFor(() -> add.findViewById(R.id.btn_save).getVisibility() == View.VISIBLE);
        assertEquals("Something went wrong please try again later", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Nothing was stored for this member despite the attempt.
        assertEquals(0, accounts(token));
    }

    // ---- P7 ----

    @Test
    public void settingsRowsOpenPagesShareAndLogOut() {
        String token = me("+15550512", "Lea", 30, "Canada");
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The phone number comes from the preferences that me wrote.
        assertEquals("Signed in as +15550512", text(a, R.id.txt_signed_in_as));
        int[] rows = {R.id.linearLayout_faq, R.id.linearLayout_my_data, R.id.linearLayout_tos, R.id.linearLayout_privacy};
        String[] pages = {"faq", "mydata", "tos", "privacy"};
        for (int i = 0; i < rows.length; i++) {
            a.findViewById(rows[i]).performClick();
            // These pages are started through the application context, so they are read from the
            // application's queue, not the activity's.
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            // Each row opens a browser view of the base URL plus its path, in the order of the
            // rows array.
            assertEquals("https://app-server.example/" + pages[i], page.getDataString());
        }
        a.findViewById(R.id.linearLayout_share).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share intent is wrapped in a chooser; the text to share sits in the inner intent
        // under EXTRA_INTENT.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("https://app-server.example"));

        a.findViewById(R.id.linearLayout_logout).performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", AppSession.getStoredToken(app()));
        // Logging out ends the session on the server too, so the profile read eventually answers
        // null.
        Members.waitFor(() -> server(token) == null);
    }

    @Test
    public void rateUsWithTwoStarsSendsTheFeedback() {
        me("+15550513", "Max", 30, "Canada");
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        a.findViewById(R.id.linearLayout_rate_us).performClick();
        // Picks two stars in the rating dialog, which then asks for written feedback.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate_star_2).performClick();
        AlertDialog ask = latestAlert();
        // The feedback box is the first child of the alert's custom view.
        EditText feedback = (EditText) ((ViewGroup) shadowOf(ask).getView()).getChildAt(0);
        feedback.setText("More people please");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Members.waitFor(() -> latestAlert() != ask);
        assertEquals("We have received your feedback.", message(latestAlert()));
        // The star is compared as a boxed Integer 2, since the recorded value is read from a map.
        assertTrue(BackendServer.feedback().stream().anyMatch(f -> "More people please".equals(f.get("feedback")) && Integer.valueOf(2).equals(f.get("star"))));
    }

    // ---- P8 ----

    @Test
    public void myAccountPublicToggleSubscriptionsAndDelete() {
        String token = me("+15550515", "Oli", 30, "Canada");
        MyAccountActivity a = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        // A new member starts with the public setting off.
        assertEquals("OFF", text(a, R.id.txt_auto_accept_status));
        a.findViewById(R.id.linearLayout_auto_accept).performClick();
        assertEquals("ON", text(a, R.id.txt_auto_accept_status));
        Members.waitFor(() -> server(token).optBoolean("autoAcceptRequests"));

        a.findViewById(R.id.linearLayout_my_subscriptions).performClick();
        MySubscriptionActivity subs = follow(a, MySubscriptionActivity.class);
        subs.findViewById(R.id.btn_manage_subscriptions).performClick();
        // Managing subscriptions opens the Play Store's subscriptions page by URL.
        assertEquals("https://play.google.com/store/account/subscriptions", shadowOf(subs).getNextStartedActivity().getDataString());

        a.findViewById(R.id.linearLayout_delete_account).performClick();
        // The delete confirmation puts Delete on the negative button.
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // Delete
        Members.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent start = shadowOf(a).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK); // no signed-in screen left behind
        // The member's profile is gone from the backend after deletion.
        assertNull(BackendServer.profileIdFor("+15550515"));
    }
}
