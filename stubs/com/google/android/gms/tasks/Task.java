// Stand-in for Play services' Task (not served here): only the type the merged classes name.
package com.google.android.gms.tasks;

public class Task {
}
