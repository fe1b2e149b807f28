// Stand-in for AndroidX TextDirectionHeuristicsCompat's constants: only what the merged classes read.
package bidi;

public final class DirectionHeuristics {
    public static final DirectionHeuristic defaultHeuristic = new DirectionHeuristic();
}
