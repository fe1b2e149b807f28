// Stand-in for an OkHttp internal callback type that the merged classes implement (no methods used).
package http;

public interface HttpCallback {
}
