/*
 * Handles one image-upload result for CompleteActivity on the UI thread. The profile photo goes up
 * in two stages. Mode 0 stores the first upload's URL in imageUrlTemp and starts a second upload
 * of confirmPhotoFile to the verify endpoint. Mode 1 stores that second URL in imageUrlVerify and
 * calls submitProfile. A failure in either stage shows an alert, unless the activity is finishing,
 * and ends the chain.
 */
package app.handlers;

import com.pelvidor.app.activity.CompleteActivity;

import app.callback.ProfileApi;

public final class ImageUploadTask implements Runnable {
    public final int mode;
    public final CompleteActivity activity;
    public final Boolean success;
    public final String imageUrl;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                if (success) {
                    activity.imageUrlTemp = imageUrl;
                    // The loading state is shown again because the upload callback has already
                    // restored the UI before this task runs.
                    activity.showLoading(null);
                    ProfileApi api = activity.requestHelper;
                    // Callback mode 8 falls to the default branch of
                    // CompleteActionCallback.onImageUploaded, which posts this task again with
                    // mode 1.
                    api.callbacks.imageUploadCallback = new CompleteActionCallback(activity, 8);
                    api.uploadImage(activity.getApplicationContext(), "https://api.backend.example/api/image/upload/verify", activity.confirmPhotoFile);
                    return;
                } else if (!activity.isFinishing()) {
                    activity.alert.show("Image upload failed, please try again later.");
                    return;
                } else {
                    return;
                }
            default:
                if (success) {
                    activity.imageUrlVerify = imageUrl;
                    activity.submitProfile();
                    return;
                } else if (!activity.isFinishing()) {
                    activity.alert.show("Image upload failed, please try again later.");
                    return;
                } else {
                    return;
                }
        }
    }

    public ImageUploadTask(CompleteActivity activity, Boolean success, String imageUrl, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.success = success;
        this.imageUrl = imageUrl;
    }
}
