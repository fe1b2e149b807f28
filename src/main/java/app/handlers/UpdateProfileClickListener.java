/*
 * One click listener class for UpdateProfileActivity's buttons, with mode naming the button. Most
 * modes call straight into the activity or show a toast. The list-based modes 3, 5 and 9 register
 * an UpdateProfileCallback with its own mode (1, 2 or 6) on the shared alert before showing the
 * list, so the choice reaches the right handler.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelvidor.app.activity.UpdateProfileActivity;
import com.pelvidor.app.activity.other.SelectCountryActivity;
import com.pelvidor.app.plugin.PCountry;

import java.util.Arrays;

public final class UpdateProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final UpdateProfileActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Dialog dialog = activity.confirmDialog;
                // The confirm dialog is closed only if it exists and is showing; the save dot is
                // shown either way.
                if (dialog != null && dialog.isShowing()) {
                    activity.confirmDialog.cancel();
                    activity.confirmDialog.dismiss();
                }
                activity.saveDotView.setVisibility(View.VISIBLE);
                return;
            case 1:
                // Modes 1 and 2 do the same thing.
                activity.openVerifyImagePicker();
                return;
            case 2:
                activity.openVerifyImagePicker();
                return;
            case 3:
                // The listener is set before showList because the alert is shared; the answer goes
                // to whichever listener is installed at that point.
                activity.alert.setOnListItemSelected(new UpdateProfileCallback(activity, 1));
                activity.alert.showList("Remove my profile image?", new String[]{"Yes", "No"});
                return;
            case 4:
                activity.onBackPressed();
                return;
            case 5:
                // With no local, approved or pending photo (or no profile yet), the picker opens
                // straight away instead of the menu.
                if (activity.imageUri == null && (activity.profile == null || activity.profile.getImageUrl().equals("") && activity.profile.getImageUrl_temp().equals(""))) {
                    activity.openProfileImagePicker();
                    return;
                }
                activity.alert.setOnListItemSelected(new UpdateProfileCallback(activity, 2));
                activity.alert.showList("", new String[]{"View Photo", "Remove Photo", "Change Photo"});
                return;
            case 6:
                // Age and gender are read-only here.
                Toast.makeText(activity.getApplicationContext(), "Can't change age, please contact us.", Toast.LENGTH_SHORT).show();
                return;
            case 7:
                Toast.makeText(activity.getApplicationContext(), "Can't change gender, please contact us.", Toast.LENGTH_SHORT).show();
                return;
            case 8:
                // The chosen country comes back through onActivityResult under request code 1.
                activity.startActivityForResult(new Intent(activity.getApplicationContext(), SelectCountryActivity.class), 1);
                return;
            case 9:
                String[] noneOption = {"None"};
                String[] languageList = PCountry.LANGUAGE_ARRAY_LIST;
                // copyOf pads "None" with nulls to one more than the language count, and arraycopy
                // fills the list from index 1; with 3 languages the list is "None" followed by
                // those 3 in order.
                String[] options = Arrays.copyOf(noneOption, languageList.length + 1);
                System.arraycopy(languageList, 0, options, 1, languageList.length);
                activity.alert.setOnListItemSelected(new UpdateProfileCallback(activity, 6));
                activity.alert.showList("Select Language", options);
                return;
            default:
                // Any mode not listed above submits the profile.
                activity.submitProfile();
                return;
        }
    }

    public UpdateProfileClickListener(UpdateProfileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
