// Stand-in for AndroidX TextDirectionHeuristicsCompat.TextDirectionAlgorithm: only what the merged classes override.
package bidi;

public interface DirectionAlgorithm {
    int checkRtl(CharSequence sequence, int count);
}
