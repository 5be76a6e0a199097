/*
 * Executor whose dispatch policy is fixed by op at construction.
 */
package app.bridge

import android.os.Handler
import android.os.Looper
import com.facebook.react.bridge.UiThreadUtil
import java.util.concurrent.Executor

// Executor variants: UI thread, caller thread, new thread or main-looper handler, chosen by op.
class UiExecutor(
    val op: Int,
) : Executor {
    override fun execute(command: Runnable) {
        when (op) {
            0 -> {
                // Op 0 runs inline when already on the UI thread and otherwise hands off through
                // runOnUiThread, whereas op 2 always hands off.
                if (UiThreadUtil.isOnUiThread()) {
                    command.run()
                } else {
                    UiThreadUtil.runOnUiThread(command)
                }
            }
            // Ops 1, 3 and 4 all run the command synchronously on the calling thread.
            1 -> {
                command.run()
            }
            2 -> {
                UiThreadUtil.runOnUiThread(command)
            }
            3 -> {
                command.run()
            }
            4 -> {
                command.run()
            }
            5 -> {
                // Starts a new, unpooled thread for every command.
                Thread(command).start()
            }
            else -> {
                // Any op above 5, or negative, posts to the main looper even when called from the
                // main thread, so the command runs after the current message.
                Handler(Looper.getMainLooper()).post(command)
            }
        }
    }
}
