/*
 * Read-only ListIterator over a list held by an n1_2. The constructor takes that list's own
 * iterator starting at index i, and every navigation call is passed straight through to it.
 * Elements come back cast to String, and every call that would change the list throws
 * UnsupportedOperationException.
 */
package com.google.android.gms.internal.play_billing;

import java.util.ListIterator;

public final class l1 implements ListIterator {
    public final ListIterator h;

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return this.h.hasNext();
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.h.hasPrevious();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        // The cast makes a non-String element fail here with ClassCastException instead of
        // reaching the caller.
        return (String) this.h.next();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.h.nextIndex();
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        return (String) this.h.previous();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.h.previousIndex();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        // The argument is cast first, so a non-String argument throws ClassCastException before
        // the UnsupportedOperationException is reached.
        String str = (String) obj;
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        String str = (String) obj;
        throw new UnsupportedOperationException();
    }

    public l1(n1_2 stringList, int i) {
        this.h = stringList.h.listIterator(i);
    }
}
