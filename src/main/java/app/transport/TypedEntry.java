/*
 * Pairs an event class with its handler in one immutable holder.
 */
package app.transport;

import h2.o_2;

public final class TypedEntry {

    public final Class type;
    public final o_2 handler;

    public TypedEntry(Class eventClass, o_2 eventHandler) {
        this.type = eventClass;
        this.handler = eventHandler;
    }

}
