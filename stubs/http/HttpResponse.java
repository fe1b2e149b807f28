// Stand-in for the response object that a merged AndroidAsync future callback receives (not served here).
package http;

public class HttpResponse {
    public Object body;
}
