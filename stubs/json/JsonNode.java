// Stand-in for Gson's JsonElement.
package json;

public abstract class JsonNode {
}
