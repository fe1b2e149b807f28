// Stand-in for datatransport's SynchronizationException (the guard's lock could not be taken).
package guard;

public class GuardException extends RuntimeException {
    public GuardException(String message, Throwable cause) {
        super(message, cause);
    }
}
