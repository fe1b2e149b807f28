/*
 * Sends profile, account, coin and subscription requests to the backend and routes each reply to a
 * numbered callback. Most methods build an OkHttp request on the shared client, add the stored
 * session token as the Authorization header and enqueue it. They return at once, and the result
 * arrives later on a RequestCallback or ProfileCallback whose integer code picks the handler.
 * Those callbacks report through this instance's callbacks holder. Image upload goes through Ion
 * as a multipart POST instead, and static helpers parse a list profile, pick an avatar number and
 * clear the stored session.
 */
package app.callback;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import app.identity.AppSession;

import com.android.billingclient.api.Purchase;
import com.koushikdutta.async.future.SimpleFuture;
import com.koushikdutta.async.http.AsyncHttpRequest;
import com.koushikdutta.async.http.body.FilePart;
import com.koushikdutta.async.http.body.MultipartFormDataBody;
import com.koushikdutta.async.http.body.Part;
import com.koushikdutta.ion.ContextReference;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.IonRequestBuilder;
import com.koushikdutta.ion.o_2;
import com.pelvidor.app.model.Filter;
import com.pelvidor.app.model.Profile;
import com.pelvidor.app.plugin.PJson;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.Util;

public final class ProfileApi {

    /**
     * Shared instance. ProfileCallback reads its listeners from the callbacks field of the
     * ProfileApi that created it, so a listener set on another instance is not reached by requests
     * sent through this one.
     */
    public static final ProfileApi instance = new ProfileApi();

    /**
     * One OkHttp client reused by every OkHttp-based method here, so their calls share its
     * connection pool and dispatcher threads.
     */
    public final OkHttpClient client;
    /**
     * Holds the listeners that the response callbacks invoke; each ProfileCallback code reads a
     * different field of it.
     */
    public final ApiCallbacks callbacks;

    public ProfileApi() {
        client = new OkHttpClient();
        callbacks = new ApiCallbacks();
    }

    /**
     * Builds a Profile from one JSON object string, reading twelve fields, each with a default:
     * empty string for text, 0 for numbers and false for flags. ProfileCallback code 9 calls it
     * once per query result entry, so list entries leave coins, subscription and
     * image-verification fields unset.
     */
    public static Profile parseProfile(ProfileApi api, String result) {
        Profile userProfile = new Profile();
        userProfile.set_id(PJson.getInstance().getString(result, "_id", ""));
        userProfile.setName(PJson.getInstance().getString(result, "name", ""));
        userProfile.setBirthday(PJson.getInstance().getDouble(result, "birthday", Double.valueOf(0)));
        userProfile.setGender(PJson.getInstance().getString(result, "gender", ""));
        userProfile.setIsFeatured(PJson.getInstance().getBool(result, "isFeatured", false));
        userProfile.setImageUrl(PJson.getInstance().getString(result, "imageUrl", ""));
        userProfile.setCountry(PJson.getInstance().getString(result, "country", ""));
        userProfile.setLanguage(PJson.getInstance().getString(result, "language", ""));
        userProfile.setBio(PJson.getInstance().getString(result, "bio", ""));
        userProfile.setViewCount(PJson.getInstance().getInt(result, "viewCount", 0));
        userProfile.setAutoAcceptRequests(PJson.getInstance().getBool(result, "autoAcceptRequests", false));
        userProfile.setCreatedAt(PJson.getInstance().getDouble(result, "createdAt", Double.valueOf(0)));
        return userProfile;
    }

    /**
     * Returns 11 to 20 when gender is exactly "Male", and 1 to 10 for any other value, including
     * "male" or an empty string. nextInt(10) yields 0 to 9, so a draw of 3 picks maleAvatars[3],
     * which is 14. A null gender throws NullPointerException, because equals is called on it.
     */
    public static int randomAvatarIndex(String gender) {
        int[] femaleAvatars = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        int[] maleAvatars = {11, 12, 13, 14, 15, 16, 17, 18, 19, 20};
        if (gender.equals("Male")) {
            return maleAvatars[new Random().nextInt(10)];
        } else {
            return femaleAvatars[new Random().nextInt(10)];
        }
    }

