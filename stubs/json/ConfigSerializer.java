// Stand-in for the app's Gson wrapper: Gson with the (class, json) argument order the code uses.
package json;

import com.google.gson.Gson;

public class ConfigSerializer {
    private final Gson gson = new Gson();

    public Object fromJson(Class type, String json) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
