// Stand-in for uCrop's HorizontalProgressWheelView.ScrollingListener.
package com.yalantis.ucrop.view.widget;

public interface ScrollingListener {
    void onScroll(float delta);

    void onScrollEnd();

    void onScrollStart();
}
