/*
 * Builds a React array with one image info map per URI, in list order, loading each one in turn
 * through withContext on E_2.b.
 */
package app.pritevan

import android.net.Uri
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableArray
import j6.E_2
import kotlinx.coroutines.withContext

internal class ImageInfoCollector(
    private val uris: List<Uri>,
    private val seen: UriRegistry,
    private val context: ReactApplicationContext,
    private val resolver: ImageInfoResolver,
) {
    suspend fun collect(): WritableArray =
        Arguments.createArray().also { out ->
            for (uri in uris) {
                val info = withContext(E_2.b, ImageInfoLoader(context, uri, resolver, seen, null))
                // Registration happens only after loading returns; a duplicate URI overwrites the
                // same string key.
                seen.uris[uri.toString()] = uri
                out.pushMap(info.toWritableMap())
            }
        }
}
