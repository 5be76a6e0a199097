/*
 * Applies one operation chosen by `kind` to an untyped argument. It may return the value after a
 * cast, return Unit after a type check, put a "data" flag into a WritableMap, format a
 * MapBufferEntry as key=value, rethrow an exception, test for null or read a View id. It can also
 * check a ScreenNode, return a fragment, or test whether an activity screen is inactive. Any other
 * kind returns 0.0f. An argument of the wrong type throws ClassCastException.
 */
package app.map

import app.views.ViewUtils
import android.view.View
import com.facebook.react.bridge.WritableMap
import com.mapbox.maps.extension.style.expressions.generated.Expression
import app.nodes.ScreenNode
import app.screens.ActivityState
import app.screens.ActivityView
import app.screens.LifecycleView
import app.buffers.MapBufferEntry

class MapValueFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when(kind) {
        0 -> {
            // Returns the state itself after the cast.
            value as LocationState
        }
        1 -> {
            value as WritableMap

            // Kinds 1, 2 and 4 only check the type and return Unit.
            Unit
        }
        2 -> {
            value as WritableMap

            Unit
        }
        3 -> {
            (value as WritableMap).putBoolean("data", true)
        }
        4 -> {
            value as Expression.ExpressionBuilder

            Unit
        }
        5 -> {
            val self = (value as MapBufferEntry)
            val descBuilder = StringBuilder()

            // apply returns the StringBuilder, so kind 5 yields a builder rather than a String.
            // String values get quotes (key="text"), while other types are appended bare
            // (key=true).
            descBuilder.apply {
                append(self.key)
                append('=')

                when(self.type) {
                    MapBufferEntry.DataType.BOOLEAN -> append(self.booleanValue)
                    MapBufferEntry.DataType.INT -> append(self.intValue)
                    MapBufferEntry.DataType.DOUBLE -> append(self.doubleValue)
                    MapBufferEntry.DataType.STRING -> {
                        append('"')
                        append(self.stringValue)
                        append('"')
                    }
                    MapBufferEntry.DataType.MAP_BUFFER -> append(self.mapBufferValue.toString())
                    MapBufferEntry.DataType.OBJECT -> append(self.objectValue)
                    else -> throw NoWhenBranchMatchedException()
                }
            }

        }
        6 -> {
            // Kind 6 never returns normally.
            throw value as Exception
        }
        7 -> value == null
        8 -> {
            (value as View).id
        }
        9 -> {
            val self = (value as ScreenNode)

            // True only when the state counts as finished and the node is not pending.
            ViewUtils.isFinished(self.state) && !self.isPending
        }
        10 -> {
            (value as LifecycleView).fragment
        }
        11 -> {
            val self = (value as LifecycleView)

            (self as ActivityView).screen.activityState == ActivityState.INACTIVE
        }
        else -> {
            value as Number

            // the number itself is ignored; the result is always zero
            0.0f
        }
    }
}
