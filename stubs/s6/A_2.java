// Stand-in for OkHttp (outside code that can't be had here); only the members this project calls.
package s6;

import java.net.URI;

/** An http(s) URL: e = its host; g() = it as a URI. */
public final class A_2 {
    private final URI uri;
    public final String e;

    public A_2(String url) {
        uri = URI.create(url);
        e = uri.getHost();
    }

    public URI g() {
        return uri;
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
