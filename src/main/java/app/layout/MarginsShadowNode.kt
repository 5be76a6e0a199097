/*
 * Records the nine margin props as floats alongside the normal layout handling of the base node. A
 * value that is not a number is stored as NaN, and every margin update sets a flag that the
 * pre-layout hook clears.
 */
package app.layout

import com.facebook.react.bridge.Dynamic
import com.facebook.react.bridge.ReadableType
import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.uimanager.NativeViewHierarchyOptimizer
import com.facebook.react.uimanager.ViewProps
import com.facebook.react.uimanager.annotations.ReactPropGroup

class MarginsShadowNode : LayoutShadowNode() {
    /**
     * Indexed by spacing type, not by prop index; NaN marks an unset edge.
     */
    val margins: FloatArray = FloatArray(9) { Float.NaN }
    var marginsChanged = false

    override fun onBeforeLayout(nativeViewHierarchyOptimizer: NativeViewHierarchyOptimizer) {
        if (marginsChanged) {
            marginsChanged = false
        }
    }

    override fun setLocalData(data: Any) { }

    @ReactPropGroup(
        names = ["margin", "marginVertical", "marginHorizontal", "marginStart", "marginEnd", "marginTop", "marginBottom", "marginLeft", "marginRight"]
    )
    override fun setMargins(index: Int, value: Dynamic) {
        // Maps the prop-group index to its spacing slot, so the array order follows spacing types
        // rather than the names list.
        val type = ViewProps.PADDING_MARGIN_SPACING_TYPES[index]
        margins[type] = if (value.type == ReadableType.Number) {
            value.asDouble().toFloat()
        } else {
            Float.NaN
        }
        super.setMargins(index, value)
        marginsChanged = true
    }
}
