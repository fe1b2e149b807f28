/*
 * Applies a list choice to UpdateProfileActivity on the UI thread after UpdateProfileCallback
 * posts it. Mode 0 acts on the remove-image answer: "Yes" resets the images and closes the verify
 * dialog if it is showing, and any other answer does nothing. Any other mode sets the profile
 * language from the picked entry.
 */
package app.handlers;

import android.app.Dialog;

import com.pelvidor.app.R;
import com.pelvidor.app.activity.UpdateProfileActivity;

public final class UpdateProfileTask implements Runnable {
    public final int mode;
    public final UpdateProfileActivity activity;
    public final String value;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                if (value.equals("Yes")) {
                    activity.resetImages();
                    Dialog dialog = activity.verifyDialog;
                    if (dialog == null || !dialog.isShowing()) {
                        return;
                    }
                    activity.verifyDialog.cancel();
                    activity.verifyDialog.dismiss();
                    return;
                }
                return;
            default:
                // "None" clears the language and shows the gray "Language" placeholder; any other
                // entry is stored as is and shown in black.
                if (value.equals("None")) {
                    activity.profile.setLanguage("");
                    activity.languageText.setText("Language");
                    activity.languageText.setTextColor(activity.getResources().getColor(R.color.colorGray));
                    return;
                }
                activity.profile.setLanguage(value);
                activity.languageText.setText(value);
                activity.languageText.setTextColor(activity.getResources().getColor(R.color.colorBlack));
                return;
        }
    }

    public UpdateProfileTask(UpdateProfileActivity activity, String value, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.value = value;
    }
}
