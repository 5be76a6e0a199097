/*
 * ViewPropertyObserver turns a value change into a view update selected by the numeric kind. Most
 * kinds pass the old and new values to PropertyView.notifyChanged, cast to Float, String or Int.
 * Kind 5 clears the view's value and notifies only on a real change. Kind 6 replaces the
 * background. Kind 9 always notifies.
 */
package app.dispatch

import android.graphics.drawable.ColorDrawable

import delegates.ObservedValue
import reflection.PropertyRef

class ViewPropertyObserver private constructor(
    val view: PropertyView,
    val kind: Int,
    initialValue: Boolean?
) : ObservedValue(initialValue) {
    /**
     * This form always starts with a null initial value; the Boolean argument is ignored.
     */
    constructor(view: PropertyView, kind: Int, ignored: Boolean) : this(view, kind, null)
    /**
     * The initial value is true for kind 9, false for kind 5, and null for the kinds that take no Boolean.
     */
    constructor(view: PropertyView, kind: Int) : this(view, kind, if (kind == 5 || kind == 9) kind == 9 else null)

    /**
     * Casts must match the kind or a ClassCastException follows; unlisted kinds take the Float
     * path, as kind 0 does.
     */
    override fun afterChange(property: PropertyRef, oldValue: Any?, newValue: Any?) {
        when (kind) {
            0 -> {
                PropertyView.notifyChanged(view, oldValue as Float?, newValue as Float?)
            }
            1, 2, 4, 11 -> {
                PropertyView.notifyChanged(view, oldValue as String?, newValue as String?)
            }
            3, 7, 8, 10, 12, 13, 14 -> {
                PropertyView.notifyChanged(view, oldValue as Int?, newValue as Int?)
            }
            5 -> {
                val newValue1 = newValue as Boolean
                val oldValue1 = oldValue as Boolean
                if (newValue1 != oldValue1) {
                    // The view's value is cleared before listeners hear of the change.
                    view.clearValue(null)
                    PropertyView.notifyChanged(view, oldValue1, newValue1)
                }
            }
            6 -> {
                val newValue1 = newValue as Int?
                val oldValue1 = oldValue as Int?
                if (newValue1 != oldValue1) {
                    // A null colour removes the background instead of painting one.
                    val drawable = if (newValue1 != null) {
                        ColorDrawable(newValue1)
                    } else null
                    view.background = drawable
                }
            }
            9 -> {
                val newValue1 = newValue as Boolean
                val oldValue1 = oldValue as Boolean
                PropertyView.notifyChanged(view, oldValue1, newValue1)
            }
            else -> {
                PropertyView.notifyChanged(view, oldValue as Float?, newValue as Float?)
            }
        }
    }
}
