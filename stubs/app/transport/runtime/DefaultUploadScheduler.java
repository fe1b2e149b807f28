// Stand-in for datatransport's JobInfoScheduler: schedule = ask for another upload attempt later (nothing is scheduled here).
package app.transport.runtime;

import delivery.DeliveryContext;

public class DefaultUploadScheduler implements UploadScheduler {
    public void schedule(DeliveryContext context, int attempt, boolean force) {
    }
}
