package app.callback;

import com.pelvidor.app.activity.ProfileActivity;
import com.pelvidor.app.model.Chat;
import com.pelvidor.app.model.Config;
import com.pelvidor.app.model.Profile;
import com.pelvidor.app.plugin.PJson;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;

import app.handlers.FeatureResultRunnable;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

// The type selects which request of ProfileApi this callback answers.
public final class ProfileCallback implements Callback {
    public final int type;
    public final ProfileApi owner;

    public ProfileCallback(ProfileApi profileApi, int i) {
        this.type = i;
        this.owner = profileApi;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        Boolean bool = Boolean.FALSE;
        switch (this.type) {
            case 0:
                return;
            case 1:
                this.owner.callbacks.extraListCallback.onError();
                return;
            case 2:
                ProfileApi profileApi = this.owner;
                profileApi.callbacks.profileConfigCallback.onLoginResult(bool, bool, (Profile) null, (Config) null);
                return;
            case 3:
            case 4:
                return;
            case 5:
                this.owner.callbacks.dataCallback.onResult(bool);
                return;
            case 6:
                this.owner.callbacks.extraCallback.onResult(bool);
                return;
            case 7:
                ProfileActivity activity = this.owner.callbacks.settingsCallback.activity;
                activity.runOnUiThread(new FeatureResultRunnable(activity, false, 0));
                return;
            case 8:
                this.owner.callbacks.successCallback.onResult(bool);
                return;
            case 9:
                this.owner.callbacks.userListCallback.onFailure();
                iOException.printStackTrace();
                return;
            default:
                this.owner.callbacks.sendCallback.onResult(false);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        ResponseBody responseBody = response.body();
        int i = this.type;
        ProfileApi profileApi = this.owner;
        switch (i) {
            case 0:
                response.close();
                break;
            case 1: {
                String s = responseBody.string();
                ArrayList chatList = new ArrayList();
                JSONArray chatsJSONArray = PJson.getInstance().getJsonArray(s);
                for (int i4 = 0; i4 < chatsJSONArray.length(); i4++) {
                    String chatString = PJson.getInstance().getJsonStringFromJsonArray(chatsJSONArray, i4);
                    Chat chat = new Chat();
                    chat.set_id(PJson.getInstance().getString(chatString, "_id", ""));
                    chat.setFromProfileId(PJson.getInstance().getString(chatString, "fromProfile", ""));
                    chat.setToProfileId(PJson.getInstance().getString(chatString, "toProfile", ""));
                    chat.setMessage(PJson.getInstance().getString(chatString, "message", ""));
                    chat.setCreatedAt(PJson.getInstance().getDouble(chatString, "createdAt", Double.valueOf(0.0d)));
                    chatList.add(chat);
                }
                profileApi.callbacks.extraListCallback.onChatsLoaded(chatList);
                break;
            }
            case 2: {
                String str2 = responseBody.string();
                Boolean bool21 = Boolean.valueOf(PJson.getInstance().getBool(str2, "success", false));
                Boolean exist = Boolean.valueOf(PJson.getInstance().getBool(str2, "exist", false));
                String appInfoJSON = PJson.getInstance().getString(str2, "appInfo", "");
                Config config = new Config();
                config.setVersionCode(PJson.getInstance().getInt(appInfoJSON, "versionCode", 5));
                config.setGooglePlayUrl(PJson.getInstance().getString(appInfoJSON, "googlePlayUrl", ""));
                config.setTitle(PJson.getInstance().getString(appInfoJSON, "title", ""));
                config.setMessage(PJson.getInstance().getString(appInfoJSON, "message", ""));
                config.setPackageName(PJson.getInstance().getString(appInfoJSON, "packageName", ""));
                config.setDefaultPlan(PJson.getInstance().getString(appInfoJSON, "defaultPlan", ""));
                config.setPremiumAccessWithCoins(PJson.getInstance().getBool(appInfoJSON, "premiumAccessWithCoins", false));
                if (exist.booleanValue()) {
                    String profileJSON = PJson.getInstance().getString(str2, "profile", "");
                    Profile profile_3 = new Profile();
                    profile_3.set_id(PJson.getInstance().getString(profileJSON, "_id", ""));
                    profile_3.setUserId(PJson.getInstance().getString(profileJSON, "user", ""));
                    profile_3.setName(PJson.getInstance().getString(profileJSON, "name", ""));
                    profile_3.setBirthday(PJson.getInstance().getDouble(profileJSON, "birthday", Double.valueOf(0.0d)));
                    profile_3.setGender(PJson.getInstance().getString(profileJSON, "gender", ""));
                    profile_3.setImageUrl_temp(PJson.getInstance().getString(profileJSON, "imageUrl_temp", ""));
                    profile_3.setImageUrl_verify(PJson.getInstance().getString(profileJSON, "imageUrl_verify", ""));
                    profile_3.setImageGestureNumber(PJson.getInstance().getInt(profileJSON, "imageGestureNumber", 0));
                    profile_3.setImageUrl(PJson.getInstance().getString(profileJSON, "imageUrl", ""));
                    profile_3.setCountry(PJson.getInstance().getString(profileJSON, "country", ""));
                    profile_3.setLanguage(PJson.getInstance().getString(profileJSON, "language", ""));
                    profile_3.setViewCount(PJson.getInstance().getInt(profileJSON, "viewCount", 0));
                    profile_3.setLikeCount(PJson.getInstance().getInt(profileJSON, "likeCount", 0));
                    profile_3.setCommentCount(PJson.getInstance().getInt(profileJSON, "commentCount", 0));
                    profile_3.setBio(PJson.getInstance().getString(profileJSON, "bio", ""));
                    profile_3.setIsFeatured(PJson.getInstance().getBool(profileJSON, "isFeatured", false));
                    profile_3.setFeaturedUntil(PJson.getInstance().getDouble(profileJSON, "featuredUntil", Double.valueOf(0.0d)));
                    profile_3.setCoins(PJson.getInstance().getInt(profileJSON, "coins", 0));
                    profile_3.setAccountsCount(PJson.getInstance().getInt(profileJSON, "accountsCount", 0));
                    profile_3.setSubscriptionExpirationDate(PJson.getInstance().getDouble(profileJSON, "subscriptionExpirationDate", Double.valueOf(0.0d)));
                    profile_3.setAutoAcceptRequests(PJson.getInstance().getBool(profileJSON, "autoAcceptRequests", false));
                    profile_3.setCreatedAt(PJson.getInstance().getDouble(profileJSON, "createdAt", Double.valueOf(0.0d)));
                    profile_3.setReferredBy(PJson.getInstance().getString(profileJSON, "referredBy", ""));

                    profileApi.callbacks.profileConfigCallback.onLoginResult(bool21, exist, profile_3, config);
                } else {
                    profileApi.callbacks.profileConfigCallback.onLoginResult(bool21, exist, (Profile) null, config);
                }
                return;
            }
            case 3:
            case 4:
                response.close();
                return;
            case 5: {
                String s = responseBody.string();
                profileApi.callbacks.dataCallback.onResult(PJson.getInstance().getBool(s, "success", false));
                return;
            }
            case 6: {
                String s = responseBody.string();
                profileApi.callbacks.extraCallback.onResult(PJson.getInstance().getBool(s, "success", false));
                return;
            }
            case 7: {
                String s = responseBody.string();
                boolean success = PJson.getInstance().getBool(s, "success", false);
                ProfileActivity activity = profileApi.callbacks.settingsCallback.activity;
                activity.runOnUiThread(new FeatureResultRunnable(activity, success, 0));
                return;
            }
            case 8: {
                String s = responseBody.string();
                profileApi.callbacks.successCallback.onResult(PJson.getInstance().getBool(s, "success", false));
                return;
            }
            case 9: {
                String s = responseBody.string();
                ArrayList arrayList = new ArrayList();
                String profilesString = PJson.getInstance().getString(s, "profiles", "");
                boolean hasNext = PJson.getInstance().getBool(s, "hasNext", false);
                JSONArray profilesArray = PJson.getInstance().getJsonArray(profilesString);
                for (int i3 = 0; i3 < profilesArray.length(); i3++) {
                    arrayList.add(ProfileApi.parseProfile(profileApi, PJson.getInstance().getJsonStringFromJsonArray(profilesArray, i3)));
                }
                profileApi.callbacks.userListCallback.onUsersLoaded(arrayList, hasNext);
                return;
            }
            default: {
                String s = responseBody.string();
                profileApi.callbacks.sendCallback.onResult(PJson.getInstance().getBool(s, "success", false));
                return;
            }
        }
    }
}
