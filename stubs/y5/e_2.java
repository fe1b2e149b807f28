// Stand-in for Gson's default ObjectConstructors: 0 LinkedTreeMap, 1 ArrayList.
package y5;

import com.google.gson.internal.LinkedTreeMap;
import java.util.ArrayList;

public final class e_2 implements com.google.gson.internal.ObjectConstructor {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        return kind == 0 ? new LinkedTreeMap() : new ArrayList();
    }
}
