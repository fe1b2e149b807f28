/*
 * Robolectric tests of the start screen. The get-started button reaches LoginActivity only while
 * the agree button is on, and its alpha shows that state. The terms text opens a list whose second
 * item views the privacy page. A token saved in preferences sends the app straight to
 * MainActivity, and OneSignal has an app id.
 */
package com.pelvidor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.onesignal.OneSignal;
import com.pelvidor.app.activity.LoginActivity;
import com.pelvidor.app.activity.MainActivity;
import com.pelvidor.app.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** S1, S2, S3 and B5: the start screen and what the app does when it starts. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * setup() takes the activity through create, start and resume. Idling the main looper then
     * runs anything it posted, so the assertions see a settled screen.
     */
    private StartActivity start() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void getStartedNeedsTheAgreeToggle() {
        StartActivity activity = start();
        // Agree starts off, so this click starts no activity and only shows the toast.
        activity.getStartedButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Agree with the Terms of Service \nand Privacy Policy to continue.", ShadowToast.getTextOfLatestToast().toString());

        activity.agreeButton.performClick();
        assertEquals(1f, activity.getStartedButton.getAlpha(), 0f);
        activity.getStartedButton.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A second click turns agree off again, which drops the button back to alpha 0.5.
        activity.agreeButton.performClick();
        assertEquals(0.5f, activity.getStartedButton.getAlpha(), 0f);
    }

    @Test
    public void termsListOpensThePage() {
        StartActivity activity = start();
        activity.agreeText.performClick();
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is the list's second entry, and the page must arrive as an ACTION_VIEW intent
        // carrying that URL.
        shadowOf(list).clickOnItem(1);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://app-server.example/privacy", page.getDataString());
    }

    @Test
    public void storedTokenSkipsToTheMainScreen() {
        // commit() writes at once, so the token is stored before the activity reads the
        // preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("my_preferences", Context.MODE_PRIVATE)
                .edit().putString("token", "t1").commit();
        // Only create() runs, so the jump to MainActivity must happen in onCreate.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).create().get();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushIsSetUpWhenTheAppStarts() {
        assertNotNull(OneSignal.appId);
    }
}
