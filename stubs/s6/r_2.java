// Stand-in for OkHttp (outside code that can't be had here); only the members this project calls.
package s6;

import java.util.List;

/** Cookie store: f(url) loads the cookies for a URL, p(url, cookies) saves them. */
public interface r_2 {
    List<q_2> f(A_2 url);

    void p(A_2 url, List<?> cookies);
}
