// Stand-in for datatransport's Uploader: the stores, clock, scheduler and guard its tasks reach, and upload.
package app.transport.runtime;

import android.content.Context;

import delivery.DeliveryContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public class EventUploader {
    public Context context;
    public EventStore eventStore;
    public EventStore metricsStore;
    public Object clock;
    public WorkScheduler scheduler;
    public SynchronizationGuard guard;

    /**
     * Empty here; datatransport's Uploader sends stored events.
     */
    public void upload(DeliveryContext context, int attempt) {
    }
}
