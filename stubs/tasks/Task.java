// Stand-in for Play services' Task (not served here): only the type the merged classes name.
package tasks;

public class Task {
}
