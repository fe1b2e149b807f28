/*
 * Receives OkHttp results for profile requests and turns each into a call on one listener in the
 * owning ProfileApi's callbacks holder. The integer type, fixed at construction, picks the branch
 * in both onFailure and onResponse. Codes 1, 2, 5 to 9 and the default therefore reach the same
 * listener on either path, with false, nulls or an error call on failure. Successful bodies are
 * read as text and parsed field by field with PJson, each read passing a default. Codes 0, 3 and 4
 * only close the response or ignore the failure.
 */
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
    /**
     * ProfileApi in this document passes 2 for its own profile, 8 for account deletion and 9 for
     * the profile query.
     */
    public final int type;
    /**
     * Its callbacks field supplies every listener these methods call.
     */
    public final ProfileApi owner;

    public ProfileCallback(ProfileApi profileApi, int type) {
        this.type = type;
        this.owner = profileApi;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        // Boxed false, shared by the branches whose listeners take Boolean flags.
        Boolean bool = Boolean.FALSE;
        switch (this.type) {
            // Codes 0, 3 and 4 drop failures, so no listener hears that the call failed.
            case 0:
                return;
            case 1:
                this.owner.callbacks.chatListCallback.onError();
                return;
            case 2:
                // Both flags false, with a null profile and config, tell the listener that nothing
                // was loaded.
                this.owner.callbacks.profileConfigCallback.onProfileLoaded(bool, bool, null, null);
                return;
            case 3:
            case 4:
                return;
            case 5:
                this.owner.callbacks.completeProfileCallback.onResult(bool);
                return;
            case 6:
                this.owner.callbacks.updateProfileCallback.onResult(bool);
                return;
            case 7:
                // OkHttp runs callbacks on its own threads, so the result is posted to the
                // activity's UI thread. featureCallback and its activity must be non-null by the
                // time the call ends.
                ProfileActivity activity = this.owner.callbacks.featureCallback.activity;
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
                // Any code not listed above, negative or above 9, reports false to
                // sendRequestCallback.
                this.owner.callbacks.sendRequestCallback.onResult(false);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // The HTTP status is not checked, so an error reply's body is parsed the same way as a 200
        // body. string() reads the whole body and closes it, so each branch calls it at most once.
        ResponseBody responseBody = response.body();
        ProfileApi profileApi = this.owner;
        switch (this.type) {
            case 0:
                // Codes 0, 3 and 4 discard the body; closing the response releases its connection
                // for reuse.
                response.close();
                break;
            case 1: {
                String body = responseBody.string();
                ArrayList chatList = new ArrayList();
                // Each array element is turned back into a string and read as one chat, with
                // fromProfile and toProfile stored as profile ids. An empty array still yields an
                // empty list for onChatsLoaded.
                JSONArray chatsJSONArray = PJson.getInstance().getJsonArray(body);
                for (int index = 0; index < chatsJSONArray.length(); index++) {
                    String chatString = PJson.getInstance().getJsonStringFromJsonArray(chatsJSONArray, index);
                    Chat chat = new Chat();
                    chat.set_id(PJson.getInstance().getString(chatString, "_id", ""));
                    chat.setFromProfileId(PJson.getInstance().getString(chatString, "fromProfile", ""));
                    chat.setToProfileId(PJson.getInstance().getString(chatString, "toProfile", ""));
                    chat.setMessage(PJson.getInstance().getString(chatString, "message", ""));
                    chat.setCreatedAt(PJson.getInstance().getDouble(chatString, "createdAt", Double.valueOf(0.0d)));
                    chatList.add(chat);
                }
                profileApi.callbacks.chatListCallback.onChatsLoaded(chatList);
                break;
            }
            case 2: {
                String body = responseBody.string();
                // success and exist read as false when absent, since false is passed as the
                // default.
                Boolean success = Boolean.valueOf(PJson.getInstance().getBool(body, "success", false));
                Boolean exist = Boolean.valueOf(PJson.getInstance().getBool(body, "exist", false));
                // appInfo is read as a nested JSON string. versionCode falls back to 5, while the
                // other config fields fall back to empty or false.
                String appInfoJSON = PJson.getInstance().getString(body, "appInfo", "");
                Config config = new Config();
                config.setVersionCode(PJson.getInstance().getInt(appInfoJSON, "versionCode", 5));
                config.setGooglePlayUrl(PJson.getInstance().getString(appInfoJSON, "googlePlayUrl", ""));
                config.setTitle(PJson.getInstance().getString(appInfoJSON, "title", ""));
                config.setMessage(PJson.getInstance().getString(appInfoJSON, "message", ""));
                config.setPackageName(PJson.getInstance().getString(appInfoJSON, "packageName", ""));
                config.setDefaultPlan(PJson.getInstance().getString(appInfoJSON, "defaultPlan", ""));
                config.setPremiumAccessWithCoins(PJson.getInstance().getBool(appInfoJSON, "premiumAccessWithCoins", false));
                // The profile is parsed only when exist is true. Config is built first either way,
                // so on this path the listener always gets a non-null config.
                if (exist.booleanValue()) {
                    String profileJSON = PJson.getInstance().getString(body, "profile", "");
                    // This read covers more fields than ProfileApi.parseProfile, such as user,
                    // coins, subscription date, referral and the temporary and verification image
                    // fields.
                    Profile profile = new Profile();
                    profile.set_id(PJson.getInstance().getString(profileJSON, "_id", ""));
                    profile.setUserId(PJson.getInstance().getString(profileJSON, "user", ""));
                    profile.setName(PJson.getInstance().getString(profileJSON, "name", ""));
                    profile.setBirthday(PJson.getInstance().getDouble(profileJSON, "birthday", Double.valueOf(0.0d)));
                    profile.setGender(PJson.getInstance().getString(profileJSON, "gender", ""));
                    profile.setImageUrl_temp(PJson.getInstance().getString(profileJSON, "imageUrl_temp", ""));
                    profile.setImageUrl_verify(PJson.getInstance().getString(profileJSON, "imageUrl_verify", ""));
                    profile.setImageGestureNumber(PJson.getInstance().getInt(profileJSON, "imageGestureNumber", 0));
                    profile.setImageUrl(PJson.getInstance().getString(profileJSON, "imageUrl", ""));
                    profile.setCountry(PJson.getInstance().getString(profileJSON, "country", ""));
                    profile.setLanguage(PJson.getInstance().getString(profileJSON, "language", ""));
                    profile.setViewCount(PJson.getInstance().getInt(profileJSON, "viewCount", 0));
                    profile.setLikeCount(PJson.getInstance().getInt(profileJSON, "likeCount", 0));
                    profile.setCommentCount(PJson.getInstance().getInt(profileJSON, "commentCount", 0));
                    profile.setBio(PJson.getInstance().getString(profileJSON, "bio", ""));
                    profile.setIsFeatured(PJson.getInstance().getBool(profileJSON, "isFeatured", false));
                    profile.setFeaturedUntil(PJson.getInstance().getDouble(profileJSON, "featuredUntil", Double.valueOf(0.0d)));
                    profile.setCoins(PJson.getInstance().getInt(profileJSON, "coins", 0));
                    profile.setAccountsCount(PJson.getInstance().getInt(profileJSON, "accountsCount", 0));
                    profile.setSubscriptionExpirationDate(PJson.getInstance().getDouble(profileJSON, "subscriptionExpirationDate", Double.valueOf(0.0d)));
                    profile.setAutoAcceptRequests(PJson.getInstance().getBool(profileJSON, "autoAcceptRequests", false));
                    profile.setCreatedAt(PJson.getInstance().getDouble(profileJSON, "createdAt", Double.valueOf(0.0d)));
                    profile.setReferredBy(PJson.getInstance().getString(profileJSON, "referredBy", ""));

                    profileApi.callbacks.profileConfigCallback.onProfileLoaded(success, exist, profile, config);
                } else {
                    profileApi.callbacks.profileConfigCallback.onProfileLoaded(success, exist, null, config);
                }
                return;
            }
            case 3:
            case 4:
                response.close();
                return;
            case 5: {
                String body = responseBody.string();
                profileApi.callbacks.completeProfileCallback.onResult(PJson.getInstance().getBool(body, "success", false));
                return;
            }
            case 6: {
                String body = responseBody.string();
                profileApi.callbacks.updateProfileCallback.onResult(PJson.getInstance().getBool(body, "success", false));
                return;
            }
            case 7: {
                String body = responseBody.string();
                boolean success = PJson.getInstance().getBool(body, "success", false);
                // As in onFailure, the result is posted to the UI thread, now carrying the success
                // flag read from the body.
                ProfileActivity activity = profileApi.callbacks.featureCallback.activity;
                activity.runOnUiThread(new FeatureResultRunnable(activity, success, 0));
                return;
            }
            case 8: {
                String body = responseBody.string();
                profileApi.callbacks.successCallback.onResult(PJson.getInstance().getBool(body, "success", false));
                return;
            }
            case 9: {
                String body = responseBody.string();
                ArrayList profiles = new ArrayList();
                // profiles is pulled out as a JSON string, then parsed as an array, and each entry
                // goes through ProfileApi.parseProfile. hasNext defaults to false and is passed to
                // the listener with the list, which may be empty.
                String profilesString = PJson.getInstance().getString(body, "profiles", "");
                boolean hasNext = PJson.getInstance().getBool(body, "hasNext", false);
                JSONArray profilesArray = PJson.getInstance().getJsonArray(profilesString);
                for (int index = 0; index < profilesArray.length(); index++) {
                    profiles.add(ProfileApi.parseProfile(profileApi, PJson.getInstance().getJsonStringFromJsonArray(profilesArray, index)));
                }
                profileApi.callbacks.userListCallback.onUsersLoaded(profiles, hasNext);
                return;
            }
            default: {
                // Codes without their own branch read only the success flag and pass it to
                // sendRequestCallback.
                String body = responseBody.string();
                profileApi.callbacks.sendRequestCallback.onResult(PJson.getInstance().getBool(body, "success", false));
                return;
            }
        }
    }
}
