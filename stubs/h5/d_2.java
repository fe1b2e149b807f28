// Stand-in for ImmutableList.of inside Play Billing under its shrunk name: i(item).
package h5;

public final class d_2 {

    private d_2() {
    }

    public static e_2 i(Object item) {
        return new e_2(item);
    }
}
