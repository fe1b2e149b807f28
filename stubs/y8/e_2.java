// Stands in for OkHttp's Call under its shrunk name: e = enqueue.
package y8;

import okhttp3.Call;
import okhttp3.Callback;

public class e_2 {
    public final Call a;

    public e_2(Call call) {
        this.a = call;
    }

    public final void e(Callback callback) {
        a.enqueue(callback);
    }
}
