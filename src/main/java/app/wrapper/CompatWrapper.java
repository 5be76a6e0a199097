package app.wrapper;

import android.view.ContentInfo;

/** Holds a platform ContentInfo for the compat wrapper. */
public final class CompatWrapper {
    public final ContentInfo info;

    public CompatWrapper(ContentInfo info) {
        this.info = info;
    }
}
