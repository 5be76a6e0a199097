/*
 * Wraps a response InputStream. source returns this same object, and closing the body closes the
 * stream.
 */
package http;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class HttpResponseBody implements Closeable {
    private final InputStream stream;

    public HttpResponseBody(InputStream stream) {
        this.stream = stream;
    }

    public HttpResponseBody source() {
        return this;
    }

    public InputStream inputStream() {
        return stream;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
