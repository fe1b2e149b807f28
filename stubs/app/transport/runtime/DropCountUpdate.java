// Stand-in for datatransport's "record dropped events" store function.
package app.transport.runtime;

import metrics.DropReason;

public class DropCountUpdate {
    public final long count;
    public final String transportName;
    public final DropReason reason;

    public DropCountUpdate(long count, String transportName, DropReason reason) {
        this.count = count;
        this.transportName = transportName;
        this.reason = reason;
    }
}
