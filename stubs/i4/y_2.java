// Stand-in for OkHttp (outside code that can't be had here); only the members this project calls.
package i4;

import s6.A_2;

/** URL builder: f(base, link) takes link relative to base, b() builds it. */
public final class y_2 {
    private String url;

    public y_2(int kind) {
    }

    public void f(A_2 base, String link) {
        url = base.g().resolve(link).toString();
    }

    public A_2 b() {
        return new A_2(url);
    }
}
