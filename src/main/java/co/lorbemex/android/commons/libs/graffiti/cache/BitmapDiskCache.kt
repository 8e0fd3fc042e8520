/*
 * Writes a bitmap to the context's cache directory, in a file resolved from the cache key, using a
 * format chosen from the source.
 */
package co.lorbemex.android.commons.libs.graffiti.cache

import android.content.Context
import android.graphics.Bitmap
import co.lorbemex.android.commons.libs.graffiti.GraffitiUtil

internal class BitmapDiskCache(
    private val context: Context?,
    private val source: String?,
    private val cacheKey: String?
) : BitmapCache {
    override fun cache(bitmap: Bitmap): Boolean {
        val source = source ?: return false
        val compress = GraffitiUtil.getCompressFormat(source)
        val file = GraffitiUtil.resolveFile(context?.cacheDir, cacheKey, compress)
        // Returns false when the file already exists, so an existing entry is never overwritten.
        // Quality is fixed at 100.
        return !file.exists() && GraffitiUtil.writeFile(bitmap, file, compress, 100)
    }
}
