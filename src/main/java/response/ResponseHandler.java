package response;

import android.content.Intent;
import android.view.View;

import com.pelvidor.app.activity.MainActivity;
import com.pelvidor.app.activity.VerifyActivity;

import app.identity.AppSession;
import status.StatusCallback;

/**
 * Status results of several requests in one class; kind picks the branch and owner is the screen
 * that sent the request. 20: the verification code answer of VerifyActivity.
 */
public final class ResponseHandler implements StatusCallback {
    public final int kind;
    public final Object owner;

    public ResponseHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Other kinds ignore the answer.
     */
    @Override
    public final void onTokenResult(Boolean success, String token) {
        switch (kind) {
            case 20: {
                VerifyActivity activity = (VerifyActivity) owner;
                // Views are touched, so the whole answer runs on the UI thread.
                activity.runOnUiThread(() -> {
                    // The spinner goes away and the button comes back on both outcomes, so the
                    // member can try again.
                    activity.progressBar.setVisibility(View.GONE);
                    activity.nextButton.setVisibility(View.VISIBLE);
                    if (success) {
                        // Signed in: the token is stored as after a direct login, then the main screen opens.
                        AppSession.saveToken(activity.getApplicationContext(), token);
                        // The verify screen is not finished here and stays under the main screen.
                        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                    } else if (!activity.isFinishing()) {
                        activity.alert.show("Something went wrong, please try again later.");
                    }
                });
                break;
            }
        }
    }

    @Override
    public final void onResult(boolean success) {
    }
}
