// Stand-in for Material's BottomSheetBehavior insets state: whether gesture insets are handled, and the behavior.
package app.background;

public class s0_2 {
    public boolean shouldHandleGestureInsets;
    public Object behavior;
}
