// Stand-in for Material's BottomSheetBehavior insets state: i = gesture-inset flag, j = the behavior.
package app.background;

public class s0_2 {
    public boolean i;
    public Object j;
}
