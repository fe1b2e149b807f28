// Stand-in for an R8 addSuppressed backport helper: only what the merged classes call.
package errors;

public final class Suppression {
    public static final Suppression instance = new Suppression();

    public void addSuppressed(Throwable primary, Throwable suppressed) {
        primary.addSuppressed(suppressed);
    }
}
