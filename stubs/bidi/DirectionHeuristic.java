// Stand-in for AndroidX TextDirectionHeuristicCompat: only the type the merged classes name.
package bidi;

public class DirectionHeuristic {
}
