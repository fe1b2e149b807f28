// Stand-in for Gson under its shrunk name (com.google.gson.Gson is final, so it is wrapped): e = toJson.
package w5;

import com.google.gson.Gson;

public final class m_2 {
    public final Gson gson = new Gson();

    public final String e(Object src) {
        return gson.toJson(src);
    }
}
