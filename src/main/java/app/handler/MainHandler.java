package app.handler;

import android.os.Handler;
import android.os.Looper;

/** A Handler on the given looper; the mode only tells callers which executor mode built it. */
public class MainHandler extends Handler {
    public MainHandler(Looper looper, int mode) {
        super(looper);
    }
}
