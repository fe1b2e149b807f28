// Stand-in for Ion's merged callback group (only constructed by BackendRegistry's loader role).
package p3;

public final class j_2 {
    public final Object owner;
    public final int kind;
    public final Object argument;

    public j_2(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }
}
