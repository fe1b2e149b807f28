// Stand-in for Play services' Continuation (not served here): only what the merged classes override.
package tasks;

public interface TaskContinuation {
    Object then(Task task);
}
