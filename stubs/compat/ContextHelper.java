// Stand-in for Firebase IID's shared store lock (Firebase is not served here): only what the merged classes read.
package compat;

public final class ContextHelper {
    public static final Object lock = new Object();
}
