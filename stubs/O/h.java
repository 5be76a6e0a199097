// Stand-in for androidx.core's AccessibilityNodeProviderCompat platform bridge (API 26) (outside code that can't be had here); only the members this project calls.
package O;

import app.wrapper.DelegatingHandler;

/** The API 26 bridge; the handler has no extra-data hook, so it adds nothing to g. */
public class h extends g {
    public h(DelegatingHandler provider) {
        super(provider);
    }
}
