/*
 * Handles the date picked in the birthday dialog that CompleteClickListener opens. It writes the
 * picked year, month and day into the activity's shared calendar, so the dialog reopens on that
 * date. It then shows the derived age in the birthday field and stores the date in the profile as
 * epoch milliseconds.
 */
package app.handlers;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.pelvidor.app.activity.CompleteActivity;
import com.pelvidor.app.plugin.PDate;

import java.util.Calendar;

public final class BirthdayDateListener implements DatePickerDialog.OnDateSetListener
{
    public final CompleteActivity activity;

    public BirthdayDateListener(CompleteActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
    {
        Calendar myCalendar = activity.calendar;
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, month);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The birthday field receives an age, not a date; CompleteClickListener later parses this
        // text as an integer for its 13 and 16 year checks.
        activity.birthdayInput.setText("" + PDate.getInstance().milliSecondToAge(myCalendar.getTimeInMillis()));
        activity.profile.setBirthday((double) myCalendar.getTimeInMillis());
    }
}
