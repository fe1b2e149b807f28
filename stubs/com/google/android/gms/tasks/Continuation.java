// Stand-in for Play services' Continuation (not served here): only what the merged classes override.
package com.google.android.gms.tasks;

public interface Continuation {
    Object then(Task task);
}
