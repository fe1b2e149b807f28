// Stand-in for Kotlin's StringsKt.equals(a, b, ignoreCase = true): only what the merged classes call.
package strings;

public final class StringChecks {
    public static boolean equalsIgnoreCase(String first, String second) {
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }
}
