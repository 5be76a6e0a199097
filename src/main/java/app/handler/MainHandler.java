package app.handler;

import android.os.Handler;
import android.os.Looper;

/** A Handler on the given looper; the mode is not used. */
public class MainHandler extends Handler {
    public MainHandler(Looper looper, int mode) {
        super(looper);
    }
}
