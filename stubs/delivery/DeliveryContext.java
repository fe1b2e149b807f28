// Stand-in for datatransport's TransportContext (the backend and priority an upload is for).
package delivery;

public class DeliveryContext {
}
