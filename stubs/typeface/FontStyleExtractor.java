// Stand-in for AndroidX TypefaceCompatBaseImpl.StyleExtractor: only what the merged classes override.
package typeface;

public interface FontStyleExtractor {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
