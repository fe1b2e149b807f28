// Stand-in for ImmutableList.of (Guava-style, inside Play Billing).
package lists;

public final class ImmutableItems {

    private ImmutableItems() {
    }

    public static ItemList of(Object item) {
        return new ItemList(item);
    }
}
