/*
 * Robolectric tests of the screens about other members: signing up several members on the test
 * backend, then driving one member's app against another. profile() fetches the other member from
 * the backend and parses it into the Profile the app passes between screens. open() starts
 * UserActivity with that Profile and then, through settle(), waits until the activity's own HTTP
 * client has no calls left. row() and answer() reach list rows and dialog buttons. Each test
 * checks the screen first, then polls backend endpoints with Members.waitFor until the server
 * state has caught up.
 */
package com.pelvidor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ProfileApi;

import backend.BackendServer;

import com.pelvidor.app.activity.BlockedActivity;
import com.pelvidor.app.activity.CoinsActivity;
import com.pelvidor.app.activity.CommentActivity;
import com.pelvidor.app.activity.LikeActivity;
import com.pelvidor.app.activity.ProfileActivity;
import com.pelvidor.app.activity.ProfileViewActivity;
import com.pelvidor.app.activity.UserActivity;
import com.pelvidor.app.model.Profile;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** U1-U6: another member's profile, likes, comments, report and block, username requests, who liked / viewed me. */
@RunWith(RobolectricTestRunner.class)
public class OtherMembersTest {

    /** Another member's profile as a list or grid hands it to the profile screen. */
    private static Profile profile(String token, String phone) {
        // The phone number is turned into a profile id, and the profile is requested with the
        // signed-in member's token. The nested "profile" object is turned back into text because
        // parseProfile takes a string; a reply without "profile" makes toString throw a
        // NullPointerException.
        JSONObject reply = Members.call("https://api.backend.example/api/profile?profileId=" + BackendServer.profileIdFor(phone), token);
        return ProfileApi.parseProfile(ProfileApi.instance, reply.optJSONObject("profile").toString());
    }

