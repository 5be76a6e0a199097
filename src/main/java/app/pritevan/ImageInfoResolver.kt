/*
 * Builds a PickedImageInfo for a URI. It joins the content resolver's metadata query with a
 * bounds-only bitmap decode, then turns the result into a React WritableMap.
 */
package app.pritevan

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

/** Reads a picked image's type, name, size and pixel dimensions through the content resolver. */
class ImageInfoResolver {
    fun resolve(context: Context, uri: Uri): PickedImageInfo {
        val cr = context.contentResolver
        // The last path segment is the name used when the query gives no display name.
        var name: String? = uri.lastPathSegment
        // -1 means the size is unknown, and it reaches JS as -1.0.
        var size = -1L
        cr.query(uri, null, null, null, null)?.use { c ->
            if (c.moveToFirst()) {
                val n = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val s = c.getColumnIndex(OpenableColumns.SIZE)
                // getColumnIndex returns -1 for a missing column, so the index and null checks
                // both guard each read.
                if (n >= 0 && !c.isNull(n)) name = c.getString(n)
                if (s >= 0 && !c.isNull(s)) size = c.getLong(s)
            }
        }
        // Bounds-only decoding fills outWidth, outHeight and outMimeType without allocating
        // pixels. If decoding fails, the width and height are -1.
        val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        cr.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, o) }
        // The resolver's MIME type wins. The decoder's type is used only when getType returns
        // null.
        return PickedImageInfo(uri, cr.getType(uri) ?: o.outMimeType, name, size, o.outWidth, o.outHeight)
    }
}

class PickedImageInfo(
    val uri: Uri, val type: String?, val fileName: String?, val fileSize: Long, val width: Int, val height: Int,
) {
    fun toWritableMap(): WritableMap = Arguments.createMap().apply {
        putString("uri", uri.toString())
        putString("type", type)
        putString("fileName", fileName)
        // The long size is sent as a double, which loses precision only above 2^53.
        putDouble("fileSize", fileSize.toDouble())
        putInt("width", width)
        putInt("height", height)
    }
}
