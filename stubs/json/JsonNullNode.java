// Stand-in for Gson's JsonNull.
package json;

public final class JsonNullNode extends JsonNode {
    public static final JsonNullNode INSTANCE = new JsonNullNode();
}
