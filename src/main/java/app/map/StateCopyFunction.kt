/*
 * Mutator for LocationState: mode 0 sets isIdle and pulsingEnabled to `flag`, and any other mode
 * sets isVisible.
 */
package app.map

class StateCopyFunction(private val flag: Boolean, private val mode: Int) : (LocationState) -> LocationState {
    override fun invoke(state: LocationState): LocationState = when(mode) {
        0 -> state.copy(isIdle = flag, pulsingEnabled = flag)
        else -> state.copy(isVisible = flag)
    }
}
