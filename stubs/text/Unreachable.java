// Stand-in for an R8 leftover "consume" helper that marks an unreachable element: only what the merged classes call.
package text;

public final class Unreachable {
    public static void consume(Object value) {
    }
}
