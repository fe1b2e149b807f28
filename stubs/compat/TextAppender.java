// Stand-in for an R8-outlined StringBuilder helper (OneSignal language code): only what the merged classes call.
package compat;

public final class TextAppender {
    public static StringBuilder builder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
