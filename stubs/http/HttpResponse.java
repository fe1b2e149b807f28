// Stand-in for OkHttp's Response as its cache interceptor reads it (field body): only what the merged classes read.
package http;

public class HttpResponse {
    public Object body;
}
