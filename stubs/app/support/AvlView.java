// Stand-in for Gson LinkedTreeMap's EntrySet/KeySet: kind 0 iterates the entries, 1 the keys, in insertion order.
package app.support;

import java.util.AbstractSet;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * contains and remove fall back to AbstractSet's linear scan by equals, whereas Gson's EntrySet
 * and KeySet look entries and keys up in the tree.
 */
public final class AvlView extends AbstractSet {
    public final AvlTreeMap map;
    public final int kind;

    public AvlView(AvlTreeMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public int size() {
        return map.size;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            AvlNode next = map.header.next;
            AvlNode last;
            int expectedModCount = map.modCount;

            @Override
            public boolean hasNext() {
                return next != map.header;
            }

            @Override
            public Object next() {
                if (next == map.header) {
                    throw new NoSuchElementException();
                }
                if (map.modCount != expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                last = next;
                next = next.next;
                return kind == 0 ? last : last.key;
            }

            @Override
            public void remove() {
                if (last == null) {
                    throw new IllegalStateException();
                }
                map.removeNode(last, true);
                last = null;
                expectedModCount = map.modCount;
            }
        };
    }
}