    /**
     * Overwrites the token, profile_id, phone and login info with empty strings rather than
     * removing the keys. apply() updates the in-memory preferences at once and writes to disk in
     * the background, so a read right after this already sees the empty values.
     */
    public static void logout(Context context) {
        AppSession.saveToken(context, "");

        SharedPreferences preferences = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        preferences.edit().putString("profile_id", "").apply();

        preferences = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        preferences.edit().putString("phone", "").apply();

        AppSession.setLoginInfo(context, "");
    }

    /**
     * Sends the flag in the query string, e.g. autoAccept=true. No method is set, so OkHttp issues
     * a GET, and RequestCallback code 29 handles the reply.
     */
    public final void setAutoAcceptRequests(Context context, boolean autoAccept) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("https://api.backend.example/api/profile/auto_accept" + "?autoAccept=" + autoAccept);
        String authToken = AppSession.getStoredToken(context);

        requestBuilder.addHeader("Authorization", authToken);
        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new RequestCallback(this, 29));
    }

    /**
     * Posts a form with one coins field; for 50 the value is the string "50". Name and value each
     * pass through d5.e_2.l with the same character set. FormBody pairs the two lists by index, so
     * they must stay the same length. RequestCallback code 28 handles the reply.
     */
    public final void chargeCoins(Context context, int coinsToSpend) {
        List<String> names = new ArrayList<>();
        List<String> values = new ArrayList<>();

        String coins = String.valueOf(coinsToSpend);
        String formEncodeSet = " \"':;<=>@[]^`{}|/\\?#&!$(),~";

        names.add(d5.e_2.l("coins", 0, 0, formEncodeSet, false, false, true, false, null, 91));
        values.add(d5.e_2.l(coins, 0, 0, formEncodeSet, false, false, true, false, null, 91));

        FormBody formBody = new FormBody(names, values);

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("https://api.backend.example/api/profile/charge");
        requestBuilder.post(formBody);
        String authToken = AppSession.getStoredToken(context);
        requestBuilder.addHeader("Authorization", authToken);
        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new RequestCallback(this, 28));
    }

    /**
     * Sends DELETE with OkHttp's shared empty request body. ProfileCallback code 8 reports the
     * body's success flag to successCallback, or false if the call fails.
     */
    public final void deleteAccount(Context context) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("https://api.backend.example/api/user");
        String authToken = AppSession.getStoredToken(context);

        requestBuilder.addHeader("Authorization", authToken);
        requestBuilder.method("DELETE", Util.EMPTY_REQUEST);
        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new ProfileCallback(this, 8));
    }

    /**
     * GET on the account endpoint; the reply goes to RequestCallback code 5, which is not
     * ProfileCallback code 5.
     */
    public final void getAccount(Context context) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("https://api.backend.example/api/account/");
        String authToken = AppSession.getStoredToken(context);

        requestBuilder.addHeader("Authorization", authToken);
        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new RequestCallback(this, 5));
    }

    /**
     * profileId=me asks for the caller's own profile. ProfileCallback code 2 passes the parsed
     * profile and app configuration to profileConfigCallback, or two false flags and nulls when
     * the call fails.
     */
    public final void getMyProfile(Context context) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("https://api.backend.example/api/profile?profileId=me");
        String authToken = AppSession.getStoredToken(context);

        requestBuilder.addHeader("Authorization", authToken);
        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new ProfileCallback(this, 2));
    }

    /**
     * Both values go into the query string of a GET, e.g. profileId=abc&like=false;
     * RequestCallback code 15 handles the reply.
     */
    public final void likeProfile(Context context, String profileId, boolean like) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("https://api.backend.example/api/profile/like?profileId=" + profileId + "&like=" + like);
        String authToken = AppSession.getStoredToken(context);

        requestBuilder.addHeader("Authorization", authToken);
        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new RequestCallback(this, 15));
    }

    /**
     * Posts phone, isEmail and the temp_password preference (an empty string if unset) as a form.
     * Unlike the other requests it carries no Authorization header. RequestCallback code 10
     * handles the reply.
     */
    public final void login(Context context, String phone, boolean isEmail) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("phone", phone);
        formBuilder.add("isEmail", String.valueOf(isEmail));
        formBuilder.add("password", context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE).getString("temp_password", ""));
        FormBody formBody = formBuilder.build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("https://api.backend.example/api/user/login");
        requestBuilder.post(formBody);
        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new RequestCallback(this, 10));
    }

    /**
     * The URL starts with paging, e.g. ?skip=20&limit=10, followed by the six filter values in
     * fixed order. A null filter field is appended as the word null. ProfileCallback code 9 parses
     * the reply.
     */
    public final void queryProfiles(Filter filter, int skip, int limit, Context context) {
        String filterQuery = "https://api.backend.example/api/profile/query?skip=" + skip + "&limit=" + limit;

        String country = filter.getCountry();
        String language = filter.getLanguage();
        String gender = filter.getGender();
        String ageFrom = filter.getAgeFrom();
        String ageTo = filter.getAgeTo();
        int order = filter.getOrder();
        filterQuery += "&country=" + country;
        filterQuery += "&language=" + language;
        filterQuery += "&gender=" + gender;
        filterQuery += "&ageFrom=" + ageFrom;
        filterQuery += "&ageTo=" + ageTo;
        filterQuery += "&order=" + order;

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(filterQuery);
        String authToken = AppSession.getStoredToken(context);

        requestBuilder.addHeader("Authorization", authToken);
        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new ProfileCallback(this, 9));
    }

    /**
     * Same form building as chargeCoins, posted to the coins endpoint instead; RequestCallback
     * code 25 handles the reply.
     */
    public final void addCoins(Context context, int coinsToAdd) {
        List<String> names = new ArrayList<>();
        List<String> values = new ArrayList<>();

        String coins = String.valueOf(coinsToAdd);
        String formEncodeSet = " \"':;<=>@[]^`{}|/\\?#&!$(),~";

        names.add(d5.e_2.l("coins", 0, 0, formEncodeSet, false, false, true, false, null, 91));
        values.add(d5.e_2.l(coins, 0, 0, formEncodeSet, false, false, true, false, null, 91));

        FormBody formBody = new FormBody(names, values);

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("https://api.backend.example/api/profile/coins");
        requestBuilder.post(formBody);
        String authToken = AppSession.getStoredToken(context);
        requestBuilder.addHeader("Authorization", authToken);
        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new RequestCallback(this, 25));
    }

    /**
     * Sends the date as String.valueOf of a double, so large values use exponent form, e.g.
     * 1.7E12. The purchase is sent as its toString text, or the word null when purchase is null.
     * RequestCallback code 26 handles the reply.
     */
    public final void updateSubscription(Context context, double endDate, Purchase purchase) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("subscriptionExpirationDate", String.valueOf(endDate));
        formBuilder.add("purchase", String.valueOf(purchase));
        FormBody formBody = formBuilder.build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("https://api.backend.example/api/profile/subscription/update");
        requestBuilder.post(formBody);
        String authToken = AppSession.getStoredToken(context);
        requestBuilder.addHeader("Authorization", authToken);
        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new RequestCallback(this, 26));
    }

    /**
     * Uploads one file as a multipart POST through Ion, with the Authorization header and a
     * sixty-second timeout. The outcome, or an "Invalid URI" error, goes to
     * n0.RefreshResultHandler with code 25 and this instance.
     */
    public final void uploadImage(Context context, String url, File file) {
        // The shared Ion instance is built from a context, so null is rejected before anything
        // else.
        if (context == null) {
            throw new NullPointerException("Can not pass null context in to retrieve ion instance");
        }
        // Reuse the shared Ion instance, creating it on first use
        String ionName = "ion";
        Ion ion = Ion.instances.get(ionName);
        if (ion == null) {
            ion = new Ion(context);
            Ion.instances.put(ionName, ion);
        }
        // The context is wrapped by kind, Service checked before Activity. Since context is
        // non-null here, the last branch catches every other Context, so contextReference is never
        // null.
        ContextReference contextReference = null;
        if (context instanceof Service) {
            contextReference = new ContextReference((Service) context, 2);
        } else if (context instanceof Activity) {
            contextReference = new ContextReference((Activity) context, 1);
        } else if (context instanceof Context) {
            contextReference = new ContextReference(context, 0);
        }

        IonRequestBuilder ionBuilder = new IonRequestBuilder(contextReference, ion);
        // Starts as GET; the block below switches it to POST when it attaches the multipart body.
        ionBuilder.method = "GET";
        // An absolute path such as /sdcard/a.jpg becomes a file: URI, so Uri.parse below finds a
        // scheme; other strings are used as given.
        if (!TextUtils.isEmpty(url) && url.startsWith("/")) {
            url = new File(url).toURI().toString();
        }
        ionBuilder.uri = url;
        String authToken = AppSession.getStoredToken(context);
        ionBuilder.setHeader("Authorization", authToken);
        ionBuilder.timeoutMilliseconds = 60000;
        ionBuilder.j = new WeakReference(null);
        // A new builder has no multipart body, so one is created, made the request body, and the
        // method becomes POST.
        if (ionBuilder.multipartBody == null) {
            MultipartFormDataBody part = new MultipartFormDataBody();
            ionBuilder.multipartBody = part;
            ionBuilder.method = "POST";
            ionBuilder.body = part;
        }

        // Attach the image as a multipart file part
        Part filePart = new FilePart(file);
        // The part is labelled image/jpeg whatever the file's actual format.
        filePart.headers.set("Content-Type", "image/jpeg");
        MultipartFormDataBody part = ionBuilder.multipartBody;
        // A new multipart body may have no parts list yet, so one is created before the first add.
        if (part.parts == null) {
            part.parts = new ArrayList();
        }
        part.parts.add(filePart);

        com.koushikdutta.ion.gson.d_2 jsonParser = new com.koushikdutta.ion.gson.d_2(26);
        String acceptType = "application/json";
        if (!TextUtils.isEmpty(acceptType)) {
            String currentAccept = (String) ionBuilder.getHeaders().get("Accept");
            String anyType = "*/*";
            if (currentAccept == anyType) {
                ionBuilder.setHeader("Accept", acceptType);
            }
        }

        AsyncHttpRequest httpRequest = null;
        Uri uri = null;
        // A parse error is swallowed, and a URI without a scheme counts as invalid. A relative
        // string like photos/a.jpg therefore ends as an "Invalid URI" error on the future instead
        // of an exception.
        try {
            uri = Uri.parse(ionBuilder.uri);
        } catch (Exception ignored) {
        }
        if (uri != null && uri.getScheme() == null) {
            uri = null;
        }
        if (uri != null) {
            httpRequest = ionBuilder.prepareRequest(uri);
            ArrayList loaders = ionBuilder.ion.loaders;

            for (Iterator iterator = loaders.iterator(); iterator.hasNext(); ) {
                iterator.next();
            }
        }

        com.koushikdutta.ion.j_2 parseFuture = new com.koushikdutta.ion.j_2(ionBuilder, jsonParser);
        // Without a usable URI, the future is completed at once with an error instead of sending a
        // request.
        if (uri == null) {
            parseFuture.setComplete(new Exception("Invalid URI"), null, null);
        } else {
            parseFuture.initialRequest = httpRequest;
            Uri checkedUri = null;
            try {
                checkedUri = Uri.parse(ionBuilder.uri);
            } catch (Exception ignored) {
            }
            if (checkedUri != null && checkedUri.getScheme() != null) {
                uri = checkedUri;
            } else {
                uri = null;
            }
            if (uri == null) {
                parseFuture.setComplete(new Exception("Invalid URI"), null, null);
            } else {
                parseFuture.initialRequest = httpRequest = ionBuilder.prepareRequest(uri);
                SimpleFuture responseFuture = new SimpleFuture();
                new o_2(ionBuilder, httpRequest, responseFuture).run();
                responseFuture.setCallback(new com.koushikdutta.ion.h_2(ionBuilder, parseFuture));
            }
        }

        parseFuture.setCallback(new n0.RefreshResultHandler(25, this));
    }
}
