/*
 * Maps a resource name and type to its Android resource id and caches every lookup, including a
 * result of 0 for an unknown name, so each name is resolved only once.
 */
package app.resources

import android.content.Context
import java.util.LinkedHashMap
import java.util.Locale

object ResourceIdCache {
    val cache = LinkedHashMap<String, Int>()

    fun getResourceId(context: Context, resName: String, defType: String): Int {
        if (resName.isEmpty()) {
            return -1
        }

        // Names are lowercased and hyphens become underscores, so "My-Icon" with type drawable is
        // cached under "drawable/my_icon".
        val res = resName.lowercase(Locale.ROOT).replace("-", "_")
        val ident: String = "$defType/$res"
        synchronized(this) {
            val value = cache[ident]
            if (value == null) {
                val id = context.resources.getIdentifier(res, defType, context.packageName)
                cache[ident] = id
                return id
            }

            return value
        }
    }
}
