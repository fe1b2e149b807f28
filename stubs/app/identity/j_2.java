// Stand-in for Ion's merged loader group: load starts loading the request, giving its future.
package app.identity;

public final class j_2 {
    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    public h6.e_2 load(f6.u_2 request) {
        return new h6.l_2();
    }
}
