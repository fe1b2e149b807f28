/*
 * Routes the outcome of each asynchronous OkHttp request to the listener waiting for it. A
 * RequestCallback is built with a ProfileApi and an int kind. When the call fails or a response
 * arrives, the kind picks one slot of api.callbacks, so that slot must be assigned before the call
 * completes and is shared by every request of the same kind. Failures report false, zero or a
 * failure method; responses are read as text, parsed with PJson into model objects or a success
 * flag, and passed on. Kinds 4, 7 and 10 post to an activity's UI thread, and every other kind
 * calls its listener directly on the thread that invokes this callback.
 */
package app.callback;

import android.app.Activity;

import ui.ShowRunnable;

import com.pelvidor.app.activity.LoginActivity;
import com.pelvidor.app.activity.account.MySocialAccountActivity;
import com.pelvidor.app.model.Block;
import com.pelvidor.app.model.Comment;
import com.pelvidor.app.model.Like;
import com.pelvidor.app.model.Profile;
import com.pelvidor.app.model.Views;
import com.pelvidor.app.model.account.Account;
import com.pelvidor.app.model.account.AccountRequest;
import com.pelvidor.app.plugin.PJson;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;

import app.accounts.AccountAdapter;
import app.accounts.DeleteAccountListener;
import app.accounts.ResultRunnable;

import change.ChangeCallback;

import app.handlers.LoginParams;
import app.handlers.LoginResultRunnable;
import app.handlers.MainCallbacks;

import toggle.ToggleResultHandler;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Holds only two final fields and no per-call state, so each instance's behavior is fixed at
 * construction. Both switch statements match on the same kind, and a kind with no case in them,
 * such as 13 or 22, produces no listener call on either path.
 */
public final class RequestCallback implements Callback {
    public final int kind; // which request this callback answers
    /**
     * Supplies the shared callbacks holder, and is also the first argument to
     * ProfileApi.parseProfile for the nested profiles in the list kinds.
     */
    public final ProfileApi api;

    /**
     * The kind should be one of the values the switches handle; any other value leaves both
     * onFailure and onResponse doing nothing.
     */
    public RequestCallback(ProfileApi api, int kind){
        this.kind = kind;
        this.api = api;
    }

