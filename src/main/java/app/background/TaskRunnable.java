/*
 * Holds a type code, a target and an argument; run switches on the code, casts both, and performs
 * one deferred step. The steps include running a SerialExecutor task, releasing a semaphore,
 * finishing a scheduled job, or applying loaded results to a screen. Most list cases share one
 * flow: append the page to the owner's list, stop the refresh spinner, update the pager, copy the
 * list into the adapter and toggle an empty-state view. The type must match what target and
 * argument are, since each case casts them without checking and a mismatch throws
 * ClassCastException.
 */
package app.background;

import android.app.Dialog;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.pelvidor.app.R;
import com.pelvidor.app.activity.BlockedActivity;
import com.pelvidor.app.activity.ChatActivity;
import com.pelvidor.app.activity.ChatUserActivity;
import com.pelvidor.app.activity.CoinsActivity;
import com.pelvidor.app.activity.CommentActivity;
import com.pelvidor.app.activity.CompleteActivity;
import com.pelvidor.app.activity.LikeActivity;
import com.pelvidor.app.activity.MainActivity;
import com.pelvidor.app.activity.MyAccountActivity;
import com.pelvidor.app.activity.ProfileActivity;
import com.pelvidor.app.activity.ProfileViewActivity;
import com.pelvidor.app.activity.StartActivity;
import com.pelvidor.app.activity.UserActivity;
import com.pelvidor.app.activity.account.MySocialAccountActivity;
import com.pelvidor.app.model.Chat;
import com.pelvidor.app.model.Profile;
import com.pelvidor.app.model.account.Account;
import com.pelvidor.app.plugin.PText;

import app.accounts.AccountAdapter;
import app.accounts.AccountRequestAdapter;
import app.accounts.ActionClickListener;
import app.ui.BlockedAdapter;
import app.ui.ChatAdapter;
import app.ui.ChatUserAdapter;
import app.ui.CommentAdapter;
import app.ui.LikeAdapter;
import app.ui.ViewsAdapter;
import app.callback.ProfileApi;
import billing.ProductDetail;
import callbacks.AccountsCallback;
import app.ui.social.MembersFragment;
import app.ui.social.SocialAccountRequestFragment;
import app.handlers.AccountDialogCallback;
import app.handlers.ChatEventListener;
import app.platform.PlatformIcons;
import app.account.listener.ActivityEventBridge;
import listeners.ChatUserLoader;
import app.identity.AppSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Semaphore;

import org.json.JSONException;
import org.json.JSONObject;

/** Runs one of several deferred actions, selected by {@code type}, on {@code target} with {@code argument}. */
public final class TaskRunnable implements Runnable {
  /**
   * Selects the branch in run, and so fixes which classes target and argument are cast to there.
   */
  public final int type;
  public final Object target;
  public final Object argument;

  /**
   * The general form, in which the caller picks the branch. SerialExecutor.execute uses type 0,
   * with itself as the target and the submitted task as the argument.
   */
  public TaskRunnable(Object target, int type, Object argument) {
    this.type = type;
    this.target = target;
    this.argument = argument;
  }

  /**
   * Always uses type 3: the task is stored as argument and the semaphore as target, so run
   * releases that semaphore once the task returns or throws.
   */
  public TaskRunnable(Runnable runnable, Semaphore semaphore) {
    this.type = 3;
    this.argument = runnable;
    this.target = semaphore;
  }

