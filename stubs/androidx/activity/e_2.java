// Stand-in for a library's merged runnable group (only constructed by ScheduledTask's default mode).
package androidx.activity;

public final class e_2 implements Runnable {
    public final int kind;
    public final Object owner;

    public e_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
