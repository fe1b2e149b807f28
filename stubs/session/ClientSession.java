// Stand-in for an unidentified library client session: only the constructor the merged classes call.
package session;

import handles.SessionHandle;
import rpc.Connection;

public class ClientSession implements SessionHandle {
    public final Connection connection;

    public ClientSession(Connection connection) {
        this.connection = connection;
    }
}
