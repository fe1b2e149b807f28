// Stand-in for the immutable list inside Play Billing (ImmutableList) under its shrunk name.
package h5;

public final class e_2 extends lists.ItemList {

    public e_2(Object... items) {
        super(items);
    }
}
