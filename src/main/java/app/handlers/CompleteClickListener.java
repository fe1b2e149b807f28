/*
 * Routes taps on the profile-completion screen to one action, chosen by an integer code. The codes
 * cover the confirm dialog, the image pickers, photo removal, the birthday picker, the gender
 * toggle and the final submit. Submit checks the fields first, then the age limits, then uploads
 * the photo if there is one. Without a photo it calls submitProfile directly. Choices from the
 * alert's list menus go back through CompleteActionCallback objects, each tagged with its own
 * code.
 */
package app.handlers;

import android.app.DatePickerDialog;
import android.view.View;

import app.identity.AppSession;
import com.pelvidor.app.activity.CompleteActivity;
import com.pelvidor.app.plugin.PCountry;

import java.util.Arrays;
import java.util.Calendar;

public final class CompleteClickListener implements View.OnClickListener
{
    public final int action;
    public final CompleteActivity activity;

    public CompleteClickListener(CompleteActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        switch (action)
        {
            case 0:
                // The dialog is closed only while it is showing, so a tap after it is gone does
                // nothing.
                if (activity.confirmDialog != null && activity.confirmDialog.isShowing())
                {
                    activity.confirmDialog.cancel();
                    activity.confirmDialog.dismiss();
                }
                break;
            case 1:
                activity.openConfirmImagePicker();
                break;
            case 2:
                activity.openConfirmImagePicker();
                break;
            case 3:
                // Code 3 asks the user to confirm removal; the answer is handled by
                // CompleteActionCallback with code 2.
                activity.alert.setOnListItemSelected(new CompleteActionCallback(activity, 2));
                activity.alert.showList("Remove my profile image?", new String[]{"Yes", "No"});
                break;
            case 4:
                activity.onBackPressed();
                break;
            case 5:
                // Name, birthday and gender must all be non-blank after trimming; otherwise one
                // "Complete all fields" alert is shown.
                if (!activity.nameInput.getText().toString().trim().isEmpty() && !activity.birthdayInput.getText().toString().trim().isEmpty() && !activity.genderInput.getText().toString().trim().isEmpty())
                {
                    // The birthday field holds the age set by BirthdayDateListener. An age of 12
                    // stops here with a message that can't be cancelled, and the method returns
                    // before the EU check, the upload or the submit.
                    if (Integer.parseInt(activity.birthdayInput.getText().toString()) < 13)
                    {
                        activity.alert.setOnListItemSelected(new CompleteActionCallback(activity, 0));
                        activity.alert.setCancelable(false);
                        activity.alert.showList("You must be 13 years or older to use this app.", new String[]{"I understand"});
                        activity.runOnUiThread(new CompleteUiTask(activity, 0));
                        return;
                    }
                    // The 16-year limit applies only when the stored country appears in
                    // PCountry.EU_COUNTRY_ARRAY_LIST. For example, age 14 is blocked in a listed
                    // country and passes in any other.
                    if (Arrays.asList(PCountry.EU_COUNTRY_ARRAY_LIST).contains(AppSession.getStoredCountry(activity.getApplicationContext())) && Integer.parseInt(activity.birthdayInput.getText().toString()) < 16)
                    {
                        activity.alert.setOnListItemSelected(new CompleteActionCallback(activity, 1));
                        activity.alert.setCancelable(false);
                        activity.alert.showList("You must be 16 years or older to use this app.", new String[]{"I understand"});
                        activity.runOnUiThread(new CompleteUiTask(activity, 0));
                        return;
                    }
                    // With a photo, the submit waits for the image upload: the upload callback is
                    // stored first and the request is sent afterwards. Without a photo, the
                    // profile is submitted at once.
                    if (activity.photoFile != null)
                    {
                        activity.showLoading("Uploading profile image...");
                        activity.requestHelper.callbacks.imageUploadCallback = new CompleteActionCallback(activity, 5);
                        activity.requestHelper.uploadImage(activity.getApplicationContext(), "https://app-server.example/api/image/upload", activity.photoFile);
                    }
                    else
                        activity.submitProfile();
                }
                else
                    activity.alert.show("Complete all fields");
                break;
            case 6:
                // An existing photo opens the view, remove and change menu; otherwise a gender
                // must be chosen before the image picker opens.
                if (activity.photoFile != null)
                {
                    activity.alert.setOnListItemSelected(new CompleteActionCallback(activity, 3));
                    activity.alert.showList("", new String[]{"View Photo", "Remove Photo", "Change Photo"});
                }
                else if (activity.genderInput.getText().toString().trim().isEmpty())
                    activity.alert.show("Please select your gender");
                else
                    activity.openImagePicker();
                break;
            case 7:
            {
                Calendar calendar = activity.calendar;
                // The picker starts on the date already in the activity's calendar, and
                // BirthdayDateListener writes the chosen date back into that same calendar.
                new DatePickerDialog(activity, new BirthdayDateListener(activity), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            }
            default:
                // Codes above 7 toggle the gender. "Male" becomes "Female", and any other text,
                // including an empty field, becomes "Male".
                activity.genderInput.setText(activity.genderInput.getText().toString().equals("Male") ? "Female" : "Male");
                break;
        }
    }
}
