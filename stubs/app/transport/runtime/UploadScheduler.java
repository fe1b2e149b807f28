// Stand-in for datatransport's WorkScheduler.
package app.transport.runtime;

public interface UploadScheduler {
}
