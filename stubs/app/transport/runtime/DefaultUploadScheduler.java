// Stand-in for datatransport's JobInfoScheduler: schedule = ask for another upload attempt later (nothing is scheduled here).
package app.transport.runtime;

import delivery.DeliveryContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public class DefaultUploadScheduler implements WorkScheduler {
    public void schedule(DeliveryContext context, int attempt, boolean force) {
    }
}
