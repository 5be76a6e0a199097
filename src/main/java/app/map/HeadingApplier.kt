/*
 * Sends the view's heading to every location consumer as a bearing, skipping the loop while no
 * heading is set.
 */
package app.map

object HeadingApplier : (LocationComponentView) -> Unit {
    override fun invoke(view: LocationComponentView) {
        val headingVal = view.heading

        if(headingVal != null) {
            val heading = headingVal.toDouble()

            for(listener in view.consumers) {
                listener.onBearingUpdated(heading)
            }
        }
    }
}
