package app.bridge

import com.facebook.react.bridge.Callback
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.ReactInstance

class ExecuteCallbackLambda(
    val receiver: ReactHostImpl,
    val message: String,
    val data: Int,
    val input2: String,
    val param: Callback,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val reactInstance = value as ReactInstance
        val companion = ReactHostImpl.t
        receiver.f(message, "Execute")
        // The callback fires with no arguments, and only if this call returns without throwing.
        reactInstance.f(data, input2)
        val args = arrayOf<Any?>()
        param.invoke(*args)
        return Unit
    }
}
