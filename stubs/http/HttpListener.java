// Stand-in for an OkHttp internal listener type that the merged classes implement (no methods used).
package http;

public interface HttpListener {
}
