// Stand-in for Material's BottomSheetBehavior: the inset fields and the update that the insets listener reaches.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public int l;
    public boolean n;
    public boolean o;
    public boolean p;
    public int r;
    public int s;

    public void K() {
    }
}
