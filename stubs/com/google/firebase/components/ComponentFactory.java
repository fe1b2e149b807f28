// Stand-in for Firebase's ComponentFactory (Firebase is not served here): only what the merged classes override.
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
