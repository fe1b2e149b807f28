// Stand-in for socket.io-client's IOParser.Encoder logger: only what the merged classes read.
package socket;

import java.util.logging.Logger;

public final class PacketEncoder {
    public static final Logger logger = Logger.getLogger(PacketEncoder.class.getName());
}
