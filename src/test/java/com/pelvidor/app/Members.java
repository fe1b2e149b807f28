package com.pelvidor.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.ProfileApi;
import app.identity.AppSession;
import backend.BackendServer;

import com.google.gson.Gson;
import com.pelvidor.app.model.Profile;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helpers: members made through the backend stand-in's own routes, signing the app in as a member,
 * and waiting for the app's replies, which arrive on OkHttp's threads and then on the main looper.
 */
final class Members {
    static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * 365-day years in milliseconds, with no leap days: 31,536,000,000. The long literal keeps the
     * product out of int range, which overflows past about 2.1 billion.
     */
    static final long YEAR = 365L * 24 * 60 * 60 * 1000;

    static {
        // Runs once when the class loads, so the backend is up before any helper makes a call.
        BackendServer.start();
    }

    private Members() {
    }

    /** Signs a new member up (login, verify, profile) and answers its token. */
    static String signUp(String phone, String name, String gender, int age, String country) {
        // Login has to come before verify, because verify sends the code BackendServer.codeFor
        // holds for this phone. The reply is not needed.
        call("https://api.backend.example/api/user/login", null, "phone", phone, "isEmail", "false", "password", "");
        // optString gives "" if verify answers without a token. A failed verify then shows up
        // later as a refused call, not here.
        String token = call("https://app-backend.example/api/user/verify", null, "phone", phone, "code",
                BackendServer.codeFor(phone)).optString("token");
        // The birthday is age years and 30 days ago, so the age shown is age and never age − 1
        // from leap-day drift. With age 25 that is now − 788,400,000,000 − 2,592,000,000 ms.
        call("https://app-server.example/api/profile", token, "name", name,
                "birthday", "" + (System.currentTimeMillis() - age * YEAR - 30L * 24 * 60 * 60 * 1000), "gender", gender,
                "imageUrl_temp", "", "imageUrl_verify", "", "imageGestureNumber", "1", "country", country, "language", "English");
        return token;
    }

    /** Stores the token as the app does once verified, so that screens start signed in. */
    static void signIn(String token) {
        // commit() writes before returning, so a screen built on the next line already reads the
        // token.
        RuntimeEnvironment.getApplication().getSharedPreferences("my_preferences", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
    }

    /**
     * Signs the app in as this member and loads my profile with the app's own request, storing what the main screen
     * stores once it loads (profile, app_info, profile_id); answers the profile.
     */
    static Profile signInWithProfile(String token) {
        signIn(token);
        Context app = RuntimeEnvironment.getApplication();
        ProfileApi api = new ProfileApi();
        // A one-slot array because the lambda can only capture an effectively final local. The
        // callback fills it on the main looper.
        Profile[] got = new Profile[1];
        api.callbacks.profileConfigCallback = (success, exist, profile, config) -> {
            AppSession.saveProfile(app, profile);
            app.getSharedPreferences("my_preferences", Context.MODE_PRIVATE).edit()
                    .putString("app_info", new Gson().toJson(config)).putString("profile_id", profile.get_id()).commit();
            got[0] = profile;
        };
        api.getMyProfile(app);
        // The callback is posted to the main looper, so it only runs while waitFor idles it.
        waitFor(() -> got[0] != null);
        return got[0];
    }

    /**
     * Pulls the list down with a finger until it refreshes. Robolectric never ends the spinner's view animation
     * (robolectric/robolectric#5375), so its end is played here; the listener it calls is the screen's own.
     */
    static void pull(SwipeRefreshLayout layout) {
        // Every event shares down time t. The finger goes from y 10 to 450 in 30 px steps, far
        // enough that the layout refreshes, as checked below.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 450; y += 30) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 450, 0));
        assertTrue(layout.isRefreshing());
        try {
            // A private field of the library, found by name. If it is renamed, the AssertionError
            // below reports it.
            java.lang.reflect.Field spinner = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
            spinner.setAccessible(true);
            ((Animation.AnimationListener) spinner.get(layout)).onAnimationEnd(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A backend call as another member's app makes it: a form posts, none gets. */
    static JSONObject call(String url, String token, String... form) {
        // With no form fields the request stays a GET.
        Request.Builder request = new Request.Builder().url(url);
        if (token != null) request.addHeader("Authorization", token);
        if (form.length > 0) {
            FormBody.Builder body = new FormBody.Builder();
            // Fields come in name, value pairs. An odd count throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
            request.post(body.build());
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            String text = response.body().string();
            // Array replies are wrapped under "array" so every caller gets a JSONObject. Any other
            // non-object body, even an empty one, fails as JSONException and is reported with the
            // URL.
            return text.startsWith("{") ? new JSONObject(text) : new JSONObject().put("array", new org.json.JSONArray(text));
        } catch (IOException | JSONException e) {
            throw new AssertionError(url, e);
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, since the replies come from real OkHttp threads.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs what those threads posted to the main looper so far.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Gives the network threads time to finish before checking again.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Drains work posted in the same turn that made the condition true, such as view updates
        // after the callback.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
