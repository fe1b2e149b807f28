// Stand-in for an unidentified library pending result: only what the merged classes call.
package rpc;

public class PendingResult {
    public boolean completed;

    public void complete() {
        completed = true;
    }
}
