// Stand-in for Ion's GsonParser: the charset and the element type it parses to.
package com.koushikdutta.ion.gson;

public class GsonParser {
    public Object charset;
    public Object type;
}
