package n0;

import app.handlers.FeatureResultRunnable;
import com.koushikdutta.async.future.FutureCallback;
import com.pelvidor.app.activity.account.NewAccountActivity;
import status.StatusCallback;

import app.callback.ProfileApi;

import com.google.gson.JsonObject;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.social.FilteredMembersFragment;
import app.ui.social.SocialAccountRequestFragment;

/**
 * Small handlers of several screens in one class; kind picks the handler and owner is the object
 * that made it. 23, 24: pull-to-refresh of the request list and of the popular grid reload from
 * the first page.
 */
public final class RefreshResultHandler implements SwipeRefreshLayout.OnRefreshListener, StatusCallback, FutureCallback {
    public final int kind;
    public final Object owner;

    /**
     * owner's type must match kind: a fragment for 23 and 24, NewAccountActivity for 21,
     * ProfileApi for 25.
     */
    public RefreshResultHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        // Other kinds do nothing.
        switch (kind) {
            case 23:
                ((SocialAccountRequestFragment) owner).loadRequests(true);
                return;
            case 24:
                ((FilteredMembersFragment) owner).loadMembers(true);
                return;
        }
    }

    /** 21: the add-account request has answered; the new account screen shows the result. */
    @Override
    public final void onResult(boolean success) {
        // runOnUiThread runs the result at once when already on the UI thread, and posts it
        // otherwise.
        switch (kind) {
            case 21: {
                NewAccountActivity activity = (NewAccountActivity) owner;
                activity.runOnUiThread(new FeatureResultRunnable(activity, success, 1));
                return;
            }
        }
    }

    /** Part of StatusCallback; no kind here receives a token. */
    @Override
    public final void onTokenResult(Boolean success, String token) {
    }

    /**
     * 25: the image upload of ProfileApi has answered (Ion's JSON reply, on the main thread); the
     * stored image path goes to the screen's image upload callback, with false and "" on any failure.
     */
    @Override
    public final void onCompleted(Exception exception, Object result) {
        switch (kind) {
            case 25: {
                // On an exception the result is not read, and reply stays null, so success is
                // false.
                JsonObject reply = exception == null ? (JsonObject) result : null;
                // A missing success field counts as failure, just like false.
                boolean success = reply != null && reply.has("success") && reply.get("success").getAsBoolean();
                // imageUrl is read only after success. A successful reply with no imageUrl still
                // reports success, with "".
                String imageUrl = success && reply.has("imageUrl") ? reply.get("imageUrl").getAsString() : "";
                ((ProfileApi) owner).callbacks.imageUploadCallback.onImageUploaded(success, imageUrl);
                return;
            }
        }
    }
}
