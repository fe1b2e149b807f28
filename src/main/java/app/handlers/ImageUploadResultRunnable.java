/*
 * Applies the result of one step of a two-step image upload to the profile-editing screen. Action
 * 0 handles the first image: on success it keeps the returned URL, shows progress and starts
 * uploading verifyImageFile with a fresh UpdateProfileCallback. Any other action handles the
 * verification image, keeping its URL and calling updateProfile(). A failed step only shows an
 * alert, so this runnable calls updateProfile() only after the verification upload succeeds.
 */
package app.handlers;

import com.pelvidor.app.activity.UpdateProfileActivity;

import app.callback.ProfileApi;

public final class ImageUploadResultRunnable implements Runnable
{
    /**
     * Activity
     */
    public final UpdateProfileActivity activity;

    /**
     * Operation success flag
     */
    public final Boolean      success;

    /**
     * Uploaded image url
     */
    public final String       imageUrl;

    /**
     * Task action
     */
    public final int          action;

    /**
     * Constructor
     * @param updateProfileActivity Activity
     * @param operationSuccess Operation success flag
     * @param uploadedImageUrl Uploaded image url
     * @param operationAction Task action
     */
    public ImageUploadResultRunnable(final UpdateProfileActivity updateProfileActivity,
                                     final Boolean operationSuccess,
                                     final String uploadedImageUrl,
                                     final int operationAction)
    {
        action   = operationAction;
        activity = updateProfileActivity;
        success  = operationSuccess;
        imageUrl = uploadedImageUrl;
    }

    /**
     * Update UI
     */
    @Override
    public final void run()
    {
        final UpdateProfileActivity updateProfileActivity = activity;

        // Only 0 selects the first-image branch; every other value, for example 1, is treated as
        // the verification upload's result.
        switch(action)
        {
            // Image uploaded, upload verification image
            case 0:
                if(success)
                {
                    // Kept on the activity before the second upload starts, so the first image's
                    // URL is still there when the profile update is later sent.
                    updateProfileActivity.tempImageUrl = imageUrl;
                    updateProfileActivity.showProgress(null);

                    // Initialize image uploader callbacks
                    final ProfileApi uploader = updateProfileActivity.imageUploader;
                    // The callback is replaced before uploadImage is called, so the verification
                    // upload has a handler for this activity, with action 8, in place.
                    uploader.callbacks.imageUploadCallback = new UpdateProfileCallback(updateProfileActivity, 8);

                    // Upload image
                    uploader.uploadImage(updateProfileActivity.getApplicationContext(),
                                         "https://api-server.example/api/image/upload/verify",
                                         updateProfileActivity.verifyImageFile);
                }
                else
                {
                    // Skips the alert when the activity is finishing, because its window may
                    // already be going away.
                    if(updateProfileActivity.isFinishing())
                        return;

                    // Show message
                    updateProfileActivity.alert.show("Image upload failed, please try again later.");
                }

                break;

            // Verification image uploaded
            default:
                if(success)
                {
                    // With both URLs now stored on the activity, updateProfile() can send them
                    // together.
                    updateProfileActivity.verifyImageUrl = imageUrl;
                    updateProfileActivity.updateProfile();
                }
                else
                {
                    if(updateProfileActivity.isFinishing())
                        return;

                    // Show message
                    updateProfileActivity.alert.show("Verification Image upload failed, please try again later.");
                }

                break;
        }
    }
}
