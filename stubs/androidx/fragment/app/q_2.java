// Stand-in for Gson's JsonParseException under the shrunk name the code uses.
package androidx.fragment.app;

public class q_2 extends RuntimeException {

    public q_2(String message) {
        super(message);
    }

    public q_2(String message, Throwable cause) {
        super(message, cause);
    }
}
