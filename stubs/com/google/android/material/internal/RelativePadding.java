// Stand-in for Material's ViewUtils.RelativePadding.
package com.google.android.material.internal;

/**
 * Unlike Material, it has only a default constructor.
 */
public final class RelativePadding {
    public int start;
    public int top;
    public int end;
    public int bottom;
}
