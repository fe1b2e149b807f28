/*
 * Turns the OkHttp reply to the conversation-list request into ChatUser objects and reports the
 * outcome to the listener held in api.callbacks. Both onFailure and onResponse switch on kind, so
 * for any kind other than 0 both do nothing and the listener never hears back. A transport failure
 * goes to onError, while a received body is parsed row by row with PJson and delivered whole in a
 * single onChatUsersLoaded call.
 */
package androidx.recyclerview.widget;

import android.content.Context;

import app.callback.ProfileApi;

import com.pelvidor.app.model.ChatUser;
import com.pelvidor.app.plugin.PJson;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * A merged group of the app's request callbacks: kind picks the request, api holds the listener.
 * 0: the conversation list (GET /api/chat_user); each row is read into a ChatUser with both
 * profiles, and the page goes to api.callbacks.chatUserListCallback.
 */
public final class ChatUserListResponse implements Callback {
    public final ProfileApi api;
    public final int kind;
    public final Context context;

    public ChatUserListResponse(ProfileApi api, int kind, Context context) {
        this.api = api;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        switch (kind) {
            case 0:
                api.callbacks.chatUserListCallback.onError();
                break;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        switch (kind) {
            case 0: {
                // string() reads the whole body at once, and it is then parsed as a JSON array.
                // Missing fields take the defaults given below: "" for _id and message, 0 for
                // updatedAt and false for seen.
                String text = response.body().string();
                ArrayList chatUsers = new ArrayList();
                JSONArray array = PJson.getInstance().getJsonArray(text);
                for (int i = 0; i < array.length(); i++) {
                    String object = PJson.getInstance().getJsonStringFromJsonArray(array, i);
                    ChatUser chatUser = new ChatUser();
                    chatUser.set_id(PJson.getInstance().getString(object, "_id", ""));
                    // parseProfile takes the nested profile object as a JSON string, which is why
                    // each nested object is passed through toString() first.
                    chatUser.setFromProfile(ProfileApi.parseProfile(api, PJson.getInstance().getJson(object, "fromProfile").toString()));
                    chatUser.setToProfile(ProfileApi.parseProfile(api, PJson.getInstance().getJson(object, "toProfile").toString()));
                    chatUser.setMessage(PJson.getInstance().getString(object, "message", ""));
                    chatUser.setUpdatedAt(PJson.getInstance().getDouble(object, "updatedAt", Double.valueOf(0)));
                    chatUser.setSeen(PJson.getInstance().getBool(object, "seen", false));
                    chatUsers.add(chatUser);
                }
                // A reply holding an empty array still arrives here, as an empty list, and not at
                // onError.
                api.callbacks.chatUserListCallback.onChatUsersLoaded(chatUsers);
                break;
            }
        }
    }
}
