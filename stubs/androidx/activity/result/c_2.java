// Stand-in for an AndroidAsync merged callback holder under a shrunk name: k = the line callback it forwards to.
package androidx.activity.result;

public class c_2 {
    public final int kind;
    public Object k;

    public c_2(int kind) {
        this.kind = kind;
    }

    /** AppSession.attach: (session, client session, pending result, 29); the three objects are only held. */
    public Object owner;
    public Object session;
    public Object pending;

    public c_2(Object owner, Object session, Object pending, int kind) {
        this.owner = owner;
        this.session = session;
        this.pending = pending;
        this.kind = kind;
    }
}
