/*
 * Runs UpdateProfileActivity work on the UI thread. Mode 0 calls deleteAccount on imageUploader,
 * with UpdateProfileCallback mode 7 registered for the result. Any other mode restores the idle
 * header by setting the title, hiding the progress bar and showing the save button.
 */
package app.handlers;

import android.view.View;

import com.pelvidor.app.activity.UpdateProfileActivity;

import app.callback.ProfileApi;

public final class UpdateProfileUiTask implements Runnable {
    public final int mode;
    public final UpdateProfileActivity activity;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ProfileApi api = activity.imageUploader;
                // The callback is installed before the call, so the result reaches mode 7.
                api.callbacks.successCallback = new UpdateProfileCallback(activity, 7);
                api.deleteAccount(activity.getApplicationContext());
                return;
            default:
                activity.titleText.setText("Edit Profile");
                activity.progressBar.setVisibility(View.GONE);
                activity.saveButton.setVisibility(View.VISIBLE);
                return;
        }
    }

    public UpdateProfileUiTask(UpdateProfileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
