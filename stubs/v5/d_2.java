// Stand-in for AndroidAsync's Headers: D = add a raw "name: value" line.
package v5;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public final List<String> lines = new ArrayList<>();

    public void D(String line) {
        lines.add(line);
    }
}
