// Stand-in for Gson's MalformedJsonException.
package jsonstream;

import java.io.IOException;

public class BadJsonException extends IOException {
    public BadJsonException(String message) {
        super(message);
    }
}
