/*
 * Runs runnables in one of two ways chosen by the mode fixed at construction. The Looper
 * constructor (mode 0) and mode 1 post each runnable to a MainHandler, while mode 2 runs it on the
 * calling thread and counts nesting per thread in a ThreadLocal. execute raises that count and
 * decrementDepth lowers it again, so the two stay paired for every call.
 */
package app.executor;

import app.handler.MainHandler;

import android.os.Looper;

import java.util.concurrent.Executor;

import app.concurrent.ExecutorHolder;

public final class ThrottledExecutor implements Executor {
    public final int mode;

    public Object state;

    public ThrottledExecutor(int mode) {
        this.mode = mode;
        switch (mode) {
            case 2:
                // execute casts state by mode, so mode 2 must hold the ThreadLocal here and not a
                // handler.
                this.state = new ThreadLocal();
                break;
            default:
                this.state = new MainHandler(Looper.getMainLooper(), 2);
        }
    }

    public ThrottledExecutor(Looper looper) {
        this.mode = 0;
        this.state = new MainHandler(looper, 1);
    }

    public void decrementDepth() {
        ThreadLocal tl = (ThreadLocal) this.state;
        Integer current = (Integer) tl.get();
        int oldDepth = (current == null ? Integer.valueOf(0) : current).intValue();
        int newDepth = oldDepth - 1;
        if (newDepth == 0) {
            // Removing the entry at zero leaves no value, which execute reads as depth 0; one
            // nested call goes 1, then back to no entry.
            tl.remove();
        } else {
            tl.set(Integer.valueOf(newDepth));
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                ((MainHandler) this.state).post(runnable);
                break;
            case 1:
                ((MainHandler) this.state).post(runnable);
                break;
            default:
                ThreadLocal tl = (ThreadLocal) this.state;
                Integer num = (Integer) tl.get();
                if (num == null) {
                    num = 0;
                }
                // Counts this call too: the first call on a thread gets 1, and a runnable that
                // calls execute from inside gets 2.
                int depth = num.intValue() + 1;
                tl.set(Integer.valueOf(depth));
                // Runs inline up to a nesting depth of 15, deeper calls are handed off to the shared executor.
                try {
                    if (depth > 15) {
                        ExecutorHolder.shared.executor.execute(runnable);
                    } else {
                        runnable.run();
                    }
                } finally {
                    // In finally, so a throwing runnable, or a handoff once depth passes 15, still
                    // restores the count.
                    decrementDepth();
                }
                break;
        }
    }
}
