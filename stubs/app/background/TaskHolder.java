// Stand-in for a library holder object built as (kind, target) inside the merged classes: only the fields they read.
package app.background;

public class TaskHolder {
    public final int kind;
    public final Object target;

    public TaskHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
