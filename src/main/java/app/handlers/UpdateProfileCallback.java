/*
 * Gathers UpdateProfileActivity's callbacks in one class: a yes/no dialog answer, PAlert list
 * choices, image-upload results and Boolean success results, with mode picking what each does.
 * Several handlers re-post their work through runOnUiThread as UpdateProfileTask,
 * UpdateProfileUiTask or a result runnable. Upload results and mode 4 success results first post
 * UpdateProfileUiTask mode 1, so the header and save button are restored before the result is
 * handled. Mode 1 takes the remove-image answer, mode 2 the photo menu and mode 6 (through the
 * default branch) the language list; mode 7 receives the deleteAccount result.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.pelvidor.app.R;
import com.pelvidor.app.activity.PhotoActivity;
import com.pelvidor.app.activity.UpdateProfileActivity;
import com.pelvidor.app.plugin.PAlert;

import app.callback.SuccessCallback;
import app.callback.TokenCallback;

public final class UpdateProfileCallback implements PAlert.OnItemSelected, PAlert.OnListItemSelected, TokenCallback, SuccessCallback {
    public final int mode;
    public final UpdateProfileActivity activity;

    @Override
    public final void OnItemSelected(String choice) {
        // Any answer other than "Yes" leaves the screen; allowExit is set first, so onBackPressed
        // runs with it already true.
        if (choice.equals("Yes")) {
            activity.submitProfile();
        } else {
            activity.allowExit = true;
            activity.onBackPressed();
        }
    }

    @Override
    public final void onDone(String choice) {
        Intent intent;
        switch (mode) {
            case 1:
                activity.runOnUiThread(new UpdateProfileTask(activity, choice, 0));
                return;
            case 2:
                if (choice.equals("Remove Photo")) {
                    // With no newly picked file, removal clears the temp and verify URLs, the
                    // gesture number and both image fields of the profile, and hides the
                    // under-review text; with a picked file, resetImages handles the removal
                    // instead.
                    if (activity.imageFile == null) {
                        activity.tempImageUrl = "";
                        activity.verifyImageUrl = "";
                        activity.imageGestureNumber = 0;
                        activity.profileImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_no_photo));
                        activity.profile.setImageUrl("");
                        activity.profile.setImageUrl_temp("");
                        activity.underReviewText.setVisibility(View.GONE);
                        return;
                    } else {
                        activity.resetImages();
                        return;
                    }
                } else if (choice.equals("Change Photo")) {
                    activity.openProfileImagePicker();
                    return;
                } else if (activity.imageUri != null) {
                    intent = new Intent(activity.getApplicationContext(), PhotoActivity.class);
                    intent.putExtra("image", activity.imageUri);
                    activity.startActivity(intent);
                    return;
                } else if (!activity.profile.getImageUrl().equals("")) {
                    intent = new Intent(activity.getApplicationContext(), PhotoActivity.class);
                    intent.putExtra("imageUrl", activity.profile.getImageUrl());
                    intent.putExtra("isUrl", true);
                    activity.startActivity(intent);
                    return;
                } else if (!activity.profile.getImageUrl_temp().equals("")) {
                    intent = new Intent(activity.getApplicationContext(), PhotoActivity.class);
                    intent.putExtra("imageUrl", activity.profile.getImageUrl_temp());
                    intent.putExtra("isUrl", true);
                    activity.startActivity(intent);
                    return;
                } else {
                    return;
                }
            case 3:
                // Mode 3 leads to deleteAccount, whose result comes back to this class with mode
                // 7.
                activity.runOnUiThread(new UpdateProfileUiTask(activity, 0));
                return;
            default:
                activity.runOnUiThread(new UpdateProfileTask(activity, choice, 1));
                return;
        }
    }

    @Override
    public final void onImageUploaded(Boolean success, String imageUrl) {
        switch (mode) {
            case 5:
                // Mode 5 forwards the URL to ImageUploadResultRunnable with mode 0; every other
                // mode uses mode 1.
                activity.runOnUiThread(new UpdateProfileUiTask(activity, 1));
                activity.runOnUiThread(new ImageUploadResultRunnable(activity, success, imageUrl, 0));
                return;
            default:
                activity.runOnUiThread(new UpdateProfileUiTask(activity, 1));
                activity.runOnUiThread(new ImageUploadResultRunnable(activity, success, imageUrl, 1));
                return;
        }
    }

    @Override
    public final void onResult(Boolean success) {
        switch (mode) {
            case 4:
                activity.runOnUiThread(new UpdateProfileUiTask(activity, 1));
                activity.runOnUiThread(new UpdateProfileResultRunnable(activity, success, 0));
                return;
            default:
                // Results in modes other than 4, such as the deleteAccount result in mode 7, skip
                // the header restore.
                activity.runOnUiThread(new UpdateProfileResultRunnable(activity, success, 1));
                return;
        }
    }

    public UpdateProfileCallback(UpdateProfileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
