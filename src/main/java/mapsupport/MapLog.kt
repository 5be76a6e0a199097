package mapsupport

import android.util.Log

/** The map library's log: messages below [level] are dropped by the callers. */
object MapLog {
    var level: Int = Log.WARN
    var logger: Logger = Logger { tag, message -> Log.w(tag, message) }

    fun interface Logger {
        fun log(tag: String, message: String)
    }
}
