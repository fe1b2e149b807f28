// Stand-in for Firebase IID's preference key builder (Firebase is not served here): only what the merged classes call.
package keys;

public final class PrefKeys {
    public static String key(String suffix) {
        return "|S|" + suffix;
    }
}
