// Stand-in for the immutable list (Guava-style ImmutableList) that Play Billing's flow params are built from.
package lists;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItemList extends AbstractList {

    private final List items;

    public ItemList(Object... items) {
        this.items = new ArrayList(Arrays.asList(items));
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
