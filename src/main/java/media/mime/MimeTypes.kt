/*
 * Returns the MIME type for the text after a path's last dot, lowercased, checking two
 * MimeTypeTables lookups before a built-in map.
 */
package media.mime

import java.util.Locale

/**
 * Looks up MIME types by file extension.
 */
object MimeTypes {
    private val customMimeTypes: Map<String?, String?> = mapOf(
        "mkv" to "video/x-matroska",
        "glb" to "model/gltf-binary"
    )

    fun getMimeType(path: String): String? {
        return path.lastIndexOf('.').let {
            // A path with no dot, or one ending in a dot like "a.", gives null.
            if (it < 0 || it == path.length - 1) return null
            else path.substring(it + 1)
        }.let {
            val ext = it.lowercase(Locale.US)
            MimeTypeTables.extensionTypes[ext]
                ?: MimeTypeTables.mimeTypeMap.getMimeTypeFromExtension(ext)
                ?: customMimeTypes[ext]
        }
    }
}
