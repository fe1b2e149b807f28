// Stand-in for Ion's GsonParser: the charset and the element type it parses to.
package parsing;

public class JsonTypeParser {
    public Object charset;
    public Object type;
}
