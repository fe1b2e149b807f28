// Stand-in for uCrop's HorizontalProgressWheelView.ScrollingListener under its shrunk name: b = onScroll, c = onScrollEnd, e = onScrollStart.
package r7;

public interface a_2 {
    void b(float delta);

    void c();

    void e();
}
