// Stand-in for AndroidAsync's FailCallback: handles a failure.
package futures;

public interface ErrorHandler {
    void handle(Exception exc) throws Exception;
}
