// Stand-in for the socket.io client's Manager (io.socket.client.Manager) under its shrunk name: y = its logger.
package u7;

import java.util.logging.Logger;

public class l_2 extends j0.i_2 {
    public static final Logger y = Logger.getLogger(io.socket.client.Manager.class.getName());
}
