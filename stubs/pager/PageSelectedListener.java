// Stand-in for ViewPager.OnPageChangeListener as the app uses it: only page selection is handled.
package pager;

import androidx.viewpager.widget.ViewPager;

public interface PageSelectedListener extends ViewPager.OnPageChangeListener {

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }
}
