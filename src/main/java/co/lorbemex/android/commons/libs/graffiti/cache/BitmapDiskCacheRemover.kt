/*
 * Acts as a cache that deletes the disk file a BitmapDiskCache would write for the same source and
 * key. The bitmap itself is ignored.
 */
package co.lorbemex.android.commons.libs.graffiti.cache

import android.content.Context
import android.graphics.Bitmap
import co.lorbemex.android.commons.libs.graffiti.GraffitiUtil

internal class BitmapDiskCacheRemover(
    private val context: Context?,
    private val source: String?,
    private val cacheKey: String?
) : BitmapCache {
    override fun cache(bitmap: Bitmap): Boolean {
        val source = source ?: return false
        val compress = GraffitiUtil.getCompressFormat(source)
        val file = GraffitiUtil.resolveFile(context?.cacheDir, cacheKey, compress)
        // Returns true only when a file was present and was deleted.
        return file.exists() && file.delete()
    }
}
