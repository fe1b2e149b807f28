/*
 * Checked exception for an invalid properties file, carrying either a fixed message or a wrapped
 * cause.
 */
package app.data;

public final class InvalidPropertiesException extends Exception {
    public InvalidPropertiesException() {
        super("Invalid properties file");
    }

    public InvalidPropertiesException(Exception exc) {
        super(exc);
    }
}
