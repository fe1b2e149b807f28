// Stand-in for OkHttp's Response.Builder as its cache interceptor uses it: only what the merged classes call.
package http;

public class ResponseBuilder {
    public Object body;

    public ResponseBuilder(HttpResponse response) {
        this.body = response.body;
    }

    public HttpResponse build() {
        HttpResponse response = new HttpResponse();
        response.body = body;
        return response;
    }
}
