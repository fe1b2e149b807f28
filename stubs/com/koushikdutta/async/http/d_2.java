// Stand-in for AndroidAsync's Headers: the raw "name: value" lines.
package com.koushikdutta.async.http;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public final List<String> lines = new ArrayList<>();

    public void addLine(String line) {
        lines.add(line);
    }
}
