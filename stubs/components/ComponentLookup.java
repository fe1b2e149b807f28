// Stand-in for Firebase's ComponentContainer (Firebase is not served here): only what the merged classes call.
package components;

public interface ComponentLookup {
    Object get(Class type);
}
