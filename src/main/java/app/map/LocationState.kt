package app.map

/** The user-location puck's wanted state; [zoom] is the puck's scale. */
data class LocationState(
    val isIdle: Boolean,
    val isVisible: Boolean,
    val pulsingEnabled: Boolean,
    val zoom: Double,
    val bearingEnabled: Boolean,
) {
    /** Location is needed while the puck is shown, idle or not. */
    fun isActive(): Boolean = isVisible
}
