// Stand-in for an unidentified library connection factory: only what the merged classes override.
package session;

import handles.SessionHandle;
import rpc.Connection;

public interface ClientFactory {
    SessionHandle attach(Connection connection);
}
