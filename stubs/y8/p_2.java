// Stands in for OkHttp's FormBody.Builder under its shrunk name: a = add, b = build.
package y8;

import okhttp3.FormBody;

public final class p_2 {
    public final FormBody.Builder a = new FormBody.Builder();

    public final p_2 a(String name, String value) {
        a.add(name, value);
        return this;
    }

    public final q_2 b() {
        return new q_2(a.build());
    }
}
