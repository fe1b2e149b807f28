/*
 * Drives the main screen under Robolectric against the backend reached through the Members
 * helpers, checking tab switching, paged member and request lists, the popular tab's coin gate,
 * auto-accept and the three filter screens. Each test first builds its backend state with
 * Members.signUp and Members.call, then opens MainActivity through main(), which signs in and
 * waits until the three pages are attached and the members grid has loaded. started() and
 * getNextStartedActivity each take one intent off the started-activity queue, so assertions read
 * the screens in the order the clicks opened them. Each test signs up its own phone numbers, and
 * crowd() keeps its members in a static list so they are signed up once per JVM.
 */
package com.pelvidor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CountryAdapter;
import adapter.LanguageAdapter;
import app.accounts.AccountRequestViewHolder;
import app.identity.AppSession;
import app.ui.social.FilteredMembersFragment;
import app.ui.social.MembersFragment;
import app.ui.social.SocialAccountRequestFragment;
import backend.BackendServer;

import com.pelvidor.app.activity.ChatUserActivity;
import com.pelvidor.app.activity.CoinsActivity;
import com.pelvidor.app.activity.MainActivity;
import com.pelvidor.app.activity.ProfileActivity;
import com.pelvidor.app.activity.SubscribeActivity;
import com.pelvidor.app.activity.UserActivity;
import com.pelvidor.app.activity.UserFilterActivity;
import com.pelvidor.app.activity.account.AccountRequestFilterActivity;
import com.pelvidor.app.activity.other.SelectCountryActivity;
import com.pelvidor.app.model.Profile;
import com.pelvidor.app.model.account.AccountRequest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** M1-M7: the main screen's tabs, member grids, requests list, auto-accept and filters. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** A member who stays on the main screen (a social account, a subscription); answers its token. */
    static String member(String phone, String name, String gender, int age, String country) {
        String token = unsubscribed(phone, name, gender, age, country);
        // The expiration is the current epoch milliseconds plus Members.YEAR, so it lies in the
        // future and the member counts as subscribed, unlike one made by unsubscribed() alone.
        Members.call("https://api.backend.example/api/profile/subscription/update", token, "subscriptionExpirationDate",
                "" + (System.currentTimeMillis() + Members.YEAR), "purchase", "");
        return token;
    }

    /**
     * Shared by every test in the class; holds tokens in sign-up order, and crowd() only appends
     * to it.
     */
    private static final java.util.List<String> CROWD = new java.util.ArrayList<>();

    /** 101 other members (more than a page), made once per JVM; answers their tokens. */
    static java.util.List<String> crowd() {
        // Starting at CROWD.size() makes every later call add nothing once 101 tokens exist. For
        // example, i = 0 signs up "+15550311000" as "Many0", aged 20; i = 49 gives age 69; i = 50
        // gives age 20 again, so ages cycle through 20 to 69.
        for (int i = CROWD.size(); i < 101; i++) CROWD.add(Members.signUp("+1555031" + (1000 + i), "Many" + i, "Female", 20 + i % 50, "Spain"));
        return CROWD;
    }

    /** Another member asks for the first social account of the member with this token. */
    static void ask(String asker, String token) throws Exception {
        // Takes the "_id" of element 0 of the member's account list, so the member must already
        // have an account, as unsubscribed() creates; the asker's token then sends the request.
        String account = Members.call("https://api.backend.example/api/account/", token).getJSONArray("array")
                .getJSONObject(0).getString("_id");
        Members.call("https://api.backend.example/api/social_account_request", asker, "socialAccountId", account);
    }

    /** A field of my profile as the backend holds it. */
    static Object mine(String token, String key) {
        // Returns the raw value inside the "profile" object, so callers compare it with boxed
        // values such as equals(50) or equals(true).
        return Members.call("https://api.backend.example/api/profile?profileId=me", token).optJSONObject("profile").opt(key);
    }

    /** Scrolls the list to the row and taps it. */
    static void tap(RecyclerView list, int position) {
        // Scrolling only requests a layout; idling the main looper runs it, so a row that was off
        // screen has a view holder before findViewHolderForAdapterPosition is asked for it.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A member with a social account and no subscription (S10 offers the plans over the main screen). */
    static String unsubscribed(String phone, String name, String gender, int age, String country) {
        String token = Members.signUp(phone, name, gender, age, country);
        // The Instagram username is the member's name; the requests test later expects "@Host" and
        // an instagram.com link built from that name.
        Members.call("https://api.backend.example/api/account", token, "platform", "Instagram", "username", name);
        return token;
    }

    static MainActivity main(String token) {
        // Signs in first; setup() then takes the activity through create, start and resume.
        Members.signIn(token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait needs all three pages attached, the members grid's adapter set and its first
        // load finished, so callers can read the grid's items at once.
        Members.waitFor(() -> main.getSupportFragmentManager().getFragments().size() == 3
                && page(main, MembersFragment.class).adapter != null && !page(main, MembersFragment.class).helper.isLoading());
        return main;
    }

    static <T> T page(MainActivity main, Class<T> type) {
        // Answers the first attached fragment of the type; the AssertionError naming the class
        // fails the test when no such page is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type);
    }

    /** Past the plans S10 offers a member who is not subscribed, to the popular tab once loaded. */
    static FilteredMembersFragment popular(MainActivity main) {
        // peekNextStartedActivity leaves the intent queued, so started() can then take it off and
        // check it; the subscribe screen only appears after a wait.
        Members.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(SubscribeActivity.class.getName(), started(main));
        // The tab is clicked only after that intent is consumed, so the gate tests' next started()
        // call sees the screen the popular row opens.
        main.findViewById(R.id.btn_popular).performClick();
        FilteredMembersFragment popular = page(main, FilteredMembersFragment.class);
        Members.waitFor(() -> !popular.helper.isLoading());
        return popular;
    }

    static String started(MainActivity main) {
        // getNextStartedActivity removes the intent it answers, so successive calls read
        // successive screens in click order.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * A pending request from another member must make the requests badge visible; the back button
     * then needs two presses close together.
     */
    @Test
    public void tabsButtonsBadgeAndBackTwice() throws Exception {
        String token = member("+15550300100", "Tabs", "Male", 30, "France");
        ask(Members.signUp("+15550300101", "Asker", "Female", 25, "France"), token);

        MainActivity main = main(token);
        Members.waitFor(() -> main.dotViewRequests.getVisibility() == View.VISIBLE);
        int black = main.getColor(R.color.colorBlack), gray = main.getColor(R.color.colorGray);

        main.findViewById(R.id.btn_popular).performClick();
        // The popular tab is pager page 1 but selectedTab 2, and the requests tab is selectedTab
        // 3, so the two numberings differ by one.
        assertEquals(1, main.pager.getCurrentItem());
        assertEquals(2, main.selectedTab);
        assertEquals(black, main.btnPopular.getCurrentTextColor());
        assertEquals(gray, main.btnMembers.getCurrentTextColor());
        main.findViewById(R.id.btn_requests).performClick();
        assertEquals(3, main.selectedTab);
        assertEquals(black, main.btnRequests.getCurrentTextColor());
        main.findViewById(R.id.btn_members).performClick();
        assertEquals(0, main.pager.getCurrentItem());

        main.findViewById(R.id.btn_profile).performClick();
        assertEquals(ProfileActivity.class.getName(), started(main));
        main.findViewById(R.id.btn_chat).performClick();
        assertEquals(ChatUserActivity.class.getName(), started(main));

        // The first press only warns with a toast and starts nothing.
        main.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // too late: the window closed
        // This press comes after the three-second idle, so no home intent is sent; the third
        // press, right after it, is the one that starts it.
        main.onBackPressed();
        assertNull(shadowOf(main).getNextStartedActivity());
        main.onBackPressed();
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void membersGridPagesRefreshesAndOpensAMember() throws Exception {
        // crowd() guarantees more profiles than one page, so the first load must stop at 100.
        crowd();
        String token = member("+15550300200", "Grid", "Male", 30, "France");
        // Counts every profile the backend answers with limit 1000 in order 2, the size the grid
        // must reach once paging is done.
        int total = Members.call("https://api.backend.example/api/profile/query?skip=0&limit=1000&order=2", token)
                .getJSONArray("profiles").length();
        MainActivity main = main(token);
        MembersFragment grid = page(main, MembersFragment.class);
        assertEquals(100, grid.items.size());
        assertEquals(View.GONE, grid.noDataLayout.getVisibility());

        // Scrolling far past the end triggers the next page; the wait requires all total profiles,
        // so loading must continue until the backend runs out.
        grid.recyclerView.scrollBy(0, 100000);
        Members.waitFor(() -> grid.items.size() == total && !grid.helper.isLoading());

        // Signed up after the grid loaded, so only the refresh can bring this member in.
        Members.signUp("+15550300201", "Newcomer", "Female", 22, "Spain");
        grid.recyclerView.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        Members.pull(grid.swipeRefresh);
        Members.waitFor(() -> !grid.helper.isLoading() && !grid.swipeRefresh.isRefreshing());
        // The refresh reloads from the first page: back to 100 items, with the newcomer at row 0.
        assertEquals(100, grid.items.size());
        assertEquals("Newcomer", ((Profile) grid.items.get(0)).getName());

        tap(grid.recyclerView, 0);
        Intent user = shadowOf(main).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), user.getComponent().getClassName());
        // The tapped Profile travels to UserActivity as the serializable "profile" extra.
        assertEquals("Newcomer", ((Profile) user.getSerializableExtra("profile")).getName());
    }

    @Test
    public void popularGateChargesCoinsForOneTimeAccess() throws Exception {
        String token = unsubscribed("+15550300300", "Gated", "Male", 30, "France");
        Members.call("https://api.backend.example/api/profile/coins", token, "coins", "150");
        MainActivity main = main(token);
        FilteredMembersFragment popular = popular(main);
        Members.signUp("+15550300301", "Star", "Female", 25, "France");
        // Star is liked by this member and is then expected at row 0 of the refreshed popular
        // list.
        Members.call("https://api.backend.example/api/profile/like?profileId=" + BackendServer.profileIdFor("+15550300301")
                + "&like=true", token);
        Members.pull(popular.swipeRefresh);
        Members.waitFor(() -> !popular.helper.isLoading() && popular.adapter.getItemCount() > 0);
        assertEquals("Star", ((Profile) popular.items.get(0)).getName());
        tap(popular.recyclerView, 0);
        // For a member without a subscription the tap shows the gate dialog instead of opening the
        // profile at once.
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        gate.findViewById(R.id.btn_get_access).performClick();
        assertEquals("-100 Coins", ShadowToast.getTextOfLatestToast());
        assertEquals(UserActivity.class.getName(), started(main));
        // Waits because the backend balance may be read before the charge is stored; 50 is 150
        // less the 100 the toast announces.
        Members.waitFor(() -> mine(token, "coins").equals(50));
    }

    @Test
    public void popularGateWithoutCoinsOffersCoinsOrTheSubscription() {
        Members.signUp("+15550300311", "Star2", "Female", 25, "France");
        // This member never receives coins, so the gate cannot charge the access fee.
        MainActivity main = main(unsubscribed("+15550300310", "Poor", "Male", 30, "France"));
        FilteredMembersFragment popular = popular(main);
        tap(popular.recyclerView, 0);
        // Without enough coins the access button shows a toast and opens CoinsActivity with the
        // "SubscribeActivity" extra set to true.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_get_access).performClick();
        assertEquals("Get Unlimited Access", ShadowToast.getTextOfLatestToast());
        Intent coins = shadowOf(main).getNextStartedActivity();
        assertEquals(CoinsActivity.class.getName(), coins.getComponent().getClassName());
        assertTrue(coins.getBooleanExtra("SubscribeActivity", false));

        // A second tap shows the gate again; its unlimited access button closes the dialog and
        // opens the subscribe screen.
        tap(popular.recyclerView, 0);
        Dialog gate = ShadowDialog.getLatestDialog();
        gate.findViewById(R.id.btn_unlimited_access).performClick();
        assertTrue(!gate.isShowing());
        assertEquals(SubscribeActivity.class.getName(), started(main));
    }

    @Test
    public void popularGateWithoutCoinAccessOpensTheSubscribeScreen() {
        // Coin access stays off only for this test; the finally block turns it back on even if an
        // assertion fails, so later tests in the same JVM still see the gate.
        BackendServer.coinAccess(false);
        try {
            Members.signUp("+15550300321", "Star3", "Female", 25, "France");
            MainActivity main = main(unsubscribed("+15550300320", "Plain", "Male", 30, "France"));
            tap(popular(main).recyclerView, 0);
            // With coin access off the tap goes straight to SubscribeActivity, and no dialog is
            // ever shown.
            assertEquals(SubscribeActivity.class.getName(), started(main));
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            BackendServer.coinAccess(true);
        }
    }

    @Test
    public void requestsListPagesAndAnswers() throws Exception {
        String token = member("+15550300400", "Host", "Male", 30, "France");
        // The 101 crowd requests alone exceed one page of 100.
        for (String asker : crowd()) ask(asker, token);
        String accepted = Members.signUp("+15550300401", "Acc", "Female", 25, "France");
        String declined = Members.signUp("+15550300402", "Dec", "Female", 25, "France");
        String friend = member("+15550300403", "friend", "Female", 25, "France");
        Members.call("https://api.backend.example/api/profile/auto_accept?autoAccept=true", friend);
        // The friend has auto-accept on, so this request, sent by the host, is already accepted
        // and shows in the host's list.
        ask(token, friend); // answered at once: accepted
        ask(declined, token);
        // Asked last, this request is the newest and sits at row 0, with the declined member's at
        // row 1.
        ask(accepted, token);
        MainActivity main = main(token);
        main.findViewById(R.id.btn_requests).performClick();
        SocialAccountRequestFragment requests = page(main, SocialAccountRequestFragment.class);
        Members.waitFor(() -> !requests.helper.isLoading() && requests.items.size() == 100);
        requests.recyclerView.scrollBy(0, 100000);
        // 101 crowd requests, plus the declined, the accepted and the one sent to the friend, make
        // 104.
        Members.waitFor(() -> !requests.helper.isLoading() && requests.items.size() == 104);

        requests.recyclerView.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        AccountRequestViewHolder first = (AccountRequestViewHolder) requests.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Acc", first.nameText.getText().toString());
        first.acceptButton.performClick();
        // Once accepted, the row shows the host's own account username in place of the buttons.
        assertEquals("@Host", first.statusText.getText().toString());
        AccountRequestViewHolder second = (AccountRequestViewHolder) requests.recyclerView.findViewHolderForAdapterPosition(1);
        second.declineButton.performClick();
        // Declining turns the add button into a "Delete" button.
        assertEquals("Delete", second.addButton.getText().toString());
        // Declined is 1 (Dec) and Accepted is 2 (Acc plus the auto-accepted request to the
        // friend).
        Members.waitFor(() -> status(token, "Declined") == 1 && status(token, "Accepted") == 2);
        requests.adapter.notifyDataSetChanged(); // rows bound again (scrolled back, refreshed) keep the answers
        shadowOf(Looper.getMainLooper()).idle();
        first = (AccountRequestViewHolder) requests.recyclerView.findViewHolderForAdapterPosition(0);
        second = (AccountRequestViewHolder) requests.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals(View.GONE, first.acceptButton.getVisibility());
        assertEquals(View.VISIBLE, second.addButton.getVisibility());
        // Delete removes the declined request, leaving no declined requests and 103 rows.
        second.addButton.performClick();
        Members.waitFor(() -> status(token, "Declined") == 0);
        assertEquals(103, requests.adapter.getItemCount());

        // With the declined row gone, row 1 is the request the host sent to the friend.
        AccountRequestViewHolder sent = (AccountRequestViewHolder) requests.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("friend", sent.nameText.getText().toString());
        sent.addButton.performClick();
        // For an accepted sent request the add button opens the friend's Instagram page built from
        // the username; tapping the row itself opens the friend's profile.
        assertEquals("https://instagram.com/friend", shadowOf(main).getNextStartedActivity().getDataString());
        sent.itemView.performClick();
        Intent user = shadowOf(main).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("friend", ((Profile) user.getSerializableExtra("profile")).getName());
    }

    /** How many of my requests (either way) have this status. */
    static int status(String token, String status) {
        // limit=1000 is above every count in these tests, so the array length is the full count.
        return Members.call("https://api.backend.example/api/social_account_request/query?skip=0&limit=1000&type=3&order=1&status="
                + status, token).optJSONArray("array").length();
    }

    @Test
    public void autoAcceptToggleIsShownSentAndStored() throws Exception {
        String token = member("+15550300500", "Auto", "Male", 30, "France");
        Members.signIn(token);
        // The controller is kept so the screen can be paused and resumed further down.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // Waits for the stored profile because the auto-accept row is set from it.
        Members.waitFor(() -> AppSession.getStoredProfile(main) != null);
        main.findViewById(R.id.btn_requests).performClick();
        SocialAccountRequestFragment requests = page(main, SocialAccountRequestFragment.class);
        Members.waitFor(() -> !requests.helper.isLoading());
        assertEquals("You have no requests.", requests.noDataInfo.getText().toString());
        ask(Members.signUp("+15550300501", "Early", "Female", 25, "France"), token);
        Members.pull(requests.swipeRefresh);
        Members.waitFor(() -> !requests.helper.isLoading() && requests.adapter.getItemCount() == 1);
        assertEquals(View.GONE, requests.noDataLayout.getVisibility());
        screen.pause().resume(); // back from another screen: the stored profile decides
        // Auto-accept was never turned on for this member, so the stored profile shows OFF.
        assertEquals("OFF", requests.statusText.getText().toString());

        requests.getView().findViewById(R.id.linearLayout_auto_accept).performClick();
        assertEquals("ON", requests.statusText.getText().toString());
        assertEquals("Your username is public", ShadowToast.getTextOfLatestToast());
        // The stored profile changes at once, while the backend value is only awaited on the next
        // line.
        assertTrue(AppSession.getStoredProfile(main).autoAcceptRequests());
        Members.waitFor(() -> mine(token, "autoAcceptRequests").equals(true));
        ask(Members.signUp("+15550300502", "Late", "Female", 25, "France"), token);
        assertEquals(1, status(token, "Pending"));
        // Early's request, sent before the toggle, stays pending; Late's is accepted at once,
        // giving one of each.
        assertEquals(1, status(token, "Accepted")); // answered at once
    }

    /** Opens the filter of the selected tab; answers the filter screen's intent (request code checked). */
    static Intent openFilter(MainActivity main, int requestCode) {
        main.findViewById(R.id.btn_filter).performClick();
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        // The tests pass 1 from the members tab, 2 from popular and 3 from requests.
        assertEquals(requestCode, open.requestCode);
        return open.intent;
    }

    /** Picks a row of a picker screen opened from the filter screen and hands the choice back. */
    static void pick(Activity filter, String value) throws Exception {
        Intent open = shadowOf(filter).getNextStartedActivity();
        // The picker is built from the class named in the intent, with that intent, since nothing
        // else starts it.
        Activity picker = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycleView);
        int row = 0;
        // Searches row by row for the exact string, in CountryAdapter.countries for the country
        // picker and LanguageAdapter.languages for any other.
        while (!value.equals(picker instanceof SelectCountryActivity ? ((CountryAdapter) list.getAdapter()).countries.get(row)
                : ((LanguageAdapter) list.getAdapter()).languages.get(row))) row++;
        tap(list, row);
        assertTrue(picker.isFinishing());
        // Hands the picker's result to the filter screen as the answer to that same intent, since
        // separately built activities do not pass results to each other.
        shadowOf(filter).receiveResult(open, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    static void choose(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        // Idling lets the next dialog appear, such as the second age list, before the following
        // choose call reads the latest one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void memberFilterReloadsTheGridWithIt() throws Exception {
        // Only Mal should match the filter: MalMale fails on gender, MalOld on age 40, MalFrench
        // on language once it is set to French.
        Members.signUp("+15550300601", "Mal", "Female", 25, "Malta");
        Members.signUp("+15550300602", "MalMale", "Male", 25, "Malta");
        Members.signUp("+15550300603", "MalOld", "Female", 40, "Malta");
        String french = Members.signUp("+15550300604", "MalFrench", "Female", 25, "Malta");
        Members.call("https://app-server.example/api/profile", french, "language", "French");
        MainActivity main = main(member("+15550300600", "Filterer", "Male", 30, "France"));

        Intent open = openFilter(main, 1);
        UserFilterActivity filter = Robolectric.buildActivity(UserFilterActivity.class, open).setup().get();
        filter.findViewById(R.id.linearLayout_country).performClick();
        pick(filter, "Malta");
        filter.findViewById(R.id.linearLayout_language).performClick();
        pick(filter, "English");
        filter.findViewById(R.id.linearLayout_gender).performClick();
        // Two clicks on the gender row, the same as in the request filter test, where they leave
        // "Female".
        filter.findViewById(R.id.linearLayout_gender).performClick();
        filter.findViewById(R.id.linearLayout_age).performClick();
        choose(3); // from 20
        choose(10); // to 30
        assertEquals("From 20 to 30", filter.ageText.getText().toString());

        filter.findViewById(R.id.btn_done).performClick();
        // Passes the filter screen's result back to the main screen as the answer to the intent it
        // started.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        assertEquals(0, main.pager.getCurrentItem());
        MembersFragment grid = page(main, MembersFragment.class);
        // The members page stays selected and reloads down to the one matching member.
        Members.waitFor(() -> !grid.helper.isLoading() && grid.adapter.getItemCount() == 1);
        assertEquals("Mal", ((Profile) grid.items.get(0)).getName());
    }

    @Test
    public void popularFilterNobodyMatchesShowsNoMembers() {
        MainActivity main = main(member("+15550300650", "Picky", "Male", 30, "France"));
        main.findViewById(R.id.btn_popular).performClick();
        Intent open = openFilter(main, 2);
        UserFilterActivity filter = Robolectric.buildActivity(UserFilterActivity.class, open).setup().get();
        filter.findViewById(R.id.linearLayout_age).performClick();
        // No member can match a lower age bound of 99, so the popular page must show its empty
        // state.
        choose(82); // from 99
        choose(0); // to: Default
        filter.findViewById(R.id.btn_done).performClick();
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // The popular filter keeps the pager on page 1.
        assertEquals(1, main.pager.getCurrentItem());
        FilteredMembersFragment popular = page(main, FilteredMembersFragment.class);
        Members.waitFor(() -> !popular.helper.isLoading() && popular.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals("No Members", popular.noDataTitle.getText().toString());
    }

    @Test
    public void requestFilterReloadsTheListWithIt() throws Exception {
        // Of these, only IcePending and IcePending2 are received, pending, Icelandic, female and
        // aged 20 to 30: IceMan fails on gender, IceAccepted was answered by auto-accept,
        // FrancePending fails on country and IceSent is sent by the host.
        String token = member("+15550300700", "Sifter", "Male", 30, "France");
        ask(Members.signUp("+15550300701", "IcePending", "Female", 25, "Iceland"), token);
        ask(Members.signUp("+15550300702", "IceMan", "Male", 25, "Iceland"), token);
        Members.call("https://api.backend.example/api/profile/auto_accept?autoAccept=true", token);
        ask(Members.signUp("+15550300703", "IceAccepted", "Female", 25, "Iceland"), token); // answered at once
        Members.call("https://api.backend.example/api/profile/auto_accept?autoAccept=false", token);
        ask(Members.signUp("+15550300704", "FrancePending", "Female", 25, "France"), token);
        ask(token, member("+15550300705", "IceSent", "Female", 25, "Iceland"));
        ask(Members.signUp("+15550300706", "IcePending2", "Female", 25, "Iceland"), token);
        MainActivity main = main(token);
        main.findViewById(R.id.btn_requests).performClick();
        Intent open = openFilter(main, 3);
        AccountRequestFilterActivity filter = Robolectric.buildActivity(AccountRequestFilterActivity.class, open).setup().get();
        // With all requests selected by default the country, language and other filters stay
        // hidden until received requests is chosen.
        assertEquals(View.GONE, filter.filterViews.getVisibility());
        assertEquals(R.drawable.ic_radio_on, shadowOf(filter.allRequestIcon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_option_unselected, shadowOf(filter.receivedRequestIcon.getDrawable()).getCreatedFromResId());
        filter.findViewById(R.id.linearLayout_received_request).performClick();
        assertEquals(View.VISIBLE, filter.filterViews.getVisibility());
        filter.findViewById(R.id.linearLayout_country).performClick();
        pick(filter, "Iceland");
        filter.findViewById(R.id.linearLayout_language).performClick();
        pick(filter, "English");
        filter.findViewById(R.id.linearLayout_gender).performClick();
        filter.findViewById(R.id.linearLayout_gender).performClick();
        filter.findViewById(R.id.linearLayout_age).performClick();
        choose(3); // from 20
        choose(10); // to 30
        filter.findViewById(R.id.linearLayout_status).performClick();
        choose(3); // Pending
        filter.findViewById(R.id.linearLayout_order).performClick();
        choose(1); // Oldest
        assertEquals("Female", filter.genderText.getText().toString());
        assertEquals("Oldest", filter.orderText.getText().toString());

        filter.findViewById(R.id.btn_done).performClick();
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // The request filter keeps the pager on page 2.
        assertEquals(2, main.pager.getCurrentItem());
        SocialAccountRequestFragment requests = page(main, SocialAccountRequestFragment.class);
        Members.waitFor(() -> !requests.helper.isLoading() && requests.adapter.getItemCount() == 2);
        // Oldest first puts IcePending, which asked before IcePending2, at row 0.
        assertEquals("IcePending", ((AccountRequest) requests.items.get(0)).getProfile().getName());
    }
}
