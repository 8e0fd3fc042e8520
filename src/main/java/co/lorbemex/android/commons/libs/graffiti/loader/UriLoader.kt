/*
 * Copies a content URI's data into a cache file named from the cache key and the format detected
 * for that URI, then returns the file only if it exists.
 */
package co.lorbemex.android.commons.libs.graffiti.loader

import android.content.Context
import android.net.Uri

import co.lorbemex.android.commons.libs.graffiti.GraffitiUtil
import co.lorbemex.android.commons.util.FileUtil

import java.io.File
import java.io.IOException

class UriLoader(
        private val context: Context?,
        private val uri: Uri,
        private val cacheKey: String?
) : ImageLoader {
    override fun load(): File? {
        val type = GraffitiUtil.getCompressFormat(context, uri)
        val f = GraffitiUtil.resolveFile(context?.cacheDir, cacheKey, type)
        try {
            // With a null context nothing is copied, yet a file already at the resolved path is
            // still returned. IO errors are only logged.
            context?.contentResolver?.openInputStream(uri)?.use { FileUtil.copyInputStreamToFile(it, f) }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return if (f.exists()) f else null
    }
}
