// Stand-in for datatransport's "record next call time" store function.
package store;

import delivery.DeliveryContext;

public class NextCallTimeUpdate {
    public final long nextCallTime;
    public final DeliveryContext context;

    public NextCallTimeUpdate(long nextCallTime, DeliveryContext context) {
        this.nextCallTime = nextCallTime;
        this.context = context;
    }
}
