/*
 * Handles the filter screen's buttons, with the mode chosen at construction. Mode 0 goes back
 * without a result. Mode 1 returns the edited filter, modes 2 and 3 open the country and language
 * pickers, and mode 4 cycles the gender. Any other mode opens the "Age from" list, whose listener
 * then leads to the "Age to" list.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelvidor.app.activity.UserFilterActivity;
import com.pelvidor.app.activity.other.SelectCountryActivity;
import com.pelvidor.app.activity.other.SelectLanguageActivity;
import com.pelvidor.app.plugin.PDate;

public final class UserFilterClickListener implements View.OnClickListener {
    public final int mode;
    public final UserFilterActivity activity;

    public UserFilterClickListener(UserFilterActivity userFilterActivity, int mode) {
        this.mode = mode;
        this.activity = userFilterActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The start value 0 stands for an empty gender, so the empty-string case needs no
        // assignment of its own.
        int genderIndex = 0;
        UserFilterActivity userFilterActivity = this.activity;
        switch (mode) {
            case 0: {
                userFilterActivity.onBackPressed();
                return;
            }
            // Only this mode returns RESULT_OK; mode 0 leaves the screen without setting a result.
            case 1: {
                Intent intent = new Intent();
                intent.putExtra("filter", userFilterActivity.filter);
                // The caller receives the edited filter in the "filter" extra.
                userFilterActivity.setResult(Activity.RESULT_OK, intent);
                userFilterActivity.finish();
                return;
            }
            case 2: {
                Intent intent = new Intent(userFilterActivity.getApplicationContext(), SelectCountryActivity.class);
                intent.putExtra("forFilter", true);
                // The country picker uses request code 1 and the language picker uses 2, so their
                // results can be told apart when they come back.
                userFilterActivity.startActivityForResult(intent, 1);
                return;
            }
            case 3: {
                userFilterActivity.startActivityForResult(new Intent(userFilterActivity.getApplicationContext(), SelectLanguageActivity.class), 2);
                return;
            }
            case 4:
                // cycles the gender filter: "" -> Male -> Female -> ""
                String gender = userFilterActivity.filter.getGender();
                // The hash code narrows the gender to one candidate, and equals then confirms it.
                // Any other string whose hash happens to match falls to -1, like an unknown value.
                switch (gender.hashCode()) {
                    case 0:
                        if (!gender.equals("")) {
                            genderIndex = -1;
                        }
                        break;
                    case 2390573:
                        // Example: "Male" gives index 1, so the switch below sets "Female".
                        // "Female" gives 2, which sets "", and "" gives 0, which sets "Male".
                        if (gender.equals("Male")) {
                            genderIndex = 1;
                            break;
                        } else {
                            genderIndex = -1;
                            break;
                        }
                    case 2100660076:
                        if (gender.equals("Female")) {
                            genderIndex = 2;
                            break;
                        } else {
                            genderIndex = -1;
                            break;
                        }
                    default:
                        genderIndex = -1;
                        break;
                }
                // -1 matches no case, so an unknown gender is left as it is and only the labels
                // refresh.
                switch (genderIndex) {
                    case 0:
                        userFilterActivity.filter.setGender("Male");
                        break;
                    case 1:
                        userFilterActivity.filter.setGender("Female");
                        break;
                    case 2:
                        userFilterActivity.filter.setGender("");
                        break;
                }
                userFilterActivity.refreshLabels();
                return;
            // Every mode not listed above, negative ones included, opens the lower-bound list.
            default:
                // The listener is set before the list is shown, so the choice goes to
                // FilterItemSelectedListener mode 0, which then offers the upper bound.
                userFilterActivity.alert.setOnListItemSelected(new FilterItemSelectedListener(userFilterActivity, 0));
                // With no profile the listener is still set, but no list appears.
                if (userFilterActivity.profile == null) {
                    return;
                }
                // Users under 18 are offered ages 13 to 18, and everyone else 18 to 100.
                if (PDate.getInstance().milliSecondToAge(userFilterActivity.profile.getBirthday()) < 18) {
                    userFilterActivity.alert.showList("Age from", userFilterActivity.createOptions(13, 18));
                    return;
                } else {
                    userFilterActivity.alert.showList("Age from", userFilterActivity.createOptions(18, 100));
                    return;
                }
        }
    }
}
