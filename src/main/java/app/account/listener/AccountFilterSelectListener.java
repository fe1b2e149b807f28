/*
 * Forwards a value picked from one of the filter screen's pick lists to an AccountFilterUpdater,
 * which runs on the UI thread. The actionId here numbers the lists differently from the updater.
 * Order 0 becomes 1, status 1 becomes 2, age-from 2 becomes 0, and any other id is treated as
 * age-to, 3.
 */
package app.account.listener;

import com.pelvidor.app.activity.account.AccountRequestFilterActivity;
import com.pelvidor.app.plugin.PAlert;

public final class AccountFilterSelectListener implements PAlert.OnListItemSelected {
    public final AccountRequestFilterActivity activity;
    public final int actionId;

    public AccountFilterSelectListener(AccountRequestFilterActivity activity, int actionId) {
        this.activity = activity;
        this.actionId = actionId;
    }

    @Override
    public final void onDone(String value) {
        switch (actionId) {
            case 0:
                // order
                activity.runOnUiThread(new AccountFilterUpdater(activity, value, 1));
                break;

            case 1:
                // status
                activity.runOnUiThread(new AccountFilterUpdater(activity, value, 2));
                break;

            case 2:
                // age from
                activity.runOnUiThread(new AccountFilterUpdater(activity, value, 0));
                break;

            default:
                // age to
                activity.runOnUiThread(new AccountFilterUpdater(activity, value, 3));
        }
    }
}
