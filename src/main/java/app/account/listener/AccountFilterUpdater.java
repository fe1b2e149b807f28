/*
 * Applies one picked value to the activity's shared filter on the UI thread, then redraws through
 * refreshFilters. Choosing an age-from value opens the age-to list straight away, so the two steps
 * form one chained flow. The value "Default" always clears the field in question.
 */
package app.account.listener;

import com.pelvidor.app.activity.account.AccountRequestFilterActivity;
import com.pelvidor.app.model.account.AccountRequestFilter;
import com.pelvidor.app.plugin.PDate;

public final class AccountFilterUpdater implements Runnable {
    public final AccountRequestFilterActivity activity;
    public final int actionId;
    public final String value;

    public AccountFilterUpdater(AccountRequestFilterActivity activity, String value, int actionId) {
        this.activity = activity;
        this.value = value;
        this.actionId = actionId;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 0:
                // "Default" clears both age bounds, so a lower bound never remains without an
                // upper one from an earlier pick.
                if (value.equals("Default")) {
                    activity.filter.setAgeFrom("");
                    activity.filter.setAgeTo("");
                } else {
                    activity.filter.setAgeFrom(value);
                    // Id 3 sends the next pick to the default branch below, which stores ageTo.
                    activity.alert.setOnListItemSelected(new AccountFilterSelectListener(activity, 3));
                    // With no profile this returns before refreshFilters, so the ageFrom just
                    // stored is not redrawn.
                    if (activity.profile == null) return;

                    if (PDate.getInstance().milliSecondToAge(activity.profile.getBirthday()) < 18) {
                        activity.alert.showList(
                            "Age to",
                            activity.createOptions(Integer.parseInt(value) + 1, 18)
                        );
                    } else {
                        activity.alert.showList(
                            "Age to",
                            activity.createOptions(Integer.parseInt(value) + 1, 100)
                        );
                    }
                }
                activity.refreshFilters();
                break;

            case 1:
                // Anything other than "Newest" is stored as the oldest-first order.
                activity.filter.setOrder(value.equals("Newest") ? AccountRequestFilter.ORDER_NEWEST : AccountRequestFilter.ORDER_OLDEST);
                activity.refreshFilters();
                break;

            case 2:
                // Status values are stored as shown, except "Default", which becomes an empty
                // string.
                activity.filter.setStatus(value.equals("Default") ? "" : value);
                activity.refreshFilters();
                break;

            default:
                activity.filter.setAgeTo(value.equals("Default") ? "" : value);
                activity.refreshFilters();
        }
    }
}
