// Stand-in for Firebase's ComponentFactory (Firebase is not served here): only what the merged classes override.
package components;

public interface ComponentFactory {
    Object create(ComponentLookup lookup);
}
