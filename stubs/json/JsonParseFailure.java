// Stand-in for Gson's JsonSyntaxException.
package json;

public class JsonParseFailure extends RuntimeException {
    public JsonParseFailure(Throwable cause) {
        super(cause);
    }
}
