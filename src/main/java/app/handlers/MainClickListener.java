package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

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
        int defaultCode;
        final MainActivity mainActivity = activity;
        Intent intent;
        ViewPager pager;

        switch(action)
        {
            // Open profile menu
            case 0:
                defaultCode = MainActivity.defaultCode;
                intent = new Intent(mainActivity.getApplicationContext(), ProfileActivity.class);
                mainActivity.startActivity(intent);
                break;

            // Open filters
            case 1:
                final int selectedTab = mainActivity.selectedTab;
                // These request codes match the selected tab numbers (1 to 3), so each filter
                // result comes back with its own tab number.
                final int resultCode0 = 1;
                final int resultCode1 = 2;
                final int resultCode2 = 3;

                // Members filter
                if(selectedTab == resultCode0)
                {
                    intent = new Intent(mainActivity.getApplicationContext(), UserFilterActivity.class);
                    intent.putExtra("filter", mainActivity.memberFilter);
                    mainActivity.startActivityForResult(intent, resultCode0);
                }
                // Popular filter
                else if(selectedTab == resultCode1)
                {
                    intent = new Intent(mainActivity.getApplicationContext(), UserFilterActivity.class);
                    intent.putExtra("filter", mainActivity.popularFilter);
                    mainActivity.startActivityForResult(intent, resultCode1);
                }
                // Requests filter
                else if(selectedTab == resultCode2)
                {
                    intent = new Intent(mainActivity.getApplicationContext(), AccountRequestFilterActivity.class);
                    intent.putExtra("filter", mainActivity.requestFilter);
                    mainActivity.startActivityForResult(intent, resultCode2);
                }

                break;

            // Show first page
            case 2:
                pager = mainActivity.pager;
                // Scrolls smoothly to the page; each tab button differs only in the index.
                pager.setCurrentItem(0, true);
                break;

            // Show second page
            case 3:
                pager = mainActivity.pager;
                pager.setCurrentItem(1, true);
                break;

            // Show third page
            case 4:
                pager = mainActivity.pager;
                pager.setCurrentItem(2, true);
                break;

            // Open chat list
            default:
                defaultCode = MainActivity.defaultCode;
                intent = new Intent(mainActivity.getApplicationContext(), ChatUserActivity.class);
                mainActivity.startActivity(intent);
                break;
        }
    }
}
