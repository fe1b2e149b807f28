/*
 * Conversation screen with one other profile passed in the launching intent. onCreate connects a
 * socket.io socket, authenticates the stored user on it and registers authListener, builds a
 * reversed RecyclerView over chats, and requests the first page through loadChats. loadChats pages
 * through the chat history with a QHelper, sending an authorized OkHttp GET whose result handler
 * is placed on the shared ProfileApi callbacks; pull-to-refresh restarts from the first page and a
 * scroll listener asks for more. onDestroy queues the socket disconnect and removes both event
 * listeners.
 */
package com.pelvidor.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LoadMoreScrollListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.ProfileCallback;
import app.callback.ProfileApi;

import com.pelvidor.app.R;
import com.pelvidor.app.model.Chat;
import com.pelvidor.app.model.Profile;
import com.pelvidor.app.model.QHelper;
import com.pelvidor.app.plugin.PDate;

import app.handlers.ChatClickListener;
import app.handlers.ChatEventListener;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.thread.EventThread;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import app.identity.AppSession;

import u7.r_2;

import app.ui.ChatAdapter;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ChatActivity extends AppCompatActivity {

    //Socket
    public final Socket socket;

    {
        // Built through a local because socket is final and must be assigned exactly once; if the
        // URI cannot be parsed the exception is swallowed and the field is left null.
        Socket createdSocket = null;
        try {
            createdSocket = IO.socket("https://chat-api.example");
        } catch (URISyntaxException e) {
        }
        socket = createdSocket;
    }

    //Views
    public ChatActivity activity;
    public TextView nameText;
    public TextView dateText;
    public EditText chatInput;
    public RecyclerView chatList;

    public ImageView profileImage;
    public TextView noChatText;
    public SwipeRefreshLayout swipeRefresh;

    //Data
    public ArrayList chats = new ArrayList<>();
    public final ProfileApi client = new ProfileApi();
    public ChatAdapter chatAdapter;
    public Profile otherProfile;

    //Pagination
    public boolean fromProfile = false; //flag if chat view is opened from profile view
    /**
     * Holds the paging state (loading flag, skip, limit, whether more items remain) that every
     * loadChats call reads and updates.
     */
    public final QHelper queryHelper = new QHelper();

    public String currentUserId = "";
    public String otherUserId = "";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        activity = this;

        swipeRefresh = findViewById(R.id.swipe_refresh_chats);
        chatList = findViewById(R.id.recycle_view_chats);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // When extras are present a profile extra is required, since its name is read right
            // away; fromProfile falls back to false when that key is missing.
            otherProfile = (Profile) extras.get("profile");
            Log.i("\u00f8", "onCreate: " + otherProfile.getName());
            Log.i("\u00f8", "onCreate: " + otherProfile.getImageUrl());
            
            this.fromProfile = extras.getBoolean("fromProfile");
            this.otherUserId = otherProfile.get_id();
        }

        //Connect socket
        EventThread.exec(new r_2(socket, 0));

        //Authenticate chat user and subscribe to chat events
        Profile myProfile = AppSession.getStoredProfile(getApplicationContext());
        // Authentication is only attempted when a stored profile with a user ID exists; otherwise
        // no authenticate event is sent and authListener is not registered here.
        if (myProfile != null && myProfile.getUserId() != null) {

            currentUserId = myProfile.get_id();


            //Send token for verification
            JSONObject options = new JSONObject();
            try {


                options.put("token", AppSession.getStoredToken(getApplicationContext()));
                options.put("userId", myProfile.getUserId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //Send to server
            socket.emit("authenticate", options);

            //Listen user is authenticated
            socket.on("authenticated", this.authListener);
        }

        //Handle back button
        ImageButton backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new ChatClickListener(this, 0));

        nameText = findViewById(R.id.txt_name);
        dateText = findViewById(R.id.txt_date);

        profileImage = findViewById(R.id.img_profile);
        noChatText = findViewById(R.id.txt_no_chat);

        //Chat message
        chatInput = findViewById(R.id.txt_chat);
        //Handle chat send button
        ImageButton btnChatSend = findViewById(R.id.btn_send_chat);
        btnChatSend.setOnClickListener(new ChatClickListener(this, 1));


        Profile currentProfile = AppSession.getStoredProfile(getApplicationContext());
        if (currentProfile != null) {

            LinearLayoutManager lm = new LinearLayoutManager(this);
            //Stack messages from the end of the list
            lm.assertNotInLayoutOrScroll(null);
            // Reverse layout is set only if it is off, so the layout is not requested again
            // needlessly.
            if (!lm.getReverseLayout()) {
                lm.setReverseLayout(true);
                lm.requestLayout();
            }

            chatList.setHasFixedSize(true);
            chatList.setLayoutManager(lm);
            // The adapter is only created when a stored profile exists, since it is given the
            // current user's profile ID.
            chatAdapter = new ChatAdapter(this, chats, currentProfile.get_id());

            chatList.setAdapter(chatAdapter);

            //Handle listview scroll
            chatList.addOnScrollListener(new LoadMoreScrollListener(1, this));
        }

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadChats(true);
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.colorYellow, R.color.colorYellow);

        if (otherProfile != null) {
            //Change profile views
            nameText.setText(otherProfile.getName());
            // If the description for the last-seen time is exactly "Online", the plain text is
            // replaced with a bullet-prefixed label in green; any other description stays as set
            // here.
            dateText.setText(PDate.getInstance().chatTimeToDescription(getApplicationContext(), otherProfile.getLastSeen()));

            if (PDate.getInstance().chatTimeToDescription(getApplicationContext(), otherProfile.getLastSeen()).equals("Online")) {
                dateText.setText("\u2022 Online");
                dateText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorGreen));
            }

            AppSession.loadImage(getApplicationContext(), otherProfile.getImageUrl(), profileImage);

            profileImage.setOnClickListener(new ChatClickListener(this, 2));

        }
        // Load chats
        loadChats(true);
    }


    public final void loadChats(boolean resetPage) {

        //Do nothing if loading
        if (queryHelper.isLoading()) {
            return;
        }

        if (resetPage) {
            //Reset pagination variables
            queryHelper.reset();
            chats = new ArrayList<>();
        } else {
            //Load next page
            queryHelper.next();
        }

        //Do nothing if has no more items
        if (!queryHelper.hasMoreItems()) {
            return;
        }

        // With no other profile no request is sent, so loading is not started and the spinner
        // stays off.
        if (otherProfile == null) {
            return;
        }

        // Loading is marked before the request is sent, so scroll or refresh events that arrive
        // before the response do not send a second request.
        queryHelper.startLoading();
        swipeRefresh.setRefreshing(true);

        // Installed on the shared client callbacks before the call is enqueued, as the response
        // can arrive on OkHttp's thread at any time after.
        client.callbacks.chatListCallback = new androidx.fragment.app.PagedListCallbacks(0, this);

        Context context = getApplicationContext();
        String profileId = otherProfile.get_id();
        int skip = queryHelper.getSkip();
        int limit = queryHelper.getLimit();
        Request.Builder builder = new Request.Builder();
        // Profile ID, skip and limit are concatenated into the query string without encoding.
        builder.url("https://api.example/api/chat?profileId=" + profileId + "&skip=" + skip + "&limit=" + limit);
        builder.addHeader("Authorization", AppSession.getStoredToken(context));
        Request request = builder.build();
        OkHttpClient httpClient = client.client;
        httpClient.newCall(request).enqueue(new ProfileCallback(client, 1));
    }

    public final ChatEventListener authListener;

    {
        // Created in an instance initializer so the listener exists before onCreate registers it,
        // and the same object can be passed to socket.off in onDestroy, which removes by listener
        // instance.
        this.authListener = new ChatEventListener(this, 0);
    }

    public final ChatEventListener chatListener;

    {
        this.chatListener = new ChatEventListener(this, 1);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();


        //disconnect connection
        EventThread.exec(new r_2(this.socket, 1));
        socket.off("authenticated", this.authListener);
        socket.off("chat", this.chatListener);
    }


    public static final int DEFAULT_INDEX = 0;

    /**
     * Links each chat to its neighbours in list order, with null at both ends. For three chats,
     * index 0 gets previous null and next index 1, index 1 gets 0 and 2, and index 2 gets 1 and
     * null; an empty list is left untouched.
     */
    public static void linkChats(ChatActivity activity) {
        int i = DEFAULT_INDEX;
        while (i < activity.chats.size()) {
            int prevIndex = i - 1;

            Chat prevChat = prevIndex < 0 ? null : (Chat) activity.chats.get(prevIndex);
            int nextIndex = i + 1;
            Chat nextChat = nextIndex > activity.chats.size() - 1 ? null : (Chat) activity.chats.get(nextIndex);
            ((Chat) activity.chats.get(i)).setPreviousChat(prevChat);
            ((Chat) activity.chats.get(i)).setNextChat(nextChat);
            i = nextIndex;
        }
    }

    /**
     * Compares two pairs of IDs regardless of order by sorting each pair and comparing them
     * element by element, and prints both sorted pairs to standard output. For example (a, b) and
     * (b, a) both sort to [a, b] and match; any null ID makes the sort throw NullPointerException.
     */
    public static boolean sameParticipants(String firstId1, String firstId2, String secondId1, String secondId2) {
        String[] first = new String[]{firstId1, firstId2};
        String[] second = new String[]{secondId1, secondId2};


        Arrays.sort(first);
        Arrays.sort(second);

        System.out.println(Arrays.toString(first));
        System.out.println(Arrays.toString(second));

        return Arrays.equals(first, second);
    }
}
