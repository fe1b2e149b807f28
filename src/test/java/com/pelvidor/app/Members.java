package com.pelvidor.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import backend.BackendServer;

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
    static final long YEAR = 365L * 24 * 60 * 60 * 1000;

    static {
        BackendServer.start();
    }

    private Members() {
    }

    /** Signs a new member up (login, verify, profile) and answers its token. */
    static String signUp(String phone, String name, String gender, int age, String country) {
        call("https://api.backend.example/api/user/login", null, "phone", phone, "isEmail", "false", "password", "");
        String token = call("https://app-backend.example/api/user/verify", null, "phone", phone, "code",
                BackendServer.codeFor(phone)).optString("token");
        call("https://app-server.example/api/profile", token, "name", name,
                "birthday", "" + (System.currentTimeMillis() - age * YEAR - 30L * 24 * 60 * 60 * 1000), "gender", gender,
                "imageUrl_temp", "", "imageUrl_verify", "", "imageGestureNumber", "1", "country", country, "language", "English");
        return token;
    }

    /** Stores the token as the app does once verified, so that screens start signed in. */
    static void signIn(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("my_preferences", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
    }

    /** A backend call as another member's app makes it: a form posts, none gets. */
    static JSONObject call(String url, String token, String... form) {
        Request.Builder request = new Request.Builder().url(url);
        if (token != null) request.addHeader("Authorization", token);
        if (form.length > 0) {
            FormBody.Builder body = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
            request.post(body.build());
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            String text = response.body().string();
            return text.startsWith("{") ? new JSONObject(text) : new JSONObject().put("array", new org.json.JSONArray(text));
        } catch (IOException | JSONException e) {
            throw new AssertionError(url, e);
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
