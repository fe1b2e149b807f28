/*
 * Gathers the listener for every API operation into one mutable holder whose public fields start
 * as null and are read only when a request finishes. RequestCallback picks a field by request
 * kind, so that field must be set before the matching request completes. Assigning a field again
 * replaces the listener for every pending request of that kind, because each field is a single
 * shared slot.
 */
package app.callback;

import androidx.fragment.app.PagedListCallbacks;

import com.onesignal.ListResultHandler;

import app.accounts.DeleteAccountListener;

import change.ChangeCallback;

import listeners.ChatUserLoader;

import app.handlers.CompleteActionCallback;
import app.handlers.LoginParams;
import app.handlers.MainCallbacks;
import app.handlers.ProfileUpdateCallback;
import app.handlers.UpdateProfileCallback;
import app.handlers.UserReportCallback;

import status.StatusCallback;

public final class ApiCallbacks {
    public PagedListCallbacks chatListCallback;
    public ChatUserLoader chatUserListCallback;
    /**
     * RequestCallback casts this to ToggleResultHandler, so whatever is stored here must be one.
     */
    public ToggleListener toggleCallback;
    public DeleteAccountListener socialAccountCallback;
    public ChangeCallback uncommentCallback;
    public ChangeCallback viewCallback;
    public ChangeCallback acceptRequestCallback;
    public ChangeCallback declineRequestCallback;
    public ChangeCallback deleteRequestCallback;
    public ChangeCallback commentSuccessCallback;
    public SuccessCallback successCallback;
    public UpdateProfileCallback updateProfileCallback;
    public ProfileUpdateCallback featureCallback;
    public CompleteActionCallback completeProfileCallback;
    public MainCallbacks requestCountCallback;
    public LoginParams loginHandler;
    public UserListCallback userListCallback;
    public ListResultHandler requestListCallback;
    public ListResultHandler commentListCallback;
    public ListResultHandler blockListCallback;
    public PagedListCallbacks likeListCallback;
    public ListResultHandler viewsListCallback;
    public UserReportCallback commentCountCallback;
    public UserReportCallback likeCountCallback;
    public UserReportCallback sendRequestCallback;
    public UserReportCallback reportProfileCallback;
    /**
     * RequestCallback casts this to ChangeCallback, so the stored object must implement both
     * types.
     */
    public ChangeListener likeToggle;
    public StatusCallback loginStateCallback;
    public StatusCallback addAccountCallback;
    public StatusCallback unblockProfileCallback;
    public TokenCallback imageUploadCallback;
    public AccountListCallback accountListCallback;
    public ProfileConfigCallback profileConfigCallback;
    /**
     * Shared by request kinds 26 and 27, which report their result in the same way.
     */
    public FlagCallback followStateCallback;
}
