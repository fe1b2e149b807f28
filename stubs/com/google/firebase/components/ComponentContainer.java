// Stand-in for Firebase's ComponentContainer (Firebase is not served here): only what the merged classes call.
package com.google.firebase.components;

public interface ComponentContainer {
    Object get(Class type);
}
