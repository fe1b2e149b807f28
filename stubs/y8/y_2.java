// Stands in for OkHttp's OkHttpClient under its shrunk name; newCall also takes the shrunk Request.
package y8;

import androidx.appcompat.widget.w_2;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class y_2 extends OkHttpClient {
    public final Call newCall(w_2 request) {
        return newCall(request.a);
    }
}
