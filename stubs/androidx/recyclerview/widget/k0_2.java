// Stand-in for Material's ViewUtils.RelativePadding (start a, top b, end c, bottom d).
package androidx.recyclerview.widget;

public final class k0_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