    private static UserActivity open(Profile profile) {
        // The Profile goes in as the "profile" extra, the same key the comments screen uses when
        // it opens a commenter, and setup() runs create, start and resume.
        UserActivity activity = Robolectric.buildActivity(UserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserActivity.class).putExtra("profile", profile)).setup().get();
        // setup() returns right after onResume, while the requests it fired are still on OkHttp
        // threads, so tests wait here before reading counts or account rows.
        settle(activity.requestManager.client);
        return activity;
    }

    /** Waits until every request of this client has been answered and its answer shown. */
    private static void settle(okhttp3.OkHttpClient client) {
        // The client is idle only when running plus queued calls is 0; counting running calls
        // alone could pass in the moment before a queued call is promoted.
        Members.waitFor(() -> client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() == 0);
    }

    private static JSONArray list(String url, String token) {
        // The list endpoints wrap their rows in "array"; if that field is missing this returns
        // null, and a caller's length() then throws instead of comparing.
        return Members.call(url, token).optJSONArray("array");
    }

    private static void answer(String button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button is clicked when its label equals the wanted text, otherwise the
        // positive one is; so a label matching neither still clicks positive, e.g.
        // answer("Unblock") with a "Cancel" negative.
        Button b = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        (b.getText().toString().equals(button) ? b : dialog.getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        // Idling the main looper runs the work the click posted, so dismissals and list changes
        // are visible to the next assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static int resOf(android.widget.ImageView image) {
        // Icons are compared by the resource id their drawable was created from, because drawables
        // do not compare by content.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView that is not attached to a window gets no layout pass. Measuring and
        // laying it out at 480x800 makes the adapter bind holders, and only positions inside that
        // area, at the current scroll, return a holder; others give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void openingAMemberShowsCountsAccountsAndRecordsTheView() {
        String a = Members.signUp("+15550400001", "Ann", "Female", 25, "France");
        String b = Members.signUp("+15550400002", "Bob", "Male", 30, "Spain");
        String c = Members.signUp("+15550400003", "Cat", "Female", 22, "Italy");
        // Bob has one account, and Cat likes and comments once on Bob's profile, so Ann should see
        // a count of 1 for each.
        Members.call("https://backend.example/api/account", b, "platform", "Snapchat", "username", "bobsnap");
        String bobId = BackendServer.profileIdFor("+15550400002");
        Members.call("https://api.backend.example/api/profile/like?profileId=" + bobId + "&like=true", c);
        Members.call("https://app-server.example/api/profile/comment/" + bobId, c, "comment", "Hi Bob");
        Members.signInWithProfile(a);

        UserActivity activity = open(profile(a, "+15550400002"));
        assertEquals("Bob", activity.nameText.getText().toString());
        assertEquals("Spain, English", activity.countryLanguageText.getText().toString());
        assertEquals("1", activity.likesText.getText().toString());
        // This icon id is the one the like icon returns to after an unlike in likeAndUnlike, while
        // a like by Cat alone leaves it there.
        assertEquals(2131165345, resOf(activity.likeImage));
        assertEquals("1 Comments", activity.commentsText.getText().toString());
        assertEquals(2131165338, resOf(activity.commentsImage));
        assertEquals(1, activity.mainLayout.getChildCount());
        View account = activity.mainLayout.getChildAt(0);
        assertEquals("Snapchat", ((TextView) account.findViewById(R.id.txt_platform)).getText().toString());
        // Before any request is accepted the username is not shown and the row offers "Request";
        // after acceptance it shows "@username" (see requestAUsernameThenOpenItOnceAccepted).
        assertFalse(((TextView) account.findViewById(R.id.txt_username)).getText().toString().contains("bobsnap"));
        assertEquals("Request", ((Button) account.findViewById(R.id.btn_account)).getText().toString());
        // The view is recorded on the server after the screen has loaded, so the count is polled
        // until it reaches 1 rather than checked once.
        Members.waitFor(() -> Members.call("https://api.backend.example/api/profile?profileId=" + bobId, a)
                .optJSONObject("profile").optInt("viewCount") == 1);
    }

    @Test
    public void likeAndUnlike() {
        String a = Members.signUp("+15550400011", "Ann", "Female", 25, "France");
        Members.signUp("+15550400012", "Bob", "Male", 30, "Spain");
        String bobId = BackendServer.profileIdFor("+15550400012");
        Members.signInWithProfile(a);
        UserActivity activity = open(profile(a, "+15550400012"));
        LinearLayout like = activity.findViewById(R.id.linearLayoutLike);

        // The count and icon change at once, 0 to 1, before the server confirms; the server's
        // "liked" flag is polled afterwards.
        like.performClick();
        assertEquals("1", activity.likesText.getText().toString());
        assertEquals(2131165346, resOf(activity.likeImage));
        Members.waitFor(() -> Members.call("https://api.backend.example/api/profile/liked/" + bobId, a).optBoolean("liked"));

        // A second click toggles back: the count goes 1 to 0 and the icon returns to the first id.
        like.performClick();
        assertEquals("0", activity.likesText.getText().toString());
        assertEquals(2131165345, resOf(activity.likeImage));
        Members.waitFor(() -> Members.call("https://api.backend.example/api/profile/liked/" + bobId, a).optInt("count") == 0);
    }

    @Test
    public void commentsPageRefreshPostDeleteAndReport() {
        String a = Members.signUp("+15550400021", "Ann", "Female", 25, "France");
        String b = Members.signUp("+15550400022", "Bob", "Male", 30, "Spain");
        String bobId = BackendServer.profileIdFor("+15550400022");
        // 100 comments make one full first page here. The screen loads 100, and the 101st appears
        // only after scrolling triggers the next page.
        for (int i = 0; i < 100; i++)
            Members.call("https://app-server.example/api/profile/comment/" + bobId, b, "comment", "note " + i);
        Members.signInWithProfile(a);
        UserActivity user = open(profile(a, "+15550400022"));
        user.findViewById(R.id.linearLayoutComment).performClick();
        // The click's intent is taken from the shadow and used to build CommentActivity, so it
        // gets whatever extras UserActivity attached.
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, shadowOf(user).getNextStartedActivity()).setup().get();
        // Both conditions are awaited, so the next step does not race a page load that is still
        // running.
        Members.waitFor(() -> activity.commentAdapter.getItemCount() == 100 && !activity.paginator.isLoading());

        ((EditText) activity.findViewById(R.id.et_comment)).setText("Nice profile");
        activity.findViewById(R.id.relativeLayout_send).performClick();
        // Ann's comment sits at position 0 right after sending, before the server count reaches
        // 101.
        assertEquals("Nice profile", ((TextView) row(activity.commentList, 0).findViewById(R.id.txt_comment)).getText().toString());
        Members.waitFor(() -> list("https://app-server.example/api/profile/comments/" + bobId, a).length() == 101);

        // Refreshing reloads from the first page, so the adapter drops back to 100 although the
        // server holds 101. Scrolling 100000 pixels down then fetches the second page, giving 101.
        Members.pull(activity.refreshLayout);
        Members.waitFor(() -> activity.commentAdapter.getItemCount() == 100 && !activity.paginator.isLoading());
        activity.commentList.scrollBy(0, 100000);
        Members.waitFor(() -> activity.commentAdapter.getItemCount() == 101 && !activity.paginator.isLoading());

        activity.commentList.scrollToPosition(0);
        // Row 0 is Ann's own comment, so clicking it offers deletion; once it is gone, row 0 is
        // one of Bob's and the same click offers a report.
        row(activity.commentList, 0).performClick();
        assertEquals("Delete comment?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answer("Yes, Delete");
        // The removal is local and immediate (101 to 100); the server's list is polled separately.
        assertEquals(100, activity.commentAdapter.getItemCount());
        Members.waitFor(() -> list("https://app-server.example/api/profile/comments/" + bobId, a).length() == 100);

        row(activity.commentList, 0).performClick();
        answer("Yes, Report");
        assertEquals("We have received your report.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // The commenter's avatar opens their profile.
        row(activity.commentList, 0).findViewById(R.id.img_profile).performClick();
        Intent commenter = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), commenter.getComponent().getClassName());
        // The commenter's profile travels as a serialized Profile under "profile", and its id must
        // be Bob's.
        assertEquals(bobId, ((Profile) commenter.getSerializableExtra("profile")).get_id());

        ((EditText) activity.findViewById(R.id.et_comment)).setText("Again");
        activity.findViewById(R.id.relativeLayout_send).performClick();
        // 100 after the delete plus "Again" gives 101; had the deleted comment returned it would
        // be 102.
        assertEquals(101, activity.commentAdapter.getItemCount()); // the deleted comment stays gone
        Members.waitFor(() -> list("https://app-server.example/api/profile/comments/" + bobId, a).length() == 101);
    }

    @Test
    public void reportAndBlockThenUnblock() {
        String a = Members.signUp("+15550400031", "Ann", "Female", 25, "France");
        Members.signUp("+15550400032", "Bob", "Male", 30, "Spain");
        Members.signInWithProfile(a);
        UserActivity user = open(profile(a, "+15550400032"));
        user.reportButton.performClick();
        // Confirming disables the report button at once, then the screen finishes and a toast
        // confirms the report.
        answer("Yes, report and block");
        assertFalse(user.reportButton.isEnabled());
        Members.waitFor(user::isFinishing);
        assertEquals("We have received your report.", ShadowToast.getTextOfLatestToast());
        // The block shows up as exactly one entry in Ann's blocked list on the server.
        assertEquals(1, list("https://api.example/api/profile/blocked", a).length());

        // BlockedActivity loads the blocked list itself; the unblock removes the row locally
        // first, and the server list is then polled down to 0.
        BlockedActivity blocked = Robolectric.buildActivity(BlockedActivity.class).setup().get();
        Members.waitFor(() -> blocked.adapter.getItemCount() == 1);
        View row = row(blocked.recyclerView, 0);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        row.findViewById(R.id.btn_unblock).performClick();
        answer("Unblock");
        assertEquals(0, blocked.adapter.getItemCount());
        Members.waitFor(() -> list("https://api.example/api/profile/blocked", a).length() == 0);
    }

    @Test
    public void requestAUsernameThenOpenItOnceAccepted() {
        String a = Members.signUp("+15550400041", "Ann", "Female", 25, "France");
        String b = Members.signUp("+15550400042", "Bob", "Male", 30, "Spain");
        Members.call("https://backend.example/api/account", b, "platform", "Instagram", "username", "bobgram");
        Members.signInWithProfile(a);
        UserActivity user = open(profile(a, "+15550400042"));
        // The first child of mainLayout is the row for Bob's only account.
        Button button = user.mainLayout.getChildAt(0).findViewById(R.id.btn_account);
        button.performClick();
        // After one click the button reads "Requested" and is disabled, so the same request cannot
        // be sent again from this screen.
        assertEquals("Requested", button.getText().toString());
        assertFalse(button.isEnabled());
        assertEquals("We have sent your request. You can add them once they accept your request.", ShadowToast.getTextOfLatestToast());
        // The request is found by querying with Bob's token, and its "_id" is used to accept it as
        // Bob.
        Members.waitFor(() -> list("https://backend.example/api/social_account_request/query?type=1", b).length() == 1);
        String request = list("https://backend.example/api/social_account_request/query?type=1", b).optJSONObject(0).optString("_id");
        Members.call("https://backend.example/api/social_account_request/accept/" + request, b);

        // A fresh profile is fetched and a new screen opened, so the accepted request is reflected
        // in the row.
        UserActivity again = open(profile(a, "+15550400042"));
        View account = again.mainLayout.getChildAt(0);
        assertEquals("@bobgram", ((TextView) account.findViewById(R.id.txt_username)).getText().toString());
        account.findViewById(R.id.btn_account).performClick();
        // The link is started from the application context, so the application's shadow, not the
        // activity's, holds the intent.
        assertEquals("https://instagram.com/bobgram", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void whoLikedAndWhoViewedMeBehindTheGate() {
        String a = Members.signUp("+15550400051", "Ann", "Female", 25, "France");
        String b = Members.signUp("+15550400052", "Bob", "Male", 30, "Spain");
        String annId = BackendServer.profileIdFor("+15550400051");
        // 100 likes arrive before Bob's, so Bob's is the newest, shown first in row 0, and the
        // list needs a second page to reach 101.
        for (int i = 0; i < 100; i++) // one full page of likes before Bob's
            Members.call("https://api.backend.example/api/profile/like?profileId=" + annId + "&like=true",
                    Members.signUp("+1555045" + (1000 + i), "Fan" + i, "Male", 30, "Spain"));
        Members.call("https://api.backend.example/api/profile/like?profileId=" + annId + "&like=true", b);
        Members.call("https://api.backend.example/api/profile/view?profileId=" + annId, b);
        Members.signInWithProfile(a);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();

        // No coins: the one-time access sends me to the coins screen.
        profile.findViewById(R.id.linearLayoutLike).performClick();
        // With no coins the access button shows "Get Unlimited Access" and sends Ann to
        // CoinsActivity instead of the likes list.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_get_access).performClick();
        assertEquals("Get Unlimited Access", ShadowToast.getTextOfLatestToast());
        assertEquals(CoinsActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        // 1000 coins buy one look at who liked me.
        Members.call("https://api.backend.example/api/profile/coins", a, "coins", "1000");
        // The coins are set on the server and Ann signs in again before the next click, as before
        // each gated click in this test.
        Members.signInWithProfile(a);
        profile.findViewById(R.id.linearLayoutLike).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_get_access).performClick();
        // Paying takes all 1000 coins, so the server balance polled below must be 1000 - 1000 = 0.
        assertEquals("-1000 Coins", ShadowToast.getTextOfLatestToast());
        Intent likes = shadowOf(profile).getNextStartedActivity();
        LikeActivity likeActivity = Robolectric.buildActivity(LikeActivity.class, likes).setup().get();
        Members.waitFor(() -> likeActivity.likeAdapter.getItemCount() == 100 && !likeActivity.paginator.isLoading());
        assertEquals("Bob", ((TextView) row(likeActivity.likeList, 0).findViewById(R.id.txt_name)).getText().toString());
        likeActivity.likeList.scrollBy(0, 100000);
        // Scrolling far down loads the second page, bringing the 101 likes (100 fans plus Bob)
        // into the adapter.
        Members.waitFor(() -> likeActivity.likeAdapter.getItemCount() == 101 && !likeActivity.paginator.isLoading());
        Members.waitFor(() -> Members.call("https://api.backend.example/api/profile?profileId=me", a).optJSONObject("profile").optInt("coins") == 0);

        // A subscriber goes straight to who viewed me.
        Members.call("https://api.backend.example/api/profile/subscription/update", a,
                "subscriptionExpirationDate", "" + (System.currentTimeMillis() + Members.YEAR), "purchase", "{}");
        Members.signInWithProfile(a);
        profile.findViewById(R.id.linearLayoutViews).performClick();
        ProfileViewActivity views = Robolectric.buildActivity(ProfileViewActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        // The only view is Bob's, recorded through the API before Ann signed in.
        Members.waitFor(() -> views.adapter.getItemCount() == 1);
        assertEquals("Bob", ((TextView) row(views.recyclerView, 0).findViewById(R.id.txt_name)).getText().toString());
    }

    @Test
    public void requestNeedsMyPhotoWhenTheMemberIsUnder18() {
        String a = Members.signUp("+15550400061", "Ann", "Female", 25, "France");
        String b = Members.signUp("+15550400062", "Ben", "Male", 16, "Spain");
        Members.call("https://backend.example/api/account", b, "platform", "Kik", "username", "benkik");
        Members.signInWithProfile(a);
        UserActivity user = open(profile(a, "+15550400062"));
        Button button = user.mainLayout.getChildAt(0).findViewById(R.id.btn_account);
        button.performClick();
        // Because Ben is 16, the request is refused with a dialog asking for Ann's profile image,
        // and the button keeps its "Request" label.
        assertEquals("Please add a profile image to send requests.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("Request", button.getText().toString());
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        String a = Members.signUp("+15550400071", "Ann", "Female", 25, "France");
        Members.signUp("+15550400072", "Bob", "Male", 30, "Spain");
        Members.signInWithProfile(a);
        Profile bob = profile(a, "+15550400072");
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("userProfile", bob)).setup().get();
        Members.waitFor(() -> !activity.paginator.isLoading());
        ((EditText) activity.findViewById(R.id.et_comment)).setText("   ");
        // A comment of only spaces is treated as empty: the adapter stays at 0 and the server list
        // stays empty.
        activity.findViewById(R.id.relativeLayout_send).performClick();
        assertEquals(0, activity.commentAdapter.getItemCount());
        assertEquals(0, list("https://app-server.example/api/profile/comments/" + bob.get_id(), a).length());
    }
}
