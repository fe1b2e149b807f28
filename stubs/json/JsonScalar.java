// Stand-in for Gson's JsonPrimitive.
package json;

public class JsonScalar extends JsonNode {
}
