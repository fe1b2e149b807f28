// Stand-in for uCrop's HorizontalProgressWheelView.ScrollingListener under its shrunk name.
package r7;

public interface a_2 {
    void onScroll(float delta);

    void onScrollEnd();

    void onScrollStart();
}
