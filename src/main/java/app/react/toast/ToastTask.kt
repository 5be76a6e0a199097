/*
 * Runs one of four actions chosen by kind when executed, casting target and payload to whatever
 * that action expects, so a mismatched pairing fails with ClassCastException at run time. Kind 0
 * passes a message and duration to ToastModule.a, kind 1 resolves a view tag for its waiters, kind
 * 2 dispatches an event, and any other kind re-lays out a sheet.
 */
package app.react.toast

import app.events.EventEmitterHolder
import app.screens.Screen
import app.tag.ViewTagQueue
import app.tag.ViewTagWaiter
import app.uimanager.UiManagerHelper
import com.facebook.react.modules.toast.ToastModule
import com.facebook.react.uimanager.e_2
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ToastTask(
    val target: Any?,
    val number: Int,
    val payload: Any?,
    val kind: Int
) : Runnable {
    /**
     * Fixes kind 0, with the duration stored in number and the message in payload.
     */
    constructor(module: ToastModule, message: String, duration: Int) : this(
        module,
        duration,
        message,
        0
    )

    override fun run() {
        when (kind) {
            0 -> ToastModule.a(
                target as ToastModule,
                payload as String,
                number
            )

            1 -> {
                val queue = target as ViewTagQueue
                val tag = number
                val waiters = payload as List<ViewTagWaiter>
                // If resolving throws e_2, each waiter's reject, when present, receives it instead
                // of the view.
                try {
                    val uiManager = UiManagerHelper.getUiManager(
                        queue.context,
                        2
                    )
                    val view = uiManager!!.resolveView(tag)
                    for (waiter in waiters) {
                        waiter.fn.invoke(view)
                    }
                } catch (e: e_2) {
                    for (waiter in waiters) {
                        waiter.reject?.reject(e)
                    }
                }
                // Runs after both the success path and the e_2 path.
                queue.pending.remove(tag)
            }

            2 -> {
                val holder = target as EventEmitterHolder
                holder.eventDispatcher.dispatch(number, payload)
            }

            else -> {
                val behavior = target as BottomSheetBehavior<*>
                val sheet = payload as Screen
                behavior.l = number
                // Keeps the bottom edge fixed and makes the height equal to number, so bottom 800
                // with number 300 gives top 500.
                sheet.layout(sheet.left, sheet.bottom - number, sheet.right, sheet.bottom)
            }
        }
    }
}
