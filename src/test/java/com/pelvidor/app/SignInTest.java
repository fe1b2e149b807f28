/*
 * Robolectric tests of the first run: the start screen, sign-in by phone or email, code
 * verification, completing the profile, and the routing of the main screen. The backend is started
 * once, in a static initializer, for all tests in the class. next() waits for an activity to start
 * another, checks the class of what it started and builds it. The other helpers answer pickers,
 * date and photo dialogs in the way the app expects. State passes between steps through the app's
 * "my_preferences" file: tests read "token" and "phone" from it and write "country" or
 * "country_code" into it to steer screens.
 */
package com.pelvidor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import billing.BillingClient;

import com.android.billingclient.api.Purchase;

import com.pelvidor.app.activity.CompleteActivity;
import com.pelvidor.app.activity.LoginActivity;
import com.pelvidor.app.activity.MainActivity;
import com.pelvidor.app.activity.StartActivity;
import com.pelvidor.app.activity.SubscribeActivity;
import com.pelvidor.app.activity.VerifyActivity;
import com.pelvidor.app.activity.account.MySocialAccountActivity;
import com.pelvidor.app.activity.other.CountryCodeActivity;
import com.pelvidor.app.activity.other.SelectCountryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** S4-S10: sign-in and first run, as a new member meets them. Photos are decoded, hence native graphics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInTest {

    static {
        // A static initializer runs once, when the class loads and before any test, so every test
        // talks to the same running server.
        BackendServer.start();
    }

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; this is the preferences file that the sign-in and main screens
        // use in these tests.
        return RuntimeEnvironment.getApplication().getSharedPreferences("my_preferences", 0);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Peeking does not consume the intent, so the wait does not remove it.
        // getNextStartedActivity then takes exactly one, which lets a later next() see the start
        // after it.
        Members.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String alertMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void pickRow(Activity picker, int row) {
        RecyclerView list = picker.findViewById(R.id.recycleView);
        // measure(0, 0) passes UNSPECIFIED specs, and the 1000x4000 layout binds enough rows for
        // the small indexes picked here; a row that is not bound would give a null holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** The gallery's answer: a small JPEG in the app's cache, as a file Uri. */
    private static Intent photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40x50 ARGB bitmap saved as JPEG at quality 90; native graphics mode makes the
            // encoding and the app's later decoding real.
            Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    private static void answerPicker(CompleteActivity complete, String name) throws Exception {
        Intent gallery = shadowOf(complete).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The GET_CONTENT intent the screen started is sent back as RESULT_OK with the photo,
        // which reaches the screen's onActivityResult.
        shadowOf(complete).receiveResult(gallery, Activity.RESULT_OK, photo(name));
    }

    private static void setBirthday(CompleteActivity complete, int yearsAgo) {
        complete.birthdayInput.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is January and day 1 the first, so yearsAgo 30 in year Y gives 1 January Y-30:
        // exactly 30 on any day of Y, and yearsAgo 12 gives 12.
        picker.updateDate(Calendar.getInstance().get(Calendar.YEAR) - yearsAgo, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date-set callback runs on the main looper, so idling it lets the birthday field take
        // the date before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JSONObject me(String token) {
        // "me" in place of an id asks for the profile of the token's holder.
        return Members.call("https://api.backend.example/api/profile?profileId=me", token);
    }

    /** A member who has verified the phone but has no profile yet; signed in on this device. */
    private static String verifiedOnly(String phone, String country) {
        Members.call("https://api.backend.example/api/user/login", null, "phone", phone, "isEmail", "false", "password", "");
        // Login with an empty password, then verify with the code BackendServer issued for that
        // phone; the verify reply carries the token.
        String token = Members.call("https://app-backend.example/api/user/verify", null, "phone", phone, "code",
                BackendServer.codeFor(phone)).optString("token");
        Members.signIn(token);
        // A stored country stops the verify screen from asking for one; commit writes
        // synchronously, before the next screen reads it.
        prefs().edit().putString("country", country).commit();
        return token;
    }

    // S5, S6, S7, S8, S10 (no profile yet): from the start screen to a completed profile.
    @Test
    public void newMemberSignsInByPhoneAndCompletesTheProfile() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.agreeButton.performClick();
        start.getStartedButton.performClick();
        LoginActivity login = next(start, LoginActivity.class);
        login.changeModeButton.performClick();
        assertEquals("Enter your phone number", login.titleText.getText().toString());
        // With no country code stored, the field shows "+0".
        assertEquals("+0", login.countryCodeInput.getText().toString());

        login.countryCodeInput.performClick();
        // The picker's intent is peeked before next() consumes it, because receiveResult must be
        // given the same intent that started the picker.
        Intent pick = shadowOf(login).peekNextStartedActivity();
        CountryCodeActivity codes = next(login, CountryCodeActivity.class);
        pickRow(codes, 1); // Albania (+355)
        assertTrue(codes.isFinishing());
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, shadowOf(codes).getResultIntent());
        assertEquals("+355", login.countryCodeInput.getText().toString());

        login.phoneInput.setText("6900001");
        login.nextButton.performClick();
        VerifyActivity verify = next(login, VerifyActivity.class);
        assertEquals("Verification code is sent to your Phone.", verify.infoText.getText().toString());
        // With a dialling code chosen, VerifyActivity starts no country picker.
        assertNull("country known from the dialling code", shadowOf(verify).getNextStartedActivity());
        // The code is keyed by the full number, dialling code included: 355 and 6900001 give
        // "3556900001".
        verify.codeInput.setText(BackendServer.codeFor("3556900001"));
        verify.nextButton.performClick();
        MainActivity main = next(verify, MainActivity.class);
        String token = prefs().getString("token", "");
        assertNotEquals("", token);

        // A member without a profile is sent from MainActivity to CompleteActivity.
        CompleteActivity complete = next(main, CompleteActivity.class);
        complete.nameInput.setText("Arta");
        complete.genderInput.performClick();
        // A single click sets the gender to "Male".
        assertEquals("Male", complete.genderInput.getText().toString());
        setBirthday(complete, 30);
        complete.profileImage.performClick();
        answerPicker(complete, "me.jpg");
        ImageView gesture = complete.verifyDialog.findViewById(R.id.img_view);
        Drawable none = gesture.getDrawable();
        // The gesture image loads asynchronously, so the test waits until the dialog's drawable is
        // no longer the initial one.
        Members.waitFor(() -> gesture.getDrawable() != none); // the gesture to copy, from the image host
        complete.verifyDialog.findViewById(R.id.btn_take_photo).performClick();
        answerPicker(complete, "gesture.jpg");
        assertFalse(complete.verifyDialog.isShowing());
        // Submitting closes the confirm dialog; Done then opens the accounts screen with
        // "fromCompleteProfileActivity" set to true.
        complete.confirmDialog.findViewById(R.id.btn_submit).performClick();
        assertFalse(complete.confirmDialog.isShowing());
        complete.doneButton.performClick();
        Intent accounts = next(complete, MySocialAccountActivity.class).getIntent();
        assertTrue(accounts.getBooleanExtra("fromCompleteProfileActivity", false));

        JSONObject profile = me(token).getJSONObject("profile");
        assertEquals("Arta", profile.getString("name"));
        assertEquals("Albania", profile.getString("country"));
        // The gesture number the screen chose must be the one stored with the profile.
        assertEquals(complete.gestureNumber, profile.getInt("imageGestureNumber"));
        for (String image : new String[] {profile.getString("imageUrl_temp"), profile.getString("imageUrl_verify")}) {
            assertTrue(image, image.startsWith("images/"));
            // Each stored path starts with "images/" and answers 200 from the image host, so the
            // files were uploaded and not only their paths recorded.
            try (okhttp3.Response stored = Members.HTTP.newCall(new okhttp3.Request.Builder()
                    .url("https://images.example/" + image).build()).execute()) {
                assertEquals(200, stored.code());
            }
        }
    }

    // S5: the field checks of the sign-in screen, in both modes.
    @Test
    public void signInRefusesEmptyFields() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Email is the default mode, so the first empty submit is refused for the email.
        assertEquals("Enter your email", login.titleText.getText().toString());
        login.nextButton.performClick();
        assertEquals("Email is required.", alertMessage());
        login.changeModeButton.performClick();
        login.phoneInput.setText("6900002");
        login.nextButton.performClick();
        assertEquals("Select country code.", alertMessage());
        // The stored "country_code" is read when the screen is created, so a fresh LoginActivity
        // is built, and its check moves past the code to the number.
        prefs().edit().putString("country_code", "44").commit();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.changeModeButton.performClick();
        login.nextButton.performClick();
        assertEquals("Phone number is required.", alertMessage());
        login.phoneInput.setText("12");
        login.nextButton.performClick();
        LoginActivity refused = login;
        // "12" passes the local "required" check but is refused after a request; the button is
        // enabled again once the reply is handled, and the progress bar is hidden.
        Members.waitFor(() -> refused.nextButton.isEnabled());
        assertEquals("Please enter a valid phone number.", alertMessage());
        assertEquals(View.GONE, login.progressBar.getVisibility());
        // Toggling the mode again swaps back to the email input and hides the phone layout.
        login.changeModeButton.performClick();
        assertEquals(View.VISIBLE, login.emailInput.getVisibility());
        assertEquals(View.GONE, login.phoneLayout.getVisibility());
    }

    // S5 by email, S7: the country is asked when unknown; an empty or wrong code is refused.
    @Test
    public void emailSignInAsksTheCountryAndRefusesAWrongCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The address has spaces around it, while codeFor below is asked with the address without
        // spaces.
        login.emailInput.setText(" mia@mail.example ");
        login.nextButton.performClick();
        VerifyActivity verify = next(login, VerifyActivity.class);
        assertEquals("Verification code is sent to your Email.", verify.infoText.getText().toString());

        // Email gives no country, so VerifyActivity starts the country picker; its intent is
        // peeked so it can be answered with receiveResult.
        Intent ask = shadowOf(verify).peekNextStartedActivity();
        SelectCountryActivity countries = next(verify, SelectCountryActivity.class);
        pickRow(countries, 2); // Algeria
        shadowOf(verify).receiveResult(ask, Activity.RESULT_OK, shadowOf(countries).getResultIntent());
        assertEquals("Algeria", prefs().getString("country", ""));

        verify.nextButton.performClick();
        assertEquals("Verification code is required.", alertMessage());
        String code = BackendServer.codeFor("mia@mail.example");
        // Both choices are six digits and differ from the real code, so this code is always wrong.
        verify.codeInput.setText(code.equals("000000") ? "111111" : "000000");
        verify.nextButton.performClick();
        // The next button is hidden during the request and shown again after the failure.
        Members.waitFor(() -> verify.nextButton.getVisibility() == View.VISIBLE);
        assertEquals("Something went wrong, please try again later.", alertMessage());
        assertEquals("", prefs().getString("token", ""));
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    // S5: signing in again on the same device sends the stored password and gets a token, no code.
    @Test
    public void secondSignInOnThisDeviceSkipsTheCode() {
        prefs().edit().putString("country", "Albania").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.emailInput.setText("noor@mail.example");
        login.nextButton.performClick();
        next(login, VerifyActivity.class);
        // The first attempt is verified through the API instead of the screen, which registers the
        // device's sign-in; the second attempt then reaches MainActivity without a code.
        Members.call("https://app-backend.example/api/user/verify", null, "phone", "noor@mail.example", "code",
                BackendServer.codeFor("noor@mail.example"));

        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.emailInput.setText("noor@mail.example");
        login.nextButton.performClick();
        next(login, MainActivity.class);
        assertEquals("noor@mail.example", prefs().getString("phone", ""));
        // The default is true, so the assert fails unless the server explicitly reports that no
        // profile exists yet.
        assertFalse(me(prefs().getString("token", "")).optBoolean("exist", true));
    }

    // S8 field checks; S9: under 13 on completing: the account is deleted and the start screen returns.
    @Test
    public void underThirteenOnCompletingDeletesTheAccount() {
        String token = verifiedOnly("3556900003", "Albania");
        CompleteActivity complete = Robolectric.buildActivity(CompleteActivity.class).setup().get();
        complete.doneButton.performClick();
        // Done with nothing filled is refused, and tapping the photo before a gender is chosen is
        // refused with the gender message.
        assertEquals("Complete all fields", alertMessage());
        complete.profileImage.performClick();
        assertEquals("Please select your gender", alertMessage());
        complete.nameInput.setText("Kid");
        complete.genderInput.performClick();
        // A birthday 12 years back puts the member under 13, so Done shows the blocking dialog
        // instead of saving.
        setBirthday(complete, 12);
        complete.doneButton.performClick();
        AlertDialog block = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You must be 13 years or older to use this app.", shadowOf(block).getTitle().toString());
        assertFalse(shadowOf(block).isCancelable());
        // The dialog cannot be cancelled, so the test clicks its first item. This returns to
        // StartActivity with CLEAR_TOP, clears the stored token, and leaves the old token refused
        // by the server.
        shadowOf(block).clickOnItem(0);
        Intent back = next(complete, StartActivity.class).getIntent();
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("", prefs().getString("token", ""));
        assertFalse(me(token).optBoolean("success", true));
    }

    // S10: the main screen routes by my profile; the update dialog opens the store page.
    @Test
    public void mainScreenRoutesByMyProfile() throws Exception {
        String token = Members.signUp("3556900004", "Dea", "Female", 25, "Albania");
        Members.signIn(token);
        // A profile with no accounts is routed to MySocialAccountActivity.
        next(Robolectric.buildActivity(MainActivity.class).setup().get(), MySocialAccountActivity.class);

        Members.call("https://api.backend.example/api/account", token, "platform", "Instagram", "username", "dea");
        // Once an account exists but there is no subscription, MainActivity routes to
        // SubscribeActivity instead.
        next(Robolectric.buildActivity(MainActivity.class).setup().get(), SubscribeActivity.class);

        // Subscribed: on the server, and in Play (so the resume sync keeps it).
        Members.call("https://api.backend.example/api/profile/subscription/update", token,
                "subscriptionExpirationDate", "" + (System.currentTimeMillis() + Members.YEAR), "purchase", "");
        // The fake purchase matches the server-side subscription; the finally block clears it and
        // restores the server version, so later tests do not inherit either.
        BillingClient.setTestPurchase(new Purchase(new JSONObject().put("productId", "com.pelvidor.sub.1year")
                .put("purchaseToken", "tok-dea").put("purchaseState", 1).put("acknowledged", true).toString(), "sig"));
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // A subscriber stays on the main screen: the title changes and no other screen is
            // started.
            Members.waitFor(() -> main.txtTitle.getText().toString().equals("Make Friends Premium"));
            assertNull(shadowOf(main).getNextStartedActivity());

            // With the server reporting version 6, MainActivity shows "Update available", and its
            // positive button starts the store page from the application context.
            BackendServer.appVersion(6);
            MainActivity old = Robolectric.buildActivity(MainActivity.class).setup().get();
            Members.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Update available", shadowOf(update).getTitle().toString());
            update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("https://play.google.com/store/apps/details?id=com.pelvidor.app", store.getDataString());
            assertNull(shadowOf(old).getNextStartedActivity());
        } finally {
            BackendServer.appVersion(5);
            BillingClient.clearTestPurchases();
        }
    }

    // S10: a member under 16 in the EU list is blocked on the main screen and the account deleted.
    @Test
    public void euMemberUnderSixteenIsDeletedOnTheMainScreen() {
        // Age 14 with Germany as the country brings the block with its 16-year limit, unlike the
        // 13-year check on completing.
        String token = Members.signUp("4969000005", "Lena", "Female", 14, "Germany");
        Members.signIn(token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Members.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog block = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You must be 16 years or older to use this app.", shadowOf(block).getTitle().toString());
        shadowOf(block).clickOnItem(0);
        next(main, StartActivity.class);
        assertEquals("", prefs().getString("token", ""));
        assertFalse(me(token).optBoolean("success", true));
    }

    // S4: no Play Store here, so the referrer's "unavailable" path runs; a recorded referrer goes with my profile.
    @Test
    public void referrerUnavailableHereAndARecordedOneIsSentWithMyProfile() throws Exception {
        // The referrer client's verbose log lines are only recorded once that tag is loggable.
        ShadowLog.setLoggable("InstallReferrerClient", Log.VERBOSE);
        Robolectric.buildActivity(StartActivity.class).setup();
        assertTrue(ShadowLog.getLogsForTag("InstallReferrerClient").stream()
                .anyMatch(l -> l.msg.equals("Install Referrer service unavailable on device.")));
        SharedPreferences referrer = RuntimeEnvironment.getApplication().getSharedPreferences("play_referrer_prefs", 0);
        // When the service is unavailable no referrer is recorded, so the stored value stays
        // empty.
        assertEquals("", referrer.getString("referrer_url", ""));

        // A referrer written as if recorded earlier is sent by MainActivity after sign-in, and is
        // polled until the profile's "referredBy" matches it.
        referrer.edit().putString("referrer_url", "friend42").commit();
        String token = Members.signUp("3556900006", "Iris", "Female", 22, "Albania");
        Members.signIn(token);
        Robolectric.buildActivity(MainActivity.class).setup();
        Members.waitFor(() -> me(token).optJSONObject("profile").optString("referredBy").equals("friend42"));
    }
}
