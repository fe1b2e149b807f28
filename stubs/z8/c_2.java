// Stands in for OkHttp's internal Util under its shrunk name: d = EMPTY_REQUEST.
package z8;

import okhttp3.RequestBody;
import okhttp3.internal.Util;

public final class c_2 {
    public static final RequestBody d = Util.EMPTY_REQUEST;
}
