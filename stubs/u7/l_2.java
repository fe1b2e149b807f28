// Stand-in for the socket.io client Manager's private logger (io.socket.client.Manager): y.
package u7;

import java.util.logging.Logger;

public class l_2 {
    public static final Logger y = Logger.getLogger(io.socket.client.Manager.class.getName());
}
