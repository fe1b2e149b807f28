// Stand-in for Gson LinkedTreeMap's natural-order comparator: compares Comparable keys.
package app.util;

import java.util.Comparator;

public class NaturalOrder implements Comparator {
    public final int kind;

    public NaturalOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((Comparable) first).compareTo(second);
    }
}
