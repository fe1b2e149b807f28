/*
 * Handles every tappable control on the account-request filter screen, with one class whose
 * actionId picks the action. Some actions edit the activity's shared filter object directly and
 * then call refreshFilters to redraw it. Others open a pick list through activity.alert after
 * registering an AccountFilterSelectListener, whose id decides which field the chosen value later
 * updates. Country and language go through separate activities started for a result, with request
 * codes 1 and 2. The confirm action sends the filter back to the caller and closes the screen.
 */
package app.account.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelvidor.app.activity.account.AccountRequestFilterActivity;
import com.pelvidor.app.activity.other.SelectCountryActivity;
import com.pelvidor.app.model.account.AccountRequestFilter;
import com.pelvidor.app.activity.other.SelectLanguageActivity;
import com.pelvidor.app.plugin.PDate;

/**
 * Each view gets its own instance, and the fixed actionId decides the behaviour for every click on
 * that view.
 */
public final class AccountFilterClickListener implements View.OnClickListener {
    public final AccountRequestFilterActivity activity;
    public final int actionId;

    public AccountFilterClickListener(AccountRequestFilterActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                // back press
                activity.onBackPressed();
                break;

            case 1:
                // show order option
                activity.alert.setOnListItemSelected(new AccountFilterSelectListener(activity, 0));
                activity.alert.showList("", new String[]{"Newest", "Oldest"});
                break;

            case 2: {
                // return the filter to the caller
                Intent intent = new Intent();
                // The whole filter object goes back under the "filter" key with RESULT_OK, so the
                // caller can read every setting from that single extra.
                intent.putExtra("filter", activity.filter);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
            }

            case 3:
                activity.filter.setType(AccountRequestFilter.TYPE_ALL);
                activity.refreshFilters();
                break;

            case 4:
                activity.filter.setType(AccountRequestFilter.TYPE_RECEIVED);
                activity.refreshFilters();
                break;

            case 5:
                activity.filter.setType(AccountRequestFilter.TYPE_SENT);
                activity.refreshFilters();
                break;
                
            case 6: {
                // select country
                Intent intent = new Intent(activity.getApplicationContext(), SelectCountryActivity.class);
                // The forFilter flag tells the country picker that it was opened from this filter,
                // not from another screen.
                intent.putExtra("forFilter", true);
                // Request code 1 is the country result and 2 is the language result, so the
                // activity can tell the two apart when they come back.
                activity.startActivityForResult(intent, 1);
                break;
            }

            case 7:
                // select language
                activity.startActivityForResult(
                    new Intent(activity.getApplicationContext(), SelectLanguageActivity.class),
                    2
                );
                break;

            case 8:
                // set gender
                switch (activity.filter.getGender()) {
                    case "":
                        activity.filter.setGender("Male");
                        break;

                    case "Male":
                        activity.filter.setGender("Female");
                        break;

                    case "Female":
                        activity.filter.setGender("");
                }
                activity.refreshFilters();
                break;
                
            case 9:
                // age from 
                activity.alert.setOnListItemSelected(new AccountFilterSelectListener(activity, 2));
                if (activity.profile == null) return;
                
                // The user's age, taken from their birthday, limits the range. Under 18 the
                // options run from 13 to 18; otherwise they run from 18 to 100.
                if (PDate.getInstance().milliSecondToAge(activity.profile.getBirthday()) < 18) {
                    activity.alert.showList("Age from", activity.createOptions(13, 18));
                } else {
                    activity.alert.showList("Age from", activity.createOptions(18, 100));
                }
                break;
                
            default:
                // status
                activity.alert.setOnListItemSelected(new AccountFilterSelectListener(activity, 1));
                activity.alert.showList(
                    "",
                    new String[]{"Default", "Accepted", "Declined", "Pending"}
                );
        }
    }
}
