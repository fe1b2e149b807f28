package app.handlers;

import android.content.Intent;
import android.view.View;

import com.pelvidor.app.activity.ChatUserActivity;
import com.pelvidor.app.activity.MainActivity;
import com.pelvidor.app.activity.ProfileActivity;
import com.pelvidor.app.activity.UserFilterActivity;
import com.pelvidor.app.activity.account.AccountRequestFilterActivity;

/**
 * Click handler for the main screen; the action chooses the target, and any value above 4 opens
 * the chat list.
 */
public final class MainClickListener implements View.OnClickListener
{
    /**
     * Activity
     */
    public final MainActivity activity;

    /**
     * Click action
     */
    public final int          action;

    /**
     * Constructor
     * @param mainActivity Activity
     * @param clickAction Event action
     */
    public MainClickListener(final MainActivity mainActivity,
                             final int clickAction)
    {
        action   = clickAction;
        activity = mainActivity;
    }

    /**
     * Handle UI events
     * @param view Active view
     */
    @Override public final void onClick(final View view)
    {
        final MainActivity mainActivity = activity;
        Intent intent;

        switch(action)
        {
            // Open profile menu
            case 0:
                intent = new Intent(mainActivity.getApplicationContext(), ProfileActivity.class);
                mainActivity.startActivity(intent);
                break;

            // Open filters
            case 1:
                final int selectedTab = mainActivity.selectedTab;
                // The tab numbers (1 to 3) are also the request codes, so each filter result comes
                // back with its own tab number.
                final int membersTab = 1;
                final int popularTab = 2;
                final int requestsTab = 3;

                // Members filter
                if(selectedTab == membersTab)
                {
                    intent = new Intent(mainActivity.getApplicationContext(), UserFilterActivity.class);
                    intent.putExtra("filter", mainActivity.memberFilter);
                    mainActivity.startActivityForResult(intent, membersTab);
                }
                // Popular filter
                else if(selectedTab == popularTab)
                {
                    intent = new Intent(mainActivity.getApplicationContext(), UserFilterActivity.class);
                    intent.putExtra("filter", mainActivity.popularFilter);
                    mainActivity.startActivityForResult(intent, popularTab);
                }
                // Requests filter
                else if(selectedTab == requestsTab)
                {
                    intent = new Intent(mainActivity.getApplicationContext(), AccountRequestFilterActivity.class);
                    intent.putExtra("filter", mainActivity.requestFilter);
                    mainActivity.startActivityForResult(intent, requestsTab);
                }

                break;

            // Show first page
            case 2:
                // Scrolls smoothly to the page; each tab button differs only in the index.
                mainActivity.pager.setCurrentItem(0, true);
                break;

            // Show second page
            case 3:
                mainActivity.pager.setCurrentItem(1, true);
                break;

            // Show third page
            case 4:
                mainActivity.pager.setCurrentItem(2, true);
                break;

            // Open chat list
            default:
                intent = new Intent(mainActivity.getApplicationContext(), ChatUserActivity.class);
                mainActivity.startActivity(intent);
                break;
        }
    }
}
