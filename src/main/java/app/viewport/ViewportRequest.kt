package app.viewport

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap

/** A map's viewport: the state it shows and the transition that led there. */
class ViewportRequest {
    var state: ReadableMap? = null
    var transition: ReadableMap? = null

    /** Nothing animates here, so the transition completes at once. */
    fun transitionTo(state: ReadableMap, transition: ReadableMap?, promise: Promise) {
        this.state = state
        this.transition = transition
        promise.resolve(true)
    }
}
