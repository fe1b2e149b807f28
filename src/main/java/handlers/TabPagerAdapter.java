package handlers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.social.FilteredMembersFragment;
import app.ui.social.MembersFragment;
import app.ui.social.SocialAccountRequestFragment;

/**
 * The main screen's three pages: members, popular members and social account requests, in the
 * order of the tab buttons.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * FragmentPagerAdapter calls this only when it holds no fragment for the position, so each
     * call builds a new page.
     */
    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 gets the requests page.
        switch (position) {
            case 0:
                return new MembersFragment();
            case 1:
                return new FilteredMembersFragment();
            default:
                return new SocialAccountRequestFragment();
        }
    }

    @Override
    public int getCount() {
        // Must match the tab buttons and the cases in getItem.
        return 3;
    }
}
