// Stands in for OkHttp's Callback under its shrunk name; the real callback methods hand over the shrunk Call and Response.
package y8;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public interface f_2 extends Callback {
    void onFailure(e_2 call, IOException e);

    void onResponse(e_2 call, d0_2 response) throws IOException;

    @Override
    default void onFailure(Call call, IOException e) {
        onFailure(new e_2(call), e);
    }

    @Override
    default void onResponse(Call call, Response response) throws IOException {
        onResponse(new e_2(call), new d0_2(response));
    }
}
