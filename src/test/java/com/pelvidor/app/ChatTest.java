/*
 * Robolectric tests of the conversation list and of a single conversation. The other side of each
 * chat is a plain socket.io client that authenticates with a member's token and emits "chat"
 * events, while the app's screens are driven by clicks, scrolls and pulls. Results are read from
 * the views and from the backend's chat endpoints. Every socket made by otherApp and every screen
 * made by chatWith adds a close or destroy action to opened, and closeSockets runs these after
 * each test. Delivery and loading are asynchronous, so the tests wait on conditions before
 * asserting.
 */
package com.pelvidor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ProfileApi;

import com.pelvidor.app.activity.ChatActivity;
import com.pelvidor.app.activity.ChatUserActivity;
import com.pelvidor.app.activity.ProfileActivity;
import com.pelvidor.app.activity.SubscribeActivity;
import com.pelvidor.app.activity.UserActivity;
import com.pelvidor.app.model.Chat;
import com.pelvidor.app.model.Profile;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** C1 (the conversations) and C2 (one conversation, live over socket.io). */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** A member's own profile{} as the backend answers it. */
    private static JSONObject own(String token) {
        // Reads the member's own profile through the backend, the token choosing whose.
        return Members.call("https://api.backend.example/api/profile?profileId=me", token).optJSONObject("profile");
    }

    /** Another member as the chat screen gets it (a listed profile). */
    private static Profile profileOf(String token) {
        // Turns that JSON into a Profile with the app's own parser, the form the chat screen takes
        // as its extra.
        return ProfileApi.parseProfile(ProfileApi.instance, own(token).toString());
    }

    private static void subscribe(String token) {
        // Makes the member subscribed for Members.YEAR ahead; used where a member must be able to
        // write first.
        Members.call("https://api.backend.example/api/profile/subscription/update", token,
                "subscriptionExpirationDate", "" + (System.currentTimeMillis() + Members.YEAR), "purchase", "test");
    }

    /** The other member's app: a plain socket.io client, connected and authenticated. */
    private Socket socketOf(String token) throws Exception {
        Socket socket = otherApp();
        CountDownLatch authenticated = new CountDownLatch(1);
        // Authentication sends the profile's "user" field, not its "_id", which send() uses.
        JSONObject auth = new JSONObject().put("token", token).put("userId", own(token).getString("user"));
        // Both listeners are added before connect(), so neither the connect event nor the
        // authenticated answer can be missed.
        socket.on("authenticated", args -> authenticated.countDown());
        socket.on(Socket.EVENT_CONNECT, args -> socket.emit("authenticate", auth));
        socket.connect();
        // Waits at most ten seconds for the authenticated answer; a timeout fails the test.
        assertTrue(authenticated.await(10, TimeUnit.SECONDS));
        return socket;
    }

    private static void send(Socket socket, String from, String to, String message) throws Exception {
        // A chat event names sender and receiver by profile id and carries the send time as
        // createdAt.
        socket.emit("chat", new JSONObject().put("fromProfileId", from).put("toProfileId", to).put("message", message)
                .put("createdAt", System.currentTimeMillis()));
    }

    /** Another member's app (another device): a socket.io client with an HTTP client of its own. */
    private Socket otherApp() {
        IO.Options options = new IO.Options();
        options.callFactory = new OkHttpClient();
        Socket socket = IO.socket(URI.create("https://chat-api.example"), options);
        // The socket's close is added to opened, so each test's sockets are closed after it.
        opened.add(socket::close);
        return socket;
    }

    private ChatActivity chatWith(Profile other) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("profile", other);
        ActivityController<ChatActivity> screen = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        opened.add(screen::destroy); // its socket disconnects, as when the member leaves the screen
        return screen.get();
    }

    /**
     * Cleanup actions, run in the order they were added.
     */
    private final List<Runnable> opened = new ArrayList<>();

    @After
    public void closeSockets() {
        opened.forEach(Runnable::run);
    }

    private static JSONArray chatUsers(String token) {
        // The first 100 of the member's conversations, as the backend stores them.
        return Members.call("https://api.example/api/chat_user?skip=0&limit=100", token).optJSONArray("array");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void conversationsOpenRefreshAndDelete() throws Exception {
        String ann = Members.signUp("+15550601001", "Ann", "Female", 25, "US");
        String bob = Members.signUp("+15550601002", "Bob", "Male", 26, "US");
        // Bob gets a photo so his row's avatar can leave the placeholder image; Ann has none.
        Members.call("https://app-server.example/api/profile", bob, "imageUrl", "1.jpg");
        Profile bobProfile = profileOf(bob);
        Socket bobApp = socketOf(bob);
        send(bobApp, bobProfile.get_id(), profileOf(ann).get_id(), "Hi Ann");
        // Waits until the backend holds the conversation, so the list's first load already
        // includes it.
        Members.waitFor(() -> chatUsers(ann).length() == 1);

        Members.signInWithProfile(ann);
        ChatUserActivity list = Robolectric.buildActivity(ChatUserActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycle_view_chat_user);
        Members.waitFor(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertEquals("Bob", text(row, R.id.txt_name));
        ImageView avatar = row.findViewById(R.id.img_profile);
        Members.waitFor(() -> shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.no_profile_image); // Bob's photo, small
        assertEquals("Hi Ann", text(row, R.id.txt_message));
        // The new-dot marks an unread conversation; opening the row hides it and the backend then
        // records it as seen.
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_new).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_online).getVisibility()); // Bob's profile is new
        assertEquals(View.GONE, list.findViewById(R.id.txt_no_messages).getVisibility());

        row.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(bobProfile.get_id(), ((Profile) opened.getSerializableExtra("profile")).get_id());
        assertEquals(View.GONE, row.findViewById(R.id.view_new).getVisibility());
        Members.waitFor(() -> chatUsers(ann).optJSONObject(0).optBoolean("seen"));

        row.performLongClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button is the delete action; the row goes from the adapter and from the
        // backend.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // "Delete Chat"
        Members.waitFor(() -> list.adapter.getItemCount() == 0 && chatUsers(ann).length() == 0);

        // Pulling reloads from the first page; an empty result shows the no-chats text.
        Members.pull(list.findViewById(R.id.swipe_refresh_chat_user));
        TextView none = list.findViewById(R.id.txt_no_messages);
        Members.waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("no chats", none.getText().toString());
    }

    @Test
    public void conversationsPageOnScroll() throws Exception {
        String hal = Members.signUp("+15550601020", "Hal", "Male", 40, "US");
        String halId = profileOf(hal).get_id();
        Socket senders = otherApp();
        senders.connect();
        // One socket authenticates in turn as each of 101 senders; once() gives each round a
        // listener that counts only the answer to its own emit.
        for (int i = 0; i < 101; i++) {
            // Phone suffixes run from 100 to 200, so every sender's number is distinct and of the
            // same length.
            String token = Members.signUp("+155506012" + (100 + i), "Sender" + i, "Female", 22, "US");
            JSONObject me = own(token);
            CountDownLatch authenticated = new CountDownLatch(1);
            senders.once("authenticated", args -> authenticated.countDown());
            senders.emit("authenticate", new JSONObject().put("token", token).put("userId", me.getString("user")));
            assertTrue(authenticated.await(10, TimeUnit.SECONDS));
            send(senders, me.getString("_id"), halId, "Hi " + i);
        }
        // A second page (skip=100) holding one conversation shows all 101 were stored.
        Members.waitFor(() -> Members.call("https://api.example/api/chat_user?skip=100&limit=100", hal).optJSONArray("array").length() == 1);

        Members.signInWithProfile(hal);
        ChatUserActivity list = Robolectric.buildActivity(ChatUserActivity.class).setup().get();
        // The screen loads 100 first; scrolling to the end fetches the next page, bringing the
        // count to 101.
        Members.waitFor(() -> list.adapter.getItemCount() == 100);
        RecyclerView rows = list.findViewById(R.id.recycle_view_chat_user);
        rows.scrollBy(0, 1_000_000);
        Members.waitFor(() -> list.adapter.getItemCount() == 101);
    }

    @Test
    public void twoMembersChatLive() throws Exception {
        String cat = Members.signUp("+15550601011", "Cat", "Female", 30, "US");
        String dan = Members.signUp("+15550601012", "Dan", "Male", 31, "US");
        String gus = Members.signUp("+15550601013", "Gus", "Male", 32, "US");
        // Cat is subscribed so she may send the first message.
        subscribe(cat);
        Members.call("https://app-server.example/api/profile", dan, "imageUrl", "1.jpg");
        Profile danProfile = profileOf(dan);

        Profile catProfile = Members.signInWithProfile(cat);
        ChatActivity catChat = chatWith(danProfile);
        assertEquals("Dan", ((TextView) catChat.findViewById(R.id.txt_name)).getText().toString());
        ImageView photo = catChat.findViewById(R.id.img_profile);
        RecyclerView bubbles = catChat.findViewById(R.id.recycle_view_chats);
        // The empty conversation shows its no-chat text, and Dan's photo has loaded.
        Members.waitFor(() -> catChat.noChatText.getVisibility() == View.VISIBLE && photo.getDrawable() != null);

        Socket danApp = socketOf(dan);
        JSONObject[] got = new JSONObject[1];
        danApp.on("chat", args -> got[0] = (JSONObject) args[0]);
        Members.waitFor(() -> catChat.socket.hasListeners("chat")); // the app's socket is authenticated
        ((TextView) catChat.findViewById(R.id.txt_chat)).setText("Hello Dan");
        catChat.findViewById(R.id.btn_send_chat).performClick();
        // Both sides are checked: Dan's socket got the message and Cat's list holds it.
        Members.waitFor(() -> got[0] != null && catChat.chats.size() == 1);
        assertEquals("Hello Dan", got[0].getString("message"));
        assertEquals("Hello Dan", text(bubbles.getChildAt(0), R.id.txt_chat_out));

        send(socketOf(gus), profileOf(gus).get_id(), catProfile.get_id(), "Not this chat"); // reaches Cat's socket first
        // Waiting for Cat's two conversations ensures Gus's message was handled before Dan's
        // reply, so the count of 2 below shows it was kept out of this chat.
        Members.waitFor(() -> chatUsers(cat).length() == 2);
        send(danApp, danProfile.get_id(), catProfile.get_id(), "Hi Cat");
        Members.waitFor(() -> bubbles.getChildCount() == 2);
        assertEquals(2, catChat.chats.size());
        // The newest message takes child 0, so "Hi Cat" now sits where "Hello Dan" was.
        assertEquals("Hi Cat", text(bubbles.getChildAt(0), R.id.txt_chat_in));

        // Tapping the photo opens Dan's profile screen with his profile as extra.
        photo.performClick();
        Intent user = shadowOf(catChat).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(danProfile.get_id(), ((Profile) user.getSerializableExtra("profile")).get_id());
    }

    @Test
    public void historyPagesOnScroll() throws Exception {
        String ivy = Members.signUp("+15550601021", "Ivy", "Female", 27, "US");
        String jon = Members.signUp("+15550601022", "Jon", "Male", 28, "US");
        Profile jonProfile = profileOf(jon);
        String ivyId = profileOf(ivy).get_id();
        Socket jonApp = socketOf(jon);
        for (int i = 0; i < 101; i++) send(jonApp, jonProfile.get_id(), ivyId, "Message " + i);
        // Read with Jon's token; a second page holding one message shows all 101 were stored.
        Members.waitFor(() -> Members.call("https://api.example/api/chat?profileId=" + ivyId + "&skip=100&limit=100", jon)
                .optJSONArray("array").length() == 1);

        Members.signInWithProfile(ivy);
        ChatActivity chat = chatWith(jonProfile);
        // The screen loads 100 messages first; scrolling up fetches the older page, and the
        // oldest, "Message 0", ends at index 100.
        Members.waitFor(() -> chat.chatAdapter.getItemCount() == 100);
        assertEquals(View.GONE, chat.noChatText.getVisibility());
        ((RecyclerView) chat.findViewById(R.id.recycle_view_chats)).scrollBy(0, -1_000_000);
        Members.waitFor(() -> chat.chatAdapter.getItemCount() == 101);
        assertEquals("Message 0", ((Chat) chat.chats.get(100)).getMessage());
    }

    @Test
    public void firstMessageNeedsASubscriptionRepliesDoNot() throws Exception {
        String eve = Members.signUp("+15550601031", "Eve", "Female", 29, "US");
        String fay = Members.signUp("+15550601032", "Fay", "Female", 29, "US");
        Profile fayProfile = profileOf(fay);
        // Eve is not subscribed.
        Profile eveProfile = Members.signInWithProfile(eve);
        ChatActivity chat = chatWith(fayProfile);
        Members.waitFor(() -> chat.noChatText.getVisibility() == View.VISIBLE && chat.socket.hasListeners("chat"));
        TextView input = chat.findViewById(R.id.txt_chat);
        input.setText("Hello");
        chat.findViewById(R.id.btn_send_chat).performClick();
        // A first message needs a subscription: the subscribe screen opens and the typed text is
        // kept.
        assertEquals(SubscribeActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Hello", input.getText().toString());

        Socket fayApp = socketOf(fay);
        JSONObject[] got = new JSONObject[1];
        fayApp.on("chat", args -> got[0] = (JSONObject) args[0]);
        send(fayApp, fayProfile.get_id(), eveProfile.get_id(), "Hi Eve");
        // Once Fay has written, the same kept text is sent again and no screen opens; Fay's socket
        // receives "Hello".
        Members.waitFor(() -> chat.chats.size() == 1);
        chat.findViewById(R.id.btn_send_chat).performClick();
        assertNull(shadowOf(chat).getNextStartedActivity());
        Members.waitFor(() -> got[0] != null && got[0].optString("message").equals("Hello"));
    }

    @Test
    public void underEighteenNeedsMyPhoto() throws Exception {
        // Gia is subscribed and has no photo set; Kid's age is 17.
        String gia = Members.signUp("+15550601041", "Gia", "Female", 20, "US");
        String kid = Members.signUp("+15550601042", "Kid", "Male", 17, "US");
        subscribe(gia);
        Members.signInWithProfile(gia);
        ChatActivity chat = chatWith(profileOf(kid));
        TextView input = chat.findViewById(R.id.txt_chat);
        input.setText("Hello");
        chat.findViewById(R.id.btn_send_chat).performClick();
        // The message is not sent: a toast asks for a photo, the profile screen opens and the text
        // stays.
        assertEquals("Add profile photo", ShadowToast.getTextOfLatestToast());
        assertEquals(ProfileActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Hello", input.getText().toString());
    }
}
