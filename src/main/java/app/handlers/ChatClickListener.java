/*
 * Handles three chat-screen actions, picked by the index given at construction: going back,
 * sending the typed message over the activity's socket, and a third action that either goes back
 * or opens the other user's profile. Sending reads shared state on the ChatActivity (otherProfile,
 * chatInput, chats, socket, noChatText) and the stored profile from AppSession. It may open the
 * subscribe or profile screen instead of sending, and in that case it leaves the typed text in
 * place.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelvidor.app.activity.ChatActivity;
import com.pelvidor.app.activity.ProfileActivity;
import com.pelvidor.app.activity.SubscribeActivity;
import com.pelvidor.app.activity.UserActivity;
import com.pelvidor.app.model.Profile;
import com.pelvidor.app.plugin.Subscription;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import app.identity.AppSession;

// Click Listener of Chat Activity
public final class ChatClickListener implements View.OnClickListener {

    public final int index;
    public final ChatActivity activity;

    @Override
    public final void onClick(View v) {
        // Index 0 and the default branch when fromProfile is set both go back.
        switch (index) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                //Send
                if (activity.otherProfile != null && !activity.chatInput.getText().toString().trim().equals("")) {
                    //Get the current user's profile
                    boolean clear = true;
                    Profile myProfile = AppSession.getStoredProfile(activity.activity);
                    // An unsubscribed user can only send into a chat that already has messages; in
                    // a chat with zero messages, the first send opens SubscribeActivity instead
                    // and the input is kept.
                    if (!Subscription.subscribed(activity.activity) && activity.chats.size() == 0) {
                        clear = false;
                        activity.startActivity(new Intent(activity.getApplicationContext(), SubscribeActivity.class));
                    } else if (activity.otherProfile.isMinor() && myProfile != null && myProfile.getImageUrl().equals("")) {
                        clear = false;
                        Toast.makeText(activity.getApplicationContext(), "Add profile photo", Toast.LENGTH_LONG).show();
                        activity.startActivity(new Intent(activity.getApplicationContext(), ProfileActivity.class));
                    }
                    if (clear) {
                        //extract data from the chatInput
                        String message = activity.chatInput.getText().toString().trim();
                        // Read again here; without a stored profile nothing is sent.
                        myProfile = AppSession.getStoredProfile(activity.getApplicationContext());
                        if (myProfile != null) {
                            //prepare a json object with the sender's id, the recipient's id and the message
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("fromProfileId", myProfile.get_id());
                                jsonObject.put("toProfileId", activity.otherProfile.get_id());
                                jsonObject.put("message", message);
                                // createdAt is the send time in epoch milliseconds, taken from the
                                // device clock.
                                jsonObject.put("createdAt", new Date().getTime());
                            } catch (JSONException e) {
                                // After a JSONException the partly filled object is still emitted
                                // below.
                                e.printStackTrace();
                            }
                            //send the json object on the "chat" event
                            activity.socket.emit("chat", jsonObject);
                        }
                        // The input is cleared and the empty-chat label hidden even when no stored
                        // profile was found and nothing was emitted.
                        activity.chatInput.setText("");
                        activity.noChatText.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                //Go back when opened from the profile, else open the other user's profile
                if (activity.fromProfile) {
                    activity.getOnBackPressedDispatcher().onBackPressed();
                } else {
                    Intent intent = new Intent(activity.getApplicationContext(), UserActivity.class);
                    // The profile travels as an Intent extra, so putExtra only accepts it if
                    // Profile is Serializable or Parcelable.
                    intent.putExtra("profile", activity.otherProfile);
                    activity.startActivity(intent);
                }
        }
    }

    public ChatClickListener(ChatActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}
