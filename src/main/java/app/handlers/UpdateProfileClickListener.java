package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelvidor.app.activity.UpdateProfileActivity;
import com.pelvidor.app.activity.other.SelectCountryActivity;
import com.pelvidor.app.plugin.PCountry;

import java.util.Arrays;

/**
 * Click handler for UpdateProfileActivity views; the constructor mode says which view it belongs
 * to.
 */
public final class UpdateProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final UpdateProfileActivity activity;

    @Override
    public final void onClick(View view) {
        int mode;
        UpdateProfileActivity activity;
        int i;
        mode = this.mode;
        activity = this.activity;
        switch (mode) {
            case 0:
                i = UpdateProfileActivity.NONE_CODE;
                Dialog dialog = activity.confirmDialog;
                // The dialog is closed only if it is showing, so a second click does nothing here.
                if (dialog != null && dialog.isShowing()) {
                    activity.confirmDialog.cancel();
                    activity.confirmDialog.dismiss();
                }
                activity.saveDotView.setVisibility(0);
                return;
            case 1:
                i = UpdateProfileActivity.NONE_CODE;
                activity.openVerifyImagePicker();
                return;
            case 2:
                i = UpdateProfileActivity.NONE_CODE;
                activity.openVerifyImagePicker();
                return;
            case 3:
                activity.alert.setOnListItemSelected(new UpdateProfileCallback(activity, 1));
                activity.alert.showList("Remove my profile image?", new String[]{"Yes", "No"});
                return;
            case 4:
                i = UpdateProfileActivity.NONE_CODE;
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
                // These labels must match the exact strings checked in UpdateProfileCallback mode
                // 2.
                activity.alert.showList("", new String[]{"View Photo", "Remove Photo", "Change Photo"});
                return;
            case 6:
                i = UpdateProfileActivity.NONE_CODE;
                // Age and gender are read-only here; the duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity.getApplicationContext(), "Can't change age, please contact us.", 0).show();
                return;
            case 7:
                i = UpdateProfileActivity.NONE_CODE;
                Toast.makeText(activity.getApplicationContext(), "Can't change gender, please contact us.", 0).show();
                return;
            case 8:
                i = UpdateProfileActivity.NONE_CODE;
                activity.getClass();
                activity.startActivityForResult(new Intent(activity.getApplicationContext(), SelectCountryActivity.class), 1);
                return;
            case 9:
                i = UpdateProfileActivity.NONE_CODE;
                activity.getClass();
                // Puts "None" in front of the language list; for example, 3 languages give a
                // 4-entry list with "None" at index 0, and picking it clears the language.
                String[] list = {"None"};
                String[] langauageList = PCountry.LANGUAGE_ARRAY_LIST;
                String[] list1 = Arrays.copyOf(list, langauageList.length + 1);
                System.arraycopy(langauageList, 0, list1, 1, langauageList.length);
                activity.alert.setOnListItemSelected(new UpdateProfileCallback(activity, 6));
                activity.alert.showList("Select Language", list1);
                return;
            default:
                i = UpdateProfileActivity.NONE_CODE;
                activity.submitProfile();
                return;
        }
    }

    public UpdateProfileClickListener(UpdateProfileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
