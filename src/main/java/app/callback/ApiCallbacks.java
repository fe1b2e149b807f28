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

/**
 * Shared holder of one listener per request type. RequestCallback reads the field that matches its
 * kind and calls it without a null check, so the field has to be assigned before the request is
 * sent. Because each field holds only one listener, a second request of the same type overwrites
 * the first one's target.
 */
public final class ApiCallbacks {
    public PagedListCallbacks extraListCallback;
    public ChatUserLoader sessionCallback;
    public ToggleListener toggleCallback;
    public DeleteAccountListener socialAccountCallback;
    public ChangeCallback reportCallback;
    public ChangeCallback deleteAccountCallback;
    public ChangeCallback followCallback;
    public ChangeCallback unfollowCallback;
    public ChangeCallback blockCallback;
    public ChangeCallback commentSuccessCallback;
    public SuccessCallback successCallback;
    public UpdateProfileCallback extraCallback;
    public ProfileUpdateCallback settingsCallback;
    public CompleteActionCallback dataCallback;
    public MainCallbacks mainTabCounter;
    public LoginParams loginHandler;
    public UserListCallback userListCallback;
    public ListResultHandler requestListCallback;
    public ListResultHandler commentListCallback;
    public ListResultHandler blockListCallback;
    public PagedListCallbacks likeListCallback;
    public ListResultHandler viewsListCallback;
    public UserReportCallback commentCountCallback;
    public UserReportCallback likeCountCallback;
    public UserReportCallback sendCallback;
    public UserReportCallback publishCallback;
    public ChangeListener likeToggle;
    public StatusCallback loginStateCallback;
    public StatusCallback unblockCallback;
    public StatusCallback deleteCallback;
    public TokenCallback tokenCallback;
    public AccountListCallback accountListCallback;
    public ProfileConfigCallback profileConfigCallback;
    public FlagCallback followStateCallback;
}
