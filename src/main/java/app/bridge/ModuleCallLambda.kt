/*
 * Routes a later-supplied value to one of two calls using three captured arguments. With op 0 the
 * value must be a ReactInstance, and the captured names and array become a callFunctionOnModule
 * call; any other op treats the value as a ViewportRequest and passes it, with the two maps and a
 * Promise, to the viewport module's a, returning its result.
 */
package app.bridge

import app.viewport.ViewportRequest
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.ReactInstance
import com.quarizo.telrinex.components.camera.TELRINEXViewportModule

// Lambda holding three captured values; op selects the behaviour.
class ModuleCallLambda(
    val data: Any?,
    val sourceId: Any?,
    val data2: Any?,
    val op: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (op) {
            0 -> {
                val moduleName = data as String
                val methodName = sourceId as String
                val params = data2 as WritableNativeArray
                val reactInstance = value as ReactInstance
                val companion = ReactHostImpl.t
                // Arguments go in as module name, method name, then the parameter array; the
                // branch returns Unit, so the caller receives no result from the call.
                reactInstance.callFunctionOnModule(moduleName, methodName, params)
                Unit
            }
            else -> TELRINEXViewportModule.a(
                data as ReadableMap,
                sourceId as ReadableMap,
                data2 as Promise,
                value as ViewportRequest,
            )
        }
    }
}
