/*
 * Given a ReactInstance, logs through receiver.f, calls the instance's f with segmentId and path,
 * then invokes callback with no arguments; the callback fires only if both earlier calls return
 * normally.
 */
package app.bridge

import com.facebook.react.bridge.Callback
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.ReactInstance

class ExecuteCallbackLambda(
    val receiver: ReactHostImpl,
    val method: String,
    val segmentId: Int,
    val path: String,
    val callback: Callback,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val reactInstance = value as ReactInstance
        val companion = ReactHostImpl.t
        receiver.f(method, "Execute")
        reactInstance.f(segmentId, path)
        callback.invoke()
        return Unit
    }
}
