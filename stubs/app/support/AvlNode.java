// Stand-in for Gson LinkedTreeMap.Node (package-private in Gson): a tree node that is also an insertion-order list entry.
package app.support;

import java.util.Map;

/**
 * Identity equality here; Gson's node compares key and value.
 */
public final class AvlNode implements Map.Entry {
    public AvlNode parent;
    public AvlNode left;
    public AvlNode right;
    public AvlNode next;
    public AvlNode prev;
    public final Object key;
    public Object value;
    public int height;

    /** The list header: linked to itself. */
    public AvlNode() {
        key = null;
        next = prev = this;
    }

    /** A new leaf, linked in before next (after prev). */
    public AvlNode(AvlNode parent, Object key, AvlNode next, AvlNode prev) {
        this.parent = parent;
        this.key = key;
        this.height = 1;
        this.next = next;
        this.prev = prev;
        prev.next = this;
        next.prev = this;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        Object oldValue = this.value;
        this.value = value;
        return oldValue;
    }
}
