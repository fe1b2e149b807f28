/*
 * One callback class serves several CompleteActivity requests, and mode picks the behaviour:
 * PAlert list choices, image-upload results and Boolean success results. Each result is re-posted
 * through runOnUiThread as a CompleteUiTask, ImageUploadTask or AccountActionTask. Upload results
 * and mode 4 success results first post CompleteUiTask mode 0, so the title, progress bar and done
 * button are restored before the result is acted on. Mode 5 receives the first stage of the image
 * upload and mode 8 the second; modes 6 and 7 receive deleteAccount results.
 */
package app.handlers;

import android.content.Intent;

import com.pelvidor.app.R;
import com.pelvidor.app.activity.CompleteActivity;
import com.pelvidor.app.activity.PhotoActivity;
import com.pelvidor.app.plugin.PAlert;

import app.background.TaskRunnable;
import app.callback.SuccessCallback;
import app.callback.TokenCallback;

public final class CompleteActionCallback implements PAlert.OnListItemSelected, TokenCallback, SuccessCallback {
    public final int mode;
    public final CompleteActivity activity;

    @Override
    public final void onDone(String choice) {
        Intent intent;
        switch (mode) {
            case 0:
                // Modes 0 and 1 both lead to deleteAccount: CompleteUiTask 2 registers callback
                // mode 6 and CompleteUiTask 1 registers mode 7.
                activity.runOnUiThread(new CompleteUiTask(activity, 2));
                return;
            case 1:
                activity.runOnUiThread(new CompleteUiTask(activity, 1));
                return;
            case 2:
                activity.runOnUiThread(new TaskRunnable(activity, 10, choice));
                return;
            default:
                // Photo menu: a null choice would throw NullPointerException here, and any choice
                // other than Remove Photo or Change Photo opens the photo viewer.
                if (choice.equals("Remove Photo")) {
                    activity.profileImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_no_photo));
                    activity.photoFile = null;
                    return;
                } else if (choice.equals("Change Photo")) {
                    // Gender must be filled in before a new photo can be picked; whitespace-only
                    // input counts as empty.
                    if (activity.genderInput.getText().toString().trim().isEmpty()) {
                        activity.alert.show("Please select your gender");
                        return;
                    } else {
                        activity.openImagePicker();
                        return;
                    }
                } else {
                    intent = new Intent(activity.getApplicationContext(), PhotoActivity.class);
                    intent.putExtra("image", activity.photoUri);
                    activity.startActivity(intent);
                    return;
                }
        }
    }

    @Override
    public final void onImageUploaded(Boolean success, String imageUrl) {
        switch (mode) {
            // Mode 5 passes the first upload's URL to ImageUploadTask mode 0, which starts the
            // verify upload; every other mode, such as 8, finishes with ImageUploadTask mode 1.
            case 5:
                activity.runOnUiThread(new CompleteUiTask(activity, 0));
                activity.runOnUiThread(new ImageUploadTask(activity, success, imageUrl, 0));
                return;
            default:
                activity.runOnUiThread(new CompleteUiTask(activity, 0));
                activity.runOnUiThread(new ImageUploadTask(activity, success, imageUrl, 1));
                return;
        }
    }

    @Override
    public final void onResult(Boolean success) {
        switch (mode) {
            case 4:
                activity.runOnUiThread(new CompleteUiTask(activity, 0));
                activity.runOnUiThread(new AccountActionTask(activity, success, 0));
                return;
            case 6:
                activity.runOnUiThread(new AccountActionTask(activity, success, 2));
                return;
            default:
                activity.runOnUiThread(new AccountActionTask(activity, success, 1));
                return;
        }
    }

    public CompleteActionCallback(CompleteActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