    /**
     * OkHttp calls this when the request could not complete, for example on a connectivity
     * problem, timeout or cancellation. Each handled kind still answers its listener here, with a
     * negative result and never a parsed body.
     */
    @Override
    public final void onFailure(Call call, IOException e) {
        switch(kind){
            // Each case mirrors the success branch of the same kind in onResponse: yes/no kinds
            // get false, count kinds get (0, false), and list kinds get their failure method.
            case 0: api.callbacks.requestListCallback.onListFailed();break;
            case 1: api.callbacks.acceptRequestCallback.onResult(false);break;
            case 2: api.callbacks.declineRequestCallback.onResult(false);break;
            case 3: api.callbacks.deleteRequestCallback.onResult(false); break;
            case 4: {
                Activity activity = api.callbacks.requestCountCallback.activity;
                // Goes through runOnUiThread like the success path and passes 0 where the parsed
                // count would be, with the same 1 and activity arguments.
                activity.runOnUiThread(new ShowRunnable(0, 1, activity));
                break;
            }
            // Kinds 5 and 6 share accountListCallback, so one onFailure serves both account lists
            // and the listener cannot tell which one failed.
            case 5: api.callbacks.accountListCallback.onFailure();break;
            case 6: api.callbacks.accountListCallback.onFailure();break;
            case 7: {
                DeleteAccountListener listener = api.callbacks.socialAccountCallback;
                // Builds the same ResultRunnable a response would, but with false. The cast needs
                // adapter.context to be a MySocialAccountActivity, or it throws
                // ClassCastException.
                AccountAdapter adapter = listener.adapter;
                ((MySocialAccountActivity) adapter.context).runOnUiThread(new ResultRunnable(adapter, listener.account, false));
                break;
            }
            case 8: api.callbacks.addAccountCallback.onResult(false); break;
            case 9: api.callbacks.reportProfileCallback.onResult(false);break;
            case 10: {
                LoginParams loginHandler = api.callbacks.loginHandler;
                boolean isEmail = loginHandler.isEmail;
                LoginActivity activity = loginHandler.activity;
                // Matches a rejected login from onResponse: both flags FALSE, and message,
                // temporary password and token empty, while the handler's isEmail is kept.
                activity.runOnUiThread(new LoginResultRunnable(activity, Boolean.FALSE, Boolean.FALSE, "", "", "", isEmail));
                break;
            }
            case 11: api.callbacks.unblockProfileCallback.onResult(false);break;
            case 12: api.callbacks.blockListCallback.onListFailed(); break;
            case 14: api.callbacks.viewsListCallback.onListFailed(); break;
            // likeToggle is declared as ChangeListener in ApiCallbacks; the object stored there
            // must also be a ChangeCallback, or this cast throws.
            case 15: ((ChangeCallback) api.callbacks.likeToggle).onResult(false); break;
            case 16: api.callbacks.likeCountCallback.onCount(0, false); break;
            case 17: api.callbacks.commentSuccessCallback.onResult(false); break;
            case 18: api.callbacks.uncommentCallback.onResult(false); break;
            case 19: api.callbacks.commentListCallback.onListFailed(); break;
            case 20: api.callbacks.commentCountCallback.onCount(0, false); break;
            // The empty token matches the unsuccessful branch of kind 21 in onResponse.
            case 21: api.callbacks.loginStateCallback.onTokenResult(Boolean.FALSE, ""); break;
            case 23: api.callbacks.likeListCallback.onLikesFailed(); break;
            case 24: api.callbacks.viewCallback.onResult(false); break;
            // toggleCallback is declared as ToggleListener; this cast needs the stored object to
            // be a ToggleResultHandler.
            case 25: ((ToggleResultHandler) api.callbacks.toggleCallback).onResult(false); break;
            // Kinds 26 and 27 share followStateCallback, and both report only false here, so the
            // listener cannot tell which of them failed.
            case 26: api.callbacks.followStateCallback.onResult(false); break;
            case 27: api.callbacks.followStateCallback.onResult(false); break;
        }
    }

