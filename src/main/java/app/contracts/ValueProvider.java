/*
 * Supplies an object on demand through its single get method.
 */
package app.contracts;

public interface ValueProvider {
    Object get();
}
