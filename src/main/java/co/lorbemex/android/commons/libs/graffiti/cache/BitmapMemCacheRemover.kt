/*
 * Acts as a cache that evicts its key from the memory cache. It ignores the bitmap and always
 * returns true.
 */
package co.lorbemex.android.commons.libs.graffiti.cache

import android.graphics.Bitmap

internal class BitmapMemCacheRemover(
    private val cacheKey: String
) : BitmapCache {
    override fun cache(bitmap: Bitmap): Boolean {
        BitmapMemCache.remove(cacheKey)
        return true
    }
}
