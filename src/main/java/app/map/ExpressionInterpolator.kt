/*
 * Fills Mapbox expression builders for a zoom-based scale. Kind 0 sets up a linear interpolation
 * over zoom and adds one stop, whose contents come from a new instance with kind 1.
 */
package app.map

import com.mapbox.maps.extension.style.expressions.generated.Expression

class ExpressionInterpolator(private val state: LocationState, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(kind) {
            0 -> {
                val builderArg = (value as Expression.InterpolatorBuilder)

                builderArg.linear()
                builderArg.zoom()
                builderArg.stop(ExpressionInterpolator(state, 1))
            }
            else -> {
                val builderArg = (value as Expression.ExpressionBuilder)

                // The stop pairs input zoom 0 with the state's zoom as output.
                builderArg.literal(0L)
                builderArg.literal(state.zoom)
            }
        }
    }
}
