package app.callback;

import a2.o_2;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import app.identity.AppSession;

import com.android.billingclient.api.Purchase;
import com.pelvidor.app.model.Filter;
import com.pelvidor.app.model.Profile;
import com.pelvidor.app.plugin.PJson;

import i6.m_2;

import j6.FilePart;
import j6.MultipartFormDataBody;
import j6.Part;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import q6.Ion;
import q6.IonRequestBuilder;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.Util;

public final class ProfileApi {

    public static final ProfileApi instance = new ProfileApi();

    public final OkHttpClient client;
    public final ApiCallbacks callbacks;

    public ProfileApi() {
        client = new OkHttpClient();
        callbacks = new ApiCallbacks();
    }

    public static Profile parseProfile(ProfileApi profile, String result) {
        profile.getClass();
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

    public static int randomAvatarIndex(String gender) {
        int[] femaleAvatars = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        int[] maleAvatars = {11, 12, 13, 14, 15, 16, 17, 18, 19, 20};
        if (gender.equals("Male")) {
            return maleAvatars[new Random().nextInt(10)];
        } else {
            return femaleAvatars[new Random().nextInt(10)];
        }
    }

    public static void logout(Context context) {
        AppSession.getVariantA().saveToken(context, "");

        SharedPreferences preferences = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        preferences.edit().putString("profile_id", "").apply();

        preferences = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        preferences.edit().putString("phone", "").apply();

        AppSession.getVariantA().setLoginInfo(context, "");
    }

    public final void setAutoAcceptRequests(Context context, boolean autoAccept) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("https://api.backend.example/api/profile/auto_accept" + "?autoAccept=" + autoAccept);
        AppSession.getVariantA().getClass();
        String authToken = AppSession.getStoredToken(context);

        requestBuilder.addHeader("Authorization", authToken);
        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new RequestCallback(this, 29));
    }

    public final void chargeCoins(Context context, int coinsToSpend) {
        List<String> upsert_parameters = new ArrayList<>();
        List<String> upsert_args = new ArrayList<>();

        String coins_temp = String.valueOf(coinsToSpend);
        String space = " \"':;<=>@[]^`{}|/\\?#&!$(),~";

        upsert_parameters.add(d5.e_2.l("coins", 0, 0, space, false, false, true, false, null, 91));
        upsert_args.add(d5.e_2.l(coins_temp, 0, 0, space, false, false, true, false, null, 91));

        FormBody upsertCall = new FormBody(upsert_parameters, upsert_args);

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("https://api.backend.example/api/profile/charge");
        requestBuilder.post(upsertCall);
        String authToken = AppSession.getStoredToken(context);
        requestBuilder.addHeader("Authorization", authToken);
        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new RequestCallback(this, 28));
    }

    public final void deleteAccount(Context context) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("https://api.backend.example/api/user");
        AppSession.getVariantA().getClass();
        String authToken = AppSession.getStoredToken(context);

        requestBuilder.addHeader("Authorization", authToken);
        requestBuilder.method("DELETE", Util.EMPTY_REQUEST);
        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new ProfileCallback(this, 8));
    }

    public final void getAccount(Context context) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("https://api.backend.example/api/account/");
        AppSession.getVariantA().getClass();
        String authToken = AppSession.getStoredToken(context);

        requestBuilder.addHeader("Authorization", authToken);
        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new RequestCallback(this, 5));
    }

    public final void getMyProfile(Context context) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("https://api.backend.example/api/profile?profileId=me");
        AppSession.getVariantA().getClass();
        String authToken = AppSession.getStoredToken(context);

        requestBuilder.addHeader("Authorization", authToken);
        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new ProfileCallback(this, 2));
    }

    public final void likeProfile(Context context, String profileId, boolean like) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("https://api.backend.example/api/profile/like?profileId=" + profileId + "&like=" + like);
        AppSession.getVariantA().getClass();
        String authToken = AppSession.getStoredToken(context);

        requestBuilder.addHeader("Authorization", authToken);
        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new RequestCallback(this, 15));
    }

    public final void login(Context context, String phone_info, boolean isEmail) {
        FormBody.Builder requestBuilder = new FormBody.Builder();
        requestBuilder.add("phone", phone_info);
        requestBuilder.add("isEmail", String.valueOf(isEmail));
        AppSession.getVariantA().getClass();
        requestBuilder.add("password", context.getSharedPreferences("my_preferences", 0).getString("temp_password", ""));
        FormBody upsertCall = requestBuilder.build();

        Request.Builder requestBuilder_2 = new Request.Builder();
        requestBuilder_2.url("https://api.backend.example/api/user/login");
        requestBuilder_2.post(upsertCall);
        Request request = requestBuilder_2.build();

        client.newCall(request).enqueue(new RequestCallback(this, 10));
    }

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
        AppSession.getVariantA().getClass();
        String authToken = AppSession.getStoredToken(context);

        requestBuilder.addHeader("Authorization", authToken);
        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new ProfileCallback(this, 9));
    }

    public final void addCoins(Context context, int coinsToAdd) {
        List<String> upsert_parameters = new ArrayList<>();
        List<String> upsert_args = new ArrayList<>();

        String coins_temp = String.valueOf(coinsToAdd);
        String space = " \"':;<=>@[]^`{}|/\\?#&!$(),~";

        upsert_parameters.add(d5.e_2.l("coins", 0, 0, space, false, false, true, false, null, 91));
        upsert_args.add(d5.e_2.l(coins_temp, 0, 0, space, false, false, true, false, null, 91));

        FormBody upsertCall = new FormBody(upsert_parameters, upsert_args);

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("https://api.backend.example/api/profile/coins");
        requestBuilder.post(upsertCall);
        String authToken = AppSession.getStoredToken(context);
        requestBuilder.addHeader("Authorization", authToken);
        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new RequestCallback(this, 25));
    }

    public final void updateSubscription(Context context, double endDate, Purchase purchase) {
        FormBody.Builder requestBuilder = new FormBody.Builder();
        requestBuilder.add("subscriptionExpirationDate", String.valueOf(endDate));
        requestBuilder.add("purchase", String.valueOf(purchase));
        FormBody upsertCall = requestBuilder.build();

        Request.Builder requestBuilder_2 = new Request.Builder();
        requestBuilder_2.url("https://api.backend.example/api/profile/subscription/update");
        requestBuilder_2.post(upsertCall);
        String authToken = AppSession.getStoredToken(context);
        requestBuilder_2.addHeader("Authorization", authToken);
        Request request = requestBuilder_2.build();

        client.newCall(request).enqueue(new RequestCallback(this, 26));
    }

    public final void uploadImage(Context context, String url, File file) {
        if (context == null) {
            throw new NullPointerException("Can not pass null context in to retrieve ion instance");
        }
        // Reuse the shared Ion instance, creating it on first use
        String iionName = "ion";
        Ion ion = (Ion) Ion.h.get(iionName);
        if (ion == null) {
            ion = new Ion(context);
            Ion.h.put(iionName, ion);
        }
        q6.a_2 contextReference = null;
        if (context instanceof Service) {
            contextReference = new q6.a_2((Service) context, 2);
        } else if (context instanceof Activity) {
            contextReference = new q6.a_2((Activity) context, 1);
        } else if (context instanceof Context) {
            contextReference = new q6.a_2((Context) context, 0);
        }

        IonRequestBuilder ionBuilder = new IonRequestBuilder(contextReference, ion);
        ionBuilder.d = "GET";
        if (!TextUtils.isEmpty(url) && url.startsWith("/")) {
            url = new File(url).toURI().toString();
        }
        ionBuilder.e = url;
        AppSession.getVariantA().getClass();
        String authToken = AppSession.getStoredToken(context);
        ionBuilder.e("Authorization", authToken);
        ionBuilder.g = 60000;
        ionBuilder.j = new WeakReference(null);
        if (ionBuilder.k == null) {
            MultipartFormDataBody part = new MultipartFormDataBody();
            ionBuilder.k = part;
            ionBuilder.d = "POST";
            ionBuilder.h = part;
        }

        // Attach the image as a multipart file part
        Part partRead = new FilePart(file);
        partRead.a.P("Content-Type", "image/jpeg");
        MultipartFormDataBody part = ionBuilder.k;
        if (part.t == null) {
            part.t = new ArrayList();
        }
        part.t.add(partRead);

        v2.d_2 nd = new v2.d_2(26);
        String acceptType = "application/json";
        if (!TextUtils.isEmpty(acceptType)) {
            String cur = (String) ionBuilder.b().M("Accept");
            String x = "*/*";
            if (cur == x) {
                ionBuilder.e("Accept", acceptType);
            }
        }

        m_2 o = null;
        Uri u = null;
        try {
            u = Uri.parse(ionBuilder.e);
        } catch (Exception ignored) {
        }
        if (u != null && u.getScheme() == null) {
            u = null;
        }
        if (u != null) {
            o = (m_2) ionBuilder.d(u);
            ArrayList fil = (ArrayList) ionBuilder.a.b;

            for (Iterator inl = fil.iterator(); inl.hasNext(); ) {
                inl.next();
            }
        }

        q6.j_2 ins = new q6.j_2(ionBuilder, nd);
        if (u == null) {
            ins.l(new Exception("Invalid URI"), null, null);
        } else {
            ins.q = o;
            Uri ui = null;
            try {
                ui = Uri.parse(ionBuilder.e);
            } catch (Exception ignored) {
            }
            if (ui != null && ui.getScheme() != null) {
                u = ui;
            } else {
                u = null;
            }
            if (u == null) {
                ins.l(new Exception("Invalid URI"), null, null);
            } else {
                ins.q = o = (m_2) ionBuilder.d(u);
                h6.l_2 one = new h6.l_2();
                new o_2(ionBuilder, o, one).run();
                one.i(new q6.h_2(ionBuilder, ins));
            }
        }

        int creq = 25;
        ins.i(new n0.RefreshResultHandler(creq, this));
    }
}
