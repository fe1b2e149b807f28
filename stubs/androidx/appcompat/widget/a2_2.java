// Stand-in for an AppCompat widget callback type under its shrunk name: only the type the merged classes implement.
package androidx.appcompat.widget;

public interface a2_2 {
}
