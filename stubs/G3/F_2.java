// Stand-in for Play services location internals (outside code that can't be had here); only the members this project calls.
package G3;

import java.util.concurrent.Executor;

/** Runs each task at once on the calling thread. */
public final class F_2 implements Executor {
    public static final F_2 INSTANCE = new F_2();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
