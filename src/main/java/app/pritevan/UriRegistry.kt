package app.pritevan

import android.net.Uri

/** The URIs already collected, keyed by their string form. */
class UriRegistry {
    val uris: MutableMap<String, Uri> = LinkedHashMap()
}
