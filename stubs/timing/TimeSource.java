// Stand-in for datatransport's Clock: now = the current time in milliseconds.
package timing;

public interface TimeSource {
    long now();
}
