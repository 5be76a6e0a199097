package handlercallback;

import android.os.Handler;
import android.os.Message;

import mainhandler.MainHandlerHolder;

/** Runs a Runnable sent as the message object, under the holder's lock. */
public final class MainHandlerCallback implements Handler.Callback {
    private final MainHandlerHolder holder;

    public MainHandlerCallback(MainHandlerHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (!(message.obj instanceof Runnable)) return false;
        synchronized (holder.lock) {
            ((Runnable) message.obj).run();
        }
        return true;
    }
}
