/*
 * Applies an age choice from the filter screen's list dialog to its filter. Mode 0 handles the
 * lower bound and then opens a second list for the upper bound; any other mode handles the upper
 * bound. Both modes refresh the labels after writing the filter.
 */
package app.handlers;

import com.pelvidor.app.activity.UserFilterActivity;
import com.pelvidor.app.model.Filter;
import com.pelvidor.app.plugin.PDate;

public final class AgeRangeUpdateTask implements Runnable {
    public final int mode;
    public final String value;
    public final UserFilterActivity activity;

    public AgeRangeUpdateTask(UserFilterActivity userFilterActivity, String value, int mode) {
        this.mode = mode;
        this.activity = userFilterActivity;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String ageTo = "";
        UserFilterActivity userFilterActivity = this.activity;
        switch (mode) {
            case 0: {
                // Choosing "Default" as the lower bound clears both bounds, and no upper-bound
                // list follows.
                if (value.equals("Default")) {
                    userFilterActivity.filter.setAgeFrom("");
                    userFilterActivity.filter.setAgeTo("");
                } else {
                    userFilterActivity.filter.setAgeFrom(value);
                    // after the lower bound, ask for the upper bound
                    userFilterActivity.alert.setOnListItemSelected(new FilterItemSelectedListener(userFilterActivity, 1));
                    // Without a loaded profile the lower bound stays stored, but no upper-bound
                    // list is shown.
                    if (userFilterActivity.profile == null) {
                        return;
                    }
                    if (PDate.getInstance().milliSecondToAge(userFilterActivity.profile.getBirthday()) < 18) {
                        // Upper-bound options start one above the chosen lower bound, so the range
                        // cannot be inverted: "15" for a user under 18 gives createOptions(16,
                        // 18), while "20" for an adult gives createOptions(21, 100).
                        userFilterActivity.alert.showList("Age to", userFilterActivity.createOptions(Integer.parseInt(value) + 1, 18));
                    } else {
                        userFilterActivity.alert.showList("Age to", userFilterActivity.createOptions(Integer.parseInt(value) + 1, 100));
                    }
                }
                userFilterActivity.refreshLabels();
                return;
            }
            default: {
                Filter filter = userFilterActivity.filter;
                // "Default" leaves ageTo as the empty string, which clears only the upper bound.
                if (!value.equals("Default")) {
                    ageTo = value;
                }
                filter.setAgeTo(ageTo);
                userFilterActivity.refreshLabels();
                return;
            }
        }
    }
}
