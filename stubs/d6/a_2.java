// Stand-in for Gson's TypeToken under its shrunk name: a = raw class, b = type; wraps the real TypeToken.
package d6;

import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;

public class a_2 {
    public final Class a;
    public final Type b;

    public a_2(TypeToken token) {
        this.a = token.getRawType();
        this.b = token.getType();
    }
}
