/*
 * Holds a Callback2 together with an optional React Native promise, compared by value.
 */
package app.tag

import com.facebook.react.bridge.Promise

data class ViewTagWaiter(val fn: Callback2, val reject: Promise?) {}