  @Override
  public final void run() {
    // statusIndex holds the index chosen by the status string in case 18; it is assigned on every
    // path through that status switch before it is read.
    int statusIndex;
    // Case 4 uses this default as the empty-state visibility, so the list's empty layout is hidden
    // unless the list has no rows.
    int emptyVisibility = View.GONE;
    // In case 6, showEmptyText starts as 1 (show the empty text) and is cleared to 0 once any chat
    // is loaded.
    int showEmptyText = 1;
    switch (this.type) {
      case 0:
        // Runs one queued task for the SerialExecutor. scheduleNext sits in finally so the next
        // task starts even when this one throws. Without it active would stay set, and execute
        // would never schedule again.
        SerialExecutor serialExecutor = (SerialExecutor) target;
        Runnable runnable = (Runnable) argument;
        try {
          runnable.run();
          return;
        } finally {
          serialExecutor.scheduleNext();
        }
      case 1:
        ((com.bumptech.glide.e_2) target).onFontRetrieved((Typeface) argument);
        return;
      case 2:
        JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) target;
        JobParameters jobParameters = (JobParameters) argument;
        // The false argument tells JobScheduler that this job does not need to be rescheduled.
        jobInfoSchedulerService.jobFinished(jobParameters, false);
        return;
      case 3:
        Runnable task = (Runnable) argument;
        Semaphore semaphore = (Semaphore) target;
        // release sits in finally so a waiter wakes even when run throws.
        try {
          task.run();
          return;
        } finally {
          semaphore.release();
        }
      case 4:
        com.onesignal.ListResultHandler blockedCallback = (com.onesignal.ListResultHandler) target;
        ArrayList blocked = (ArrayList) argument;
        BlockedActivity blockedActivity = (BlockedActivity) blockedCallback.owner;
        // The page is appended to the activity's list rather than replacing it, so rows from
        // earlier callbacks stay.
        blockedActivity.blockedProfiles.addAll(blocked);
        SwipeRefreshLayout swipeRefreshLayout = blockedActivity.swipeRefresh;
        if (swipeRefreshLayout != null) {
          swipeRefreshLayout.setRefreshing(false);
        }
        if (blockedActivity.blockedProfiles.size() == 0) {
          emptyVisibility = View.VISIBLE;
        }
        // The layout's visibility is set on every call, so a later non-empty result hides an
        // empty-state layout that was shown before.
        blockedActivity.noDataLayout.setVisibility(emptyVisibility);
        // A null adapter fails the instanceof test below, so the list is kept but not pushed to
        // any adapter until one exists.
        BlockedAdapter blockedAdapter = blockedActivity.adapter;
        // Copying into the adapter's existing list keeps the reference the adapter already holds;
        // the adapter gets a copy of its own only when it has none yet.
        if (blockedAdapter instanceof BlockedAdapter) {
          ArrayList blockedItems = blockedActivity.blockedProfiles;
          if (blockedAdapter.items != null) {
            blockedAdapter.items.clear();
            blockedAdapter.items.addAll(blockedItems);
          } else {
            blockedAdapter.items = new ArrayList(blockedItems);
          }
          blockedAdapter.notifyDataSetChanged();
          return;
        }
        return;
      case 5:
        ChatEventListener chatEventListener = (ChatEventListener) target;
        Object[] args = (Object[]) argument;
        ChatActivity chatActivity = chatEventListener.activity;
        // Only args[0] is read, and it must be the JSON event object.
        JSONObject event = (JSONObject) args[0];
        try {
          String fromProfileId = event.getString("fromProfileId");
          String toProfileId = event.getString("toProfileId");
          String message = event.getString("message");
          double createdAt = event.getDouble("createdAt");
          // Events with an empty sender or receiver id are dropped before the chat list changes.
          if (fromProfileId.equals("") || toProfileId.equals("")) {
            return;
          }
          // Messages whose ids do not match this screen's two users, as judged by
          // sameParticipants, are ignored.
          if (!ChatActivity.sameParticipants(chatActivity.currentUserId, chatActivity.otherUserId, fromProfileId, toProfileId)) {
            return;
          }
          Chat chat = new Chat();
          chat.setFromProfileId(fromProfileId);
          chat.setMessage(message);
          chat.setCreatedAt(createdAt);
          // Inserting at index 0 puts the newest message first. linkChats runs after the insert so
          // it works on the full updated list.
          chatActivity.chats.add(0, chat);
          ChatActivity.linkChats(chatActivity);
          ChatAdapter chatAdapter = chatActivity.chatAdapter;
          if (chatAdapter instanceof ChatAdapter) {
            ArrayList chatItems = chatActivity.chats;
            if (chatAdapter.items != null) {
              chatAdapter.items.clear();
              chatAdapter.items.addAll(chatItems);
            } else {
              chatAdapter.items = new ArrayList(chatItems);
            }
            chatAdapter.notifyDataSetChanged();
            return;
          }
          return;
        } catch (JSONException unused) {
          return;
        }
      case 6:
        androidx.fragment.app.PagedListCallbacks chatCallback = (androidx.fragment.app.PagedListCallbacks) target;
        ArrayList loadedChats = (ArrayList) argument;
        ChatActivity chatActivity2 = (ChatActivity) chatCallback.owner;
        chatActivity2.chats.addAll(loadedChats);
        ChatActivity.linkChats(chatActivity2);
        SwipeRefreshLayout swipeRefreshLayout2 = chatActivity2.swipeRefresh;
        if (swipeRefreshLayout2 != null) {
          swipeRefreshLayout2.setRefreshing(false);
        }
        // Pager rule: a page shorter than the limit means the end was reached; for example, with
        // limit 20 and 7 chats loaded, hasMoreItems becomes false. A full page that still leaves
        // the list empty marks loading done and calls loadChats(false) again. That path returns
        // before the adapter and the empty text are touched.
        if (loadedChats.size() < chatActivity2.queryHelper.getLimit()) {
          chatActivity2.queryHelper.setHasMoreItems(false);
        } else if (chatActivity2.chats.size() == 0) {
          chatActivity2.queryHelper.doneLoading();
          chatActivity2.loadChats(false);
          return;
        }
        ChatAdapter chatAdapter2 = chatActivity2.chatAdapter;
        if (chatAdapter2 instanceof ChatAdapter) {
          ArrayList chatItems2 = chatActivity2.chats;
          if (chatAdapter2.items != null) {
            chatAdapter2.items.clear();
            chatAdapter2.items.addAll(chatItems2);
          } else {
            chatAdapter2.items = new ArrayList(chatItems2);
          }
          chatAdapter2.notifyDataSetChanged();
        }
        if (chatActivity2.chats.size() != 0) {
          showEmptyText = 0;
        }
        if (showEmptyText != 0) {
          chatActivity2.noChatText.setVisibility(View.VISIBLE);
        } else {
          chatActivity2.noChatText.setVisibility(View.GONE);
        }
        // Each path through this case ends in doneLoading, either here after the views are updated
        // or just before the reload above.
        chatActivity2.queryHelper.doneLoading();
        return;
      case 7:
        ChatUserLoader chatUserLoader = (ChatUserLoader) target;
        ArrayList loadedChatUsers = (ArrayList) argument;
        ((ChatUserActivity) chatUserLoader.owner).chatUsers.addAll(loadedChatUsers);
        ChatUserActivity chatUserActivity = (ChatUserActivity) chatUserLoader.owner;
        SwipeRefreshLayout swipeRefreshLayout3 = chatUserActivity.swipeRefresh;
        if (swipeRefreshLayout3 != null) {
          swipeRefreshLayout3.setRefreshing(false);
        }
        // The progress bar is hidden before the pager check, so it is also gone when the reload
        // path returns early.
        chatUserActivity.loadMoreProgress.setVisibility(View.GONE);
        if (loadedChatUsers.size() < ((ChatUserActivity) chatUserLoader.owner).queryHelper.getLimit()) {
          ((ChatUserActivity) chatUserLoader.owner).queryHelper.setHasMoreItems(false);
        } else if (((ChatUserActivity) chatUserLoader.owner).chatUsers.size() == 0) {
          ((ChatUserActivity) chatUserLoader.owner).queryHelper.doneLoading();
          ((ChatUserActivity) chatUserLoader.owner).loadChatUsers(false);
          return;
        }
        ChatUserActivity chatUserActivity2 = (ChatUserActivity) chatUserLoader.owner;
        ChatUserAdapter chatUserAdapter = chatUserActivity2.adapter;
        if (chatUserAdapter instanceof ChatUserAdapter) {
          ArrayList chatUserItems = chatUserActivity2.chatUsers;
          if (chatUserAdapter.items != null) {
            chatUserAdapter.items.clear();
            chatUserAdapter.items.addAll(chatUserItems);
          } else {
            chatUserAdapter.items = new ArrayList(chatUserItems);
          }
          chatUserAdapter.notifyDataSetChanged();
        }
        if (((ChatUserActivity) chatUserLoader.owner).chatUsers.size() == 0) {
          ChatUserActivity chatUserActivity3 = (ChatUserActivity) chatUserLoader.owner;
          chatUserActivity3.noMessagesText.setVisibility(View.VISIBLE);
          chatUserActivity3.noMessagesText.setText("no chats");
        } else {
          ((ChatUserActivity) chatUserLoader.owner).noMessagesText.setVisibility(View.GONE);
        }
        ((ChatUserActivity) chatUserLoader.owner).queryHelper.doneLoading();
        return;
      case 8:
        CoinsActivity coinsActivity = (CoinsActivity) target;
        List list = (List) argument;
        // getClass throws NullPointerException at once if the target is null.
        coinsActivity.getClass();
        // Each product is compared with all four known ids. Unmatched products are ignored, and
        // for a repeated id the later entry wins. Fields whose id is absent from the list keep
        // their earlier values.
        for (int i = 0; i < list.size(); i++) {
          if (((ProductDetail) list.get(i)).productId.equals("com.pelvidor.app.200")) {
            coinsActivity.product200 = (ProductDetail) list.get(i);
          }
          if (((ProductDetail) list.get(i)).productId.equals("com.pelvidor.app.600")) {
            coinsActivity.product600 = (ProductDetail) list.get(i);
          }
          if (((ProductDetail) list.get(i)).productId.equals("com.pelvidor.app.1000")) {
            coinsActivity.product1000 = (ProductDetail) list.get(i);
          }
          if (((ProductDetail) list.get(i)).productId.equals("com.pelvidor.app.10000")) {
            coinsActivity.product10000 = (ProductDetail) list.get(i);
          }
        }
        return;
      case 9:
        com.onesignal.ListResultHandler commentCallback = (com.onesignal.ListResultHandler) target;
        ArrayList loadedComments = (ArrayList) argument;
        CommentActivity commentActivity = (CommentActivity) commentCallback.owner;
        // Comments use the shared page flow, with paginator as the pager. This case changes no
        // empty-state view.
        commentActivity.comments.addAll(loadedComments);
        SwipeRefreshLayout swipeRefreshLayout4 = commentActivity.refreshLayout;
        if (swipeRefreshLayout4 != null) {
          swipeRefreshLayout4.setRefreshing(false);
        }
        if (loadedComments.size() < commentActivity.paginator.getLimit()) {
          commentActivity.paginator.setHasMoreItems(false);
        } else if (commentActivity.comments.size() == 0) {
          commentActivity.paginator.doneLoading();
          commentActivity.loadComments(false);
          return;
        }
        CommentAdapter commentAdapter = commentActivity.commentAdapter;
        if (commentAdapter instanceof CommentAdapter) {
          ArrayList commentItems = commentActivity.comments;
          if (commentAdapter.items != null) {
            commentAdapter.items.clear();
            commentAdapter.items.addAll(commentItems);
          } else {
            commentAdapter.items = new ArrayList(commentItems);
          }
          commentAdapter.notifyDataSetChanged();
        }
        commentActivity.paginator.doneLoading();
        return;
      case 10:
        CompleteActivity completeActivity = (CompleteActivity) target;
        String answer = (String) argument;
        // Only the exact answer Yes resets the photo; any other string leaves the screen
        // unchanged.
        if (answer.equals("Yes")) {
          completeActivity.profileImage.setImageDrawable(completeActivity.getResources().getDrawable(R.drawable.rounded_default_user_large));
          // Clearing photoFile drops the picked image, matching the preview reset to the default
          // drawable above.
          completeActivity.photoFile = null;
          Dialog dialog = completeActivity.verifyDialog;
          // The dialog is cancelled and dismissed only when it exists and is currently showing.
          if (dialog != null && dialog.isShowing()) {
            completeActivity.verifyDialog.cancel();
            completeActivity.verifyDialog.dismiss();
          }
        }
        return;
      case 11:
        androidx.fragment.app.PagedListCallbacks likeCallback = (androidx.fragment.app.PagedListCallbacks) target;
        ArrayList loadedLikes = (ArrayList) argument;
        LikeActivity likeActivity = (LikeActivity) likeCallback.owner;
        // Likes use the shared page flow. After the adapter update, noDataLayout is shown or
        // hidden from the final list size.
        likeActivity.likes.addAll(loadedLikes);
        SwipeRefreshLayout swipeRefreshLayout5 = likeActivity.refreshLayout;
        if (swipeRefreshLayout5 != null) {
          swipeRefreshLayout5.setRefreshing(false);
        }
        if (loadedLikes.size() < likeActivity.paginator.getLimit()) {
          likeActivity.paginator.setHasMoreItems(false);
        } else if (likeActivity.likes.size() == 0) {
          likeActivity.paginator.doneLoading();
          likeActivity.loadLikes(false);
          return;
        }
        LikeAdapter likeAdapter = likeActivity.likeAdapter;
        if (likeAdapter instanceof LikeAdapter) {
          ArrayList likeItems = likeActivity.likes;
          if (likeAdapter.items != null) {
            likeAdapter.items.clear();
            likeAdapter.items.addAll(likeItems);
          } else {
            likeAdapter.items = new ArrayList(likeItems);
          }
          likeAdapter.notifyDataSetChanged();
        }
        if (likeActivity.likes.size() == 0) {
          likeActivity.noDataLayout.setVisibility(View.VISIBLE);
        } else {
          likeActivity.noDataLayout.setVisibility(View.GONE);
        }
        likeActivity.paginator.doneLoading();
        return;
      case 12:
        MainActivity mainActivity = (MainActivity) target;
        Boolean deleted = (Boolean) argument;
        // true means the account was deleted. The session is logged out before the start screen
        // opens, so the new screen starts signed out.
        if (deleted.booleanValue()) {
          Context applicationContext = mainActivity.getApplicationContext();
          ProfileApi.logout(applicationContext);
          Intent intent = new Intent(mainActivity.getApplicationContext(), StartActivity.class);
          // With a new, cleared task no signed-in screen stays behind the start screen.
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          mainActivity.startActivity(intent);
          return;
        }
        // A finishing activity shows no alert, since its screen is closing.
        if (mainActivity.isFinishing()) {
          return;
        }
        mainActivity.alert.show("Unable to delete your account, please try again later.");
        return;
      case 13:
        MyAccountActivity myAccountActivity = (MyAccountActivity) target;
        String choice = (String) argument;
        // Only the Delete choice acts. The success callback is set before deleteAccount so the
        // result reaches an AccountDialogCallback bound to this screen.
        if (choice.equals("Delete")) {
          ProfileApi profileApi = myAccountActivity.loader;
          profileApi.callbacks.successCallback = new AccountDialogCallback(myAccountActivity);
          profileApi.deleteAccount(myAccountActivity.getApplicationContext());
          return;
        }
        return;
      case 14:
        MyAccountActivity myAccountActivity2 = (MyAccountActivity) target;
        Boolean accountDeleted = (Boolean) argument;
        // Same result handling as the main-screen case, with its own failure message.
        if (accountDeleted.booleanValue()) {
          Context applicationContext2 = myAccountActivity2.getApplicationContext();
          ProfileApi.logout(applicationContext2);
          Intent intent2 = new Intent(myAccountActivity2.getApplicationContext(), StartActivity.class);
          intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          myAccountActivity2.startActivity(intent2);
          return;
        }
        if (myAccountActivity2.isFinishing()) {
          return;
        }
        myAccountActivity2.alert.show("Something went wrong, please try again later.");
        return;
      case 15:
        ProfileActivity profileActivity = (ProfileActivity) target;
        Profile profile = (Profile) argument;
        // A null profile is ignored. Otherwise the profile is saved and then read back from
        // AppSession, so the screen holds what the session stored when refreshProfile redraws it.
        if (profile != null) {
          AppSession.saveProfile(profileActivity.getApplicationContext(), profile);
          profileActivity.profile = AppSession.getStoredProfile(profileActivity.getApplicationContext());
          profileActivity.refreshProfile();
          return;
        }
        return;
      case 16:
        AccountsCallback accountsCallback = (AccountsCallback) target;
        ArrayList<Account> profileAccounts = (ArrayList) argument;
        // Up to three account rows are filled in list order. With 5 accounts, rows 1 to 3 are
        // shown and the more-accounts controls appear. With 2 accounts, only rows 1 and 2 are set,
        // and row 3 keeps whatever visibility it had.
        if (profileAccounts.size() >= 1) {
          ProfileActivity profileActivity2 = (ProfileActivity) accountsCallback.owner;
          profileActivity2.imgPlatform1.setImageDrawable(profileActivity2.getResources().getDrawable(PlatformIcons.getIcon(profileAccounts.get(0).getPlatform())));
          profileActivity2.txtPlatform1.setText(profileAccounts.get(0).getPlatform());
          profileActivity2.txtUsername1.setText("@" + profileAccounts.get(0).getUsername());
          profileActivity2.accountLayout1.setVisibility(View.VISIBLE);
          profileActivity2.txtNoAccount.setVisibility(View.GONE);
          // moreAccountsLayout is hidden here and turned back on below only when more than three
          // accounts exist.
          profileActivity2.moreAccountsLayout.setVisibility(View.GONE);
        }
        if (profileAccounts.size() >= 2) {
          ProfileActivity profileActivity3 = (ProfileActivity) accountsCallback.owner;
          profileActivity3.imgPlatform2.setImageDrawable(profileActivity3.getResources().getDrawable(PlatformIcons.getIcon(profileAccounts.get(1).getPlatform())));
          profileActivity3.txtPlatform2.setText(profileAccounts.get(1).getPlatform());
          profileActivity3.txtUsername2.setText("@" + profileAccounts.get(1).getUsername());
          profileActivity3.accountLayout2.setVisibility(View.VISIBLE);
        }
        if (profileAccounts.size() >= 3) {
          ProfileActivity profileActivity4 = (ProfileActivity) accountsCallback.owner;
          profileActivity4.imgPlatform3.setImageDrawable(profileActivity4.getResources().getDrawable(PlatformIcons.getIcon(profileAccounts.get(2).getPlatform())));
          profileActivity4.txtPlatform3.setText(profileAccounts.get(2).getPlatform());
          profileActivity4.txtUsername3.setText("@" + profileAccounts.get(2).getUsername());
          profileActivity4.accountLayout3.setVisibility(View.VISIBLE);
        }
        if (profileAccounts.size() > 3) {
          ProfileActivity profileActivity5 = (ProfileActivity) accountsCallback.owner;
          profileActivity5.btnMoreAccounts.setVisibility(View.VISIBLE);
          profileActivity5.moreAccountsLayout.setVisibility(View.VISIBLE);
        }
        // Any account switches the edit button to Edit and hides the dot. An empty list shows the
        // dot and the text Add.
        if (profileAccounts.size() != 0) {
          ((ProfileActivity) accountsCallback.owner).dotViewEditAccounts.setVisibility(View.GONE);
          ((ProfileActivity) accountsCallback.owner).btnEditAccounts.setText("Edit");
          return;
        } else {
          ((ProfileActivity) accountsCallback.owner).dotViewEditAccounts.setVisibility(View.VISIBLE);
          ((ProfileActivity) accountsCallback.owner).btnEditAccounts.setText("Add");
          return;
        }
      case 17:
        com.onesignal.ListResultHandler viewsCallback = (com.onesignal.ListResultHandler) target;
        ArrayList loadedViews = (ArrayList) argument;
        ProfileViewActivity profileViewActivity = (ProfileViewActivity) viewsCallback.owner;
        profileViewActivity.items.addAll(loadedViews);
        SwipeRefreshLayout swipeRefreshLayout6 = profileViewActivity.swipeRefresh;
        if (swipeRefreshLayout6 != null) {
          swipeRefreshLayout6.setRefreshing(false);
        }
        // Profile views use the shared page flow, with helper as the pager. After the update, an
        // empty list shows noDataLayout.
        if (loadedViews.size() < profileViewActivity.helper.getLimit()) {
          profileViewActivity.helper.setHasMoreItems(false);
        } else if (profileViewActivity.items.size() == 0) {
          profileViewActivity.helper.doneLoading();
          profileViewActivity.loadProfiles(false);
          return;
        }
        if (profileViewActivity.adapter instanceof ViewsAdapter) {
          ViewsAdapter viewsAdapter = profileViewActivity.adapter;
          ArrayList viewItems = profileViewActivity.items;
          if (viewsAdapter.items != null) {
            viewsAdapter.items.clear();
            viewsAdapter.items.addAll(viewItems);
          } else {
            viewsAdapter.items = new ArrayList(viewItems);
          }
          viewsAdapter.notifyDataSetChanged();
        }
        if (profileViewActivity.items.size() == 0) {
          profileViewActivity.noDataLayout.setVisibility(View.VISIBLE);
        } else {
          profileViewActivity.noDataLayout.setVisibility(View.GONE);
        }
        profileViewActivity.helper.doneLoading();
        return;
      case 18:
        androidx.recyclerview.widget.AccountMemberCallbacks accountsLoader = (androidx.recyclerview.widget.AccountMemberCallbacks) target;
        ArrayList<Account> userAccounts = (ArrayList) argument;
        UserActivity userActivity = (UserActivity) accountsLoader.owner;
        // The progress indicator is hidden first, so it goes away on both the empty path and the
        // row-building path.
        userActivity.usernamesProgress.setVisibility(View.GONE);
        // With no accounts, both empty-state views are shown and no rows are built.
        if (userAccounts.size() == 0) {
          userActivity.noAccountText.setVisibility(View.VISIBLE);
          userActivity.noAccountLayout.setVisibility(View.VISIBLE);
          return;
        }
        LayoutInflater layoutInflater = (LayoutInflater) userActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Iterator<Account> it = userAccounts.iterator();
        while (it.hasNext()) {
          Account account = it.next();
          // Each account gets its own row, inflated without attaching. The row is added to
          // mainLayout only at the end of the loop body, once its button state is settled.
          View row = layoutInflater.inflate(R.layout.view_account, userActivity.mainLayout, false);
          ImageView platformIcon = (ImageView) row.findViewById(R.id.img_platform);
          TextView platformText = (TextView) row.findViewById(R.id.txt_platform);
          TextView usernameText = (TextView) row.findViewById(R.id.txt_username);
          Button button = (Button) row.findViewById(R.id.btn_account);
          button.setOnClickListener(new ActionClickListener(userActivity, button, account, 4));
          platformIcon.setImageDrawable(userActivity.getResources().getDrawable(PlatformIcons.getIcon(account.getPlatform())));
          platformText.setText(account.getPlatform());
          // The username is first set through dottedString. Auto-accept and an Accepted status
          // below both replace it with the full @username.
          usernameText.setText(PText.getInstance().dottedString(3, "@" + account.getUsername()));
          userActivity.noAccountText.setVisibility(View.GONE);
          userActivity.noAccountLayout.setVisibility(View.GONE);
          // When the profile auto-accepts requests the button starts as + Add. For a requested
          // account, the status switch below can still override that.
          if (userActivity.profile.autoAcceptRequests()) {
            usernameText.setText("@" + account.getUsername());
            userActivity.setFollowButtonState("+ Add", button);
          }
          if (account.getRequested()) {
            String status = account.getStatus();
            // The hash switch only narrows the candidate, and equals confirms the exact text. Any
            // other status, including one whose hash matches but whose text differs, ends as -1.
            switch (status.hashCode()) {
              case -2081881145:
                if (status.equals("Accepted")) {
                  statusIndex = 0;
                  break;
                }
                statusIndex = -1;
                break;
              case 632840270:
                if (status.equals("Declined")) {
                  statusIndex = 1;
                  break;
                }
                statusIndex = -1;
                break;
              case 982065527:
                if (status.equals("Pending")) {
                  statusIndex = 2;
                  break;
                }
                statusIndex = -1;
                break;
              default:
                statusIndex = -1;
                break;
            }
            // Accepted shows + Add and the full username, Declined offers Request again, and
            // Pending shows Requested. A value of -1 matches no case and leaves the button as it
            // was.
            switch (statusIndex) {
              case 0:
                userActivity.setFollowButtonState("+ Add", button);
                usernameText.setText("@" + account.getUsername());
                break;
              case 1:
                userActivity.setFollowButtonState("Request", button);
                break;
              case 2:
                userActivity.setFollowButtonState("Requested", button);
                break;
            }
          }
          userActivity.mainLayout.addView(row);
        }
        // Reaching this point means at least one row was added, so both empty-state views end
        // hidden.
        userActivity.noAccountText.setVisibility(View.GONE);
        userActivity.noAccountLayout.setVisibility(View.GONE);
        return;
      case 19:
        ActivityEventBridge activityEventBridge = (ActivityEventBridge) target;
        ArrayList<Account> loadedAccounts = (ArrayList) argument;
        // The loaded list drives only this first visibility check. The adapter is refilled from
        // the activity's own accounts list, and that list's size decides the final empty state
        // below.
        if (loadedAccounts.size() >= 1) {
          MySocialAccountActivity mySocialAccountActivity = (MySocialAccountActivity) activityEventBridge.target;
          mySocialAccountActivity.noAccountText.setVisibility(View.GONE);
          mySocialAccountActivity.addAccountButton.setVisibility(View.GONE);
          mySocialAccountActivity.dotView.setVisibility(View.GONE);
        }
        MySocialAccountActivity mySocialAccountActivity2 = (MySocialAccountActivity) activityEventBridge.target;
        AccountAdapter accountAdapter = mySocialAccountActivity2.accountAdapter;
        if (accountAdapter instanceof AccountAdapter) {
          ArrayList accountItems = mySocialAccountActivity2.accounts;
          if (accountAdapter.accounts != null) {
            accountAdapter.accounts.clear();
            accountAdapter.accounts.addAll(accountItems);
          } else {
            accountAdapter.accounts = new ArrayList(accountItems);
          }
          accountAdapter.notifyDataSetChanged();
        }
        if (mySocialAccountActivity2.accounts.size() == 0) {
          mySocialAccountActivity2.noAccountText.setVisibility(View.VISIBLE);
          mySocialAccountActivity2.addAccountButton.setVisibility(View.VISIBLE);
          mySocialAccountActivity2.dotView.setVisibility(View.VISIBLE);
          return;
        }
        return;
      case 20:
        com.onesignal.ListResultHandler requestsCallback = (com.onesignal.ListResultHandler) target;
        ArrayList loadedRequests = (ArrayList) argument;
        SocialAccountRequestFragment socialAccountRequestFragment = (SocialAccountRequestFragment) requestsCallback.owner;
        // Requests use the shared page flow. An empty list goes through showNoData instead of
        // setting noDataLayout directly.
        socialAccountRequestFragment.items.addAll(loadedRequests);
        SwipeRefreshLayout swipeRefreshLayout7 = socialAccountRequestFragment.swipeRefresh;
        if (swipeRefreshLayout7 != null) {
          swipeRefreshLayout7.setRefreshing(false);
        }
        if (loadedRequests.size() < socialAccountRequestFragment.helper.getLimit()) {
          socialAccountRequestFragment.helper.setHasMoreItems(false);
        } else if (socialAccountRequestFragment.items.size() == 0) {
          socialAccountRequestFragment.helper.doneLoading();
          socialAccountRequestFragment.loadRequests(false);
          return;
        }
        AccountRequestAdapter accountRequestAdapter = socialAccountRequestFragment.adapter;
        if (accountRequestAdapter instanceof AccountRequestAdapter) {
          ArrayList requestItems = socialAccountRequestFragment.items;
          if (accountRequestAdapter.requests != null) {
            accountRequestAdapter.requests.clear();
            accountRequestAdapter.requests.addAll(requestItems);
          } else {
            accountRequestAdapter.requests = new ArrayList(requestItems);
          }
          accountRequestAdapter.notifyDataSetChanged();
        }
        if (socialAccountRequestFragment.items.size() == 0) {
          SocialAccountRequestFragment.showNoData(socialAccountRequestFragment);
        } else {
          socialAccountRequestFragment.noDataLayout.setVisibility(View.GONE);
        }
        socialAccountRequestFragment.helper.doneLoading();
        return;
      default:
        // Every type not handled above, including values outside 0 to 20, lands here. It treats
        // target as a MembersFragment and argument as the profile to store in AppSession.
        MembersFragment membersFragment = (MembersFragment) target;
        Profile profile2 = (Profile) argument;
        AppSession.saveProfile(membersFragment.context.getApplicationContext(), profile2);
        return;
    }
  }
}
