// Stand-in for Material's BottomSheetBehavior: the inset fields and the update that the insets listener reaches.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public int gestureInsetBottom;
    public boolean paddingBottomSystemWindowInsets;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    public int insetBottom;
    public int insetTop;

    /**
     * Empty here; Material recomputes the peek height.
     */
    public void updatePeekHeight() {
    }
}
