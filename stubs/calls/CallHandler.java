// Stand-in for an unidentified library call handler: only what the merged classes override.
package calls;

import rpc.Call;
import rpc.PendingResult;

public interface CallHandler {
    void handle(Call call, PendingResult result);
}
