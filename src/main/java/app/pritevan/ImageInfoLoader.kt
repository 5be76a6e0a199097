package app.pritevan

import android.net.Uri
import com.facebook.react.bridge.ReactApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads one URI's image info; a URI registered earlier under the same string is reused. */
internal class ImageInfoLoader(
    private val context: ReactApplicationContext,
    private val uri: Uri,
    private val resolver: ImageInfoResolver,
    private val seen: UriRegistry,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> PickedImageInfo {
    override suspend fun invoke(scope: CoroutineScope): PickedImageInfo =
        resolver.resolve(context, seen.uris[uri.toString()] ?: uri)
}
