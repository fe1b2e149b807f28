/*
 * Follows the main screen's pager. On each page change it reloads the request count, records the
 * selected tab and colors the tab of the current page black and the other two tabs gray.
 */
package app.handlers;

import androidx.viewpager.widget.ViewPager;

import com.pelvidor.app.R;
import com.pelvidor.app.activity.MainActivity;

public final class TabColorUpdater extends ViewPager.SimpleOnPageChangeListener {
    public final MainActivity activity;

    public TabColorUpdater(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onPageSelected(int position) {
        int color;
        MainActivity mainActivity = this.activity;
        // The request count is reloaded on every page change, even for a position that changes
        // nothing else below.
        mainActivity.loadRequestCount();
        // highlights the tab of the selected page in black, the others in gray
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    // For a position above 2, selectedTab and the tab colors keep their old
                    // values.
                    return;
                }
                // Page 2 sets all three colors here and returns, so it skips the shared step at
                // the end.
                mainActivity.selectedTab = 3;
                mainActivity.btnMembers.setTextColor(mainActivity.getResources().getColor(R.color.colorGray));
                mainActivity.btnPopular.setTextColor(mainActivity.getResources().getColor(R.color.colorGray));
                mainActivity.btnRequests.setTextColor(mainActivity.getResources().getColor(R.color.colorBlack));
                return;
            }
            mainActivity.selectedTab = 2;
            mainActivity.btnMembers.setTextColor(mainActivity.getResources().getColor(R.color.colorGray));
            mainActivity.btnPopular.setTextColor(mainActivity.getResources().getColor(R.color.colorBlack));
            color = mainActivity.getResources().getColor(R.color.colorGray);
        } else {
            mainActivity.selectedTab = 1;
            mainActivity.btnMembers.setTextColor(mainActivity.getResources().getColor(R.color.colorBlack));
            mainActivity.btnPopular.setTextColor(mainActivity.getResources().getColor(R.color.colorGray));
            color = mainActivity.getResources().getColor(R.color.colorGray);
        }
        // Pages 0 and 1 both end here, and the Requests tab turns gray in both cases.
        mainActivity.btnRequests.setTextColor(color);
    }
}
