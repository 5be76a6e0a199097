/*
 * An immutable HTTP response made of a status code, headers and a body, each set once at
 * construction.
 */
package http;

public final class HttpResponse {
    public final int code;
    public final HttpHeaders headers;
    public final HttpResponseBody body;

    public HttpResponse(int code, HttpHeaders headers, HttpResponseBody body) {
        this.code = code;
        this.headers = headers;
        this.body = body;
    }
}