    /**
     * Runs for any HTTP response that arrived, and does not inspect the status code. Each kind
     * derives its result only from the body text, and the third argument to every PJson getter is
     * the fallback for that field.
     */
    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // The response body is read with a single string() call in each case, because a response
        // body can normally be consumed only once.
        ResponseBody body = response.body();
        switch(kind){
            // Builds one AccountRequest per array element, in array order; for example, a
            // two-element array yields a two-item list. Timestamps are kept as doubles. The nested
            // profile object is turned back into a JSON string because parseProfile takes text.
            case 0: {
                String text = body.string();
                ArrayList<AccountRequest> requestList = new ArrayList<>();
                JSONArray contentArray = PJson.getInstance().getJsonArray(text);
                for (int i = 0; i < contentArray.length(); i++) {
                    String object = PJson.getInstance().getJsonStringFromJsonArray(contentArray, i);
                    AccountRequest request = new AccountRequest();
                    request.set_id(PJson.getInstance().getString(object,"_id", ""));
                    request.setPlatform(PJson.getInstance().getString(object,"platform", ""));
                    request.setUsername(PJson.getInstance().getString(object,"username", ""));
                    request.setStatus(PJson.getInstance().getString(object,"status", ""));
                    request.setCreatedAt(PJson.getInstance().getDouble(object,"createdAt", 0.0));
                    request.setUpdatedAt(PJson.getInstance().getDouble(object,"updatedAt", 0.0));
                    request.setIsReceived(PJson.getInstance().getBool(object,"received", false));
                    Profile profile = ProfileApi.parseProfile(api, PJson.getInstance().getJson(object, "profile").toString());
                    request.setProfile(profile);
                    requestList.add(request);
                }
                // An empty JSON array still calls onListLoaded with an empty list, so the listener is told
                // the list is empty rather than that the request failed.
                api.callbacks.requestListCallback.onListLoaded(requestList);
                break;
            }
            case 1: {
                String text = body.string();
                // Kinds 1 to 3 each pass only the body's success flag, with false as the default,
                // to their own ChangeCallback.
                api.callbacks.acceptRequestCallback.onResult(PJson.getInstance().getBool(text,"success", false));
                break;
            }
            case 2: {
                String text = body.string();
                api.callbacks.declineRequestCallback.onResult(PJson.getInstance().getBool(text,"success", false));
                break;
            }
            case 3: {
                String text = body.string();
                api.callbacks.deleteRequestCallback.onResult(PJson.getInstance().getBool(text,"success", false));
                break;
            }
            case 4: {
                String text = body.string();
                MainCallbacks requestCountCallback = api.callbacks.requestCountCallback;
                // The count defaults to 0, and the ShowRunnable is handed to the activity's
                // runOnUiThread rather than run on this thread.
                int count = PJson.getInstance().getInt(text,"count", 0);
                Activity activity = requestCountCallback.activity;
                activity.runOnUiThread(new ShowRunnable(count, 1, activity));
                break;
            }
            // Kind 5 reads four fields per account. Kind 6 below parses the same array shape but
            // also reads requested and status. Both deliver to the same accountListCallback slot,
            // so whichever listener sits there receives either list.
            case 5: {
                String text = body.string();
                ArrayList<Account> accountList = new ArrayList<>();
                JSONArray accountArray = PJson.getInstance().getJsonArray(text);
                for (int i = 0; i < accountArray.length(); i++) {
                    String accountObject = PJson.getInstance().getJsonStringFromJsonArray(accountArray, i);
                    Account account = new Account();
                    account.set_id(PJson.getInstance().getString(accountObject,"_id", ""));
                    account.setPlatform(PJson.getInstance().getString(accountObject,"platform", ""));
                    account.setUsername(PJson.getInstance().getString(accountObject,"username", ""));
                    account.setCreatedAt(PJson.getInstance().getDouble(accountObject,"createdAt", 0.0));
                    accountList.add(account);
                }
                api.callbacks.accountListCallback.onAccountsLoaded(accountList);
                break;
            }
            case 6: {
                String text = body.string();
                ArrayList<Account> accountList = new ArrayList<>();
                JSONArray accountArray = PJson.getInstance().getJsonArray(text);
                for (int i = 0; i < accountArray.length(); i++) {
                    String accountObject = PJson.getInstance().getJsonStringFromJsonArray(accountArray, i);
                    Account account = new Account();
                    account.set_id(PJson.getInstance().getString(accountObject,"_id", ""));
                    account.setPlatform(PJson.getInstance().getString(accountObject,"platform", ""));
                    account.setUsername(PJson.getInstance().getString(accountObject,"username", ""));
                    account.setCreatedAt(PJson.getInstance().getDouble(accountObject,"createdAt", 0.0));
                    // Only kind 6 sets requested and status on each Account.
                    account.setRequested(PJson.getInstance().getBool(accountObject,"requested", false));
                    account.setStatus(PJson.getInstance().getString(accountObject,"status", ""));
                    accountList.add(account);
                }
                api.callbacks.accountListCallback.onAccountsLoaded(accountList);
                break;
            }
            case 7: {
                String text = body.string();
                DeleteAccountListener listener = api.callbacks.socialAccountCallback;
                // The success flag defaults to false. It is posted to the activity's UI thread
                // together with the adapter and the account that the listener holds.
                boolean success = PJson.getInstance().getBool(text,"success", false);
                AccountAdapter adapter = listener.adapter;
                ((MySocialAccountActivity) adapter.context).runOnUiThread(new ResultRunnable(adapter, listener.account, success));
                break;
            }
            // Kinds 8, 9 and 11 forward only the success flag, and call their listeners directly
            // rather than through a UI thread.
            case 8: {
                String text = body.string();
                api.callbacks.addAccountCallback.onResult(PJson.getInstance().getBool(text,"success", false));
                break;
            }
            case 9: {
                String text = body.string();
                api.callbacks.reportProfileCallback.onResult(PJson.getInstance().getBool(text,"success", false));
                break;
            }
            case 10: {
                String text = body.string();
                LoginParams loginHandler = api.callbacks.loginHandler;
                Boolean success;
                Boolean verify;
                String message;
                String tempPassword;
                String token;
                // success is read once to choose the branch and read again inside it, which yields
                // the same true. A body of {"success":false,"message":"m"} takes the else branch
                // and becomes (FALSE, FALSE, "m", "", "", isEmail). In that branch verify is
                // copied from success, so it is FALSE, and any token or tempPassword in a failed
                // body is dropped.
                if(PJson.getInstance().getBool(text,"success", false)) {
                    success = PJson.getInstance().getBool(text, "success", false);
                    verify = PJson.getInstance().getBool(text, "verify", false);
                    message = PJson.getInstance().getString(text, "message", "");
                    tempPassword = PJson.getInstance().getString(text, "tempPassword", "");
                    token = PJson.getInstance().getString(text, "token", "");
                } else {
                    success = Boolean.FALSE;
                    message = PJson.getInstance().getString(text, "message", "");
                    verify = success;
                    tempPassword = "";
                    token = "";
                }
                boolean isEmail = loginHandler.isEmail;
                LoginActivity activity = loginHandler.activity;
                // Posted to the login activity's UI thread along with the isEmail flag stored in
                // the handler.
                activity.runOnUiThread(new LoginResultRunnable(activity, success, verify, message, tempPassword, token, isEmail));
                break;
            }
            case 11: {
                String text = body.string();
                api.callbacks.unblockProfileCallback.onResult(PJson.getInstance().getBool(text,"success", false));
                break;
            }
            case 12: {
                String text = body.string();
                ArrayList<Block> blockList = new ArrayList<>();
                JSONArray blockArray = PJson.getInstance().getJsonArray(text);
                for (int i = 0; i < blockArray.length(); i++) {
                    String blockObject = PJson.getInstance().getJsonStringFromJsonArray(blockArray, i);
                    Block block = new Block();
                    block.setCreatedAt(PJson.getInstance().getDouble(blockObject,"createdAt", 0.0));
                    // Each list kind reads its nested profile under its own key: blocks use
                    // blockedProfile, views use viewer, comments use commenterProfile, and likes
                    // and requests use profile. Renaming a key therefore affects only the matching
                    // case.
                    Profile profile = ProfileApi.parseProfile(api, PJson.getInstance().getJson(blockObject, "blockedProfile").toString());
                    block.setProfile(profile);
                    blockList.add(block);
                }
                api.callbacks.blockListCallback.onListLoaded(blockList);
                break;
            }
            case 14: {
                String text = body.string();
                ArrayList<Views> viewsList = new ArrayList<>();
                JSONArray viewsArray = PJson.getInstance().getJsonArray(text);
                for (int i = 0; i < viewsArray.length(); i++) {
                    String viewObject = PJson.getInstance().getJsonStringFromJsonArray(viewsArray, i);
                    Views view = new Views();
                    view.setCreatedAt(PJson.getInstance().getDouble(viewObject,"createdAt", 0.0));
                    Profile profile = ProfileApi.parseProfile(api, PJson.getInstance().getJson(viewObject, "viewer").toString());
                    view.setProfile(profile);
                    viewsList.add(view);
                }
                api.callbacks.viewsListCallback.onListLoaded(viewsList);
                break;
            }
            case 15: {
                // Uses the same ChangeCallback cast as onFailure, so the same type requirement on
                // likeToggle applies.
                String text = body.string();
                ((ChangeCallback) api.callbacks.likeToggle).onResult(PJson.getInstance().getBool(text,"success", false));
                break;
            }
            case 16: {
                String text = body.string();
                // Kinds 16 and 20 return a count together with the liked or commented flag. The
                // defaults are 0 and false, the same pair onFailure sends.
                api.callbacks.likeCountCallback.onCount(PJson.getInstance().getInt(text, "count", 0),
                        PJson.getInstance().getBool(text, "liked", false));
                break;
            }
            case 17: {
                String text = body.string();
                api.callbacks.commentSuccessCallback.onResult(PJson.getInstance().getBool(text,"success", false));
                break;
            }
            case 18: {
                String text = body.string();
                api.callbacks.uncommentCallback.onResult(PJson.getInstance().getBool(text,"success", false));
                break;
            }
            case 19: {
                String text = body.string();
                ArrayList<Comment> commentList = new ArrayList<>();
                JSONArray commentArray = PJson.getInstance().getJsonArray(text);
                for (int i = 0; i < commentArray.length(); i++) {
                    String commentObject = PJson.getInstance().getJsonStringFromJsonArray(commentArray, i);
                    Comment comment = new Comment();
                    comment.set_id(PJson.getInstance().getString(commentObject,"_id", ""));
                    comment.setComment(PJson.getInstance().getString(commentObject,"comment", ""));
                    comment.setCreatedAt(PJson.getInstance().getDouble(commentObject,"createdAt", 0.0));
                    Profile profile = ProfileApi.parseProfile(api, PJson.getInstance().getJson(commentObject, "commenterProfile").toString());
                    comment.setProfile(profile);
                    commentList.add(comment);
                }
                api.callbacks.commentListCallback.onListLoaded(commentList);
                break;
            }
            case 20: {
                String text = body.string();
                api.callbacks.commentCountCallback.onCount(PJson.getInstance().getInt(text, "count", 0),
                        PJson.getInstance().getBool(text, "commented", false));
                break;
            }
            case 21: {
                String text = body.string();
                // The token is read only when success is true. An unsuccessful body is reported as
                // FALSE with an empty token, even if it contains one.
                if(PJson.getInstance().getBool(text,"success", false)) {
                    api.callbacks.loginStateCallback.onTokenResult(
                            PJson.getInstance().getBool(text, "success", false),
                            PJson.getInstance().getString(text, "token", "")
                            );
                } else {
                    api.callbacks.loginStateCallback.onTokenResult(
                            Boolean.FALSE, ""
                    );
                }
                break;
            }
            case 23: {
                String text = body.string();
                ArrayList<Like> likeList = new ArrayList<>();
                JSONArray likeArray = PJson.getInstance().getJsonArray(text);
                for (int i = 0; i < likeArray.length(); i++) {
                    String likeObject = PJson.getInstance().getJsonStringFromJsonArray(likeArray, i);
                    Like like = new Like();
                    like.setCreatedAt(PJson.getInstance().getDouble(likeObject,"createdAt", 0.0));
                    Profile profile = ProfileApi.parseProfile(api, PJson.getInstance().getJson(likeObject, "profile").toString());
                    like.setProfile(profile);
                    likeList.add(like);
                }
                // The like list is delivered through onLikesLoaded(), while the other list cases call
                // onListLoaded(), because likeListCallback has a different type, PagedListCallbacks.
                api.callbacks.likeListCallback.onLikesLoaded(likeList);
                break;
            }
            case 24: {
                String text = body.string();
                api.callbacks.viewCallback.onResult(PJson.getInstance().getBool(text,"success", false));
                break;
            }
            case 25: {
                String text = body.string();
                ((ToggleResultHandler) api.callbacks.toggleCallback).onResult(PJson.getInstance().getBool(text,"success", false));
                break;
            }
            // As in onFailure, kinds 26 and 27 are handled identically, so the follow-state
            // listener receives only the success flag.
            case 26: {
                String text = body.string();
                api.callbacks.followStateCallback.onResult(PJson.getInstance().getBool(text,"success", false));
                break;
            }
            case 27: {
                String text = body.string();
                api.callbacks.followStateCallback.onResult(PJson.getInstance().getBool(text,"success", false));
                break;
            }
        }
    }
}
