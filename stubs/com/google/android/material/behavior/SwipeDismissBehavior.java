// Stand-in for Material's SwipeDismissBehavior (Material is not served): a = its ViewDragHelper, c = swipe direction, d = dismiss threshold, e/f = alpha start/end fractions, r = canSwipeDismissView; Material's defaults.
package com.google.android.material.behavior;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public class SwipeDismissBehavior {
    public ViewDragHelper a;
    public int c = 2;
    public float d = 0.5f;
    public float e = 0.0f;
    public float f = 0.5f;

    public boolean r(View view) {
        return true;
    }
}
