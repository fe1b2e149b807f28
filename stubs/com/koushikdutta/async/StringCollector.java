// Stand-in for an AndroidAsync string collector (not served here): only the field the merged classes fill.
package com.koushikdutta.async;

import java.util.ArrayList;
import java.util.List;

public class StringCollector {
    public final List strings = new ArrayList();
}
