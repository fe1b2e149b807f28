/*
 * Receives a choice from the filter screen's list dialog and posts an AgeRangeUpdateTask to the UI
 * thread to apply it.
 */
package app.handlers;

import com.pelvidor.app.activity.UserFilterActivity;
import com.pelvidor.app.plugin.PAlert;

public final class FilterItemSelectedListener implements PAlert.OnListItemSelected {
    public final int mode;
    public final UserFilterActivity activity;

    public FilterItemSelectedListener(UserFilterActivity userFilterActivity, int mode) {
        this.mode = mode;
        this.activity = userFilterActivity;
    }

    @Override // com.pelvidor.app.plugin.PAlert.OnListItemSelected
    public final void onDone(String value) {
        UserFilterActivity userFilterActivity = this.activity;
        // mode 0 handles the lower age bound, any other mode the upper one
        switch (mode) {
            // Listener mode 0 maps to task mode 0, the lower bound.
            case 0: {
                userFilterActivity.runOnUiThread(new AgeRangeUpdateTask(userFilterActivity, value, 0));
                return;
            }
            // Every other listener mode, not only 1, maps to task mode 1, so an unexpected mode is
            // treated as an upper-bound choice.
            default: {
                userFilterActivity.runOnUiThread(new AgeRangeUpdateTask(userFilterActivity, value, 1));
                return;
            }
        }
    }
}
