// Stand-in for Material's MaterialShapeDrawable (Material is not served here): only the field the merged classes read.
package com.google.android.material.shape;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class MaterialShapeDrawable extends ColorDrawable {
    public Drawable.ConstantState state;
}
