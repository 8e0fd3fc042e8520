/*
 * Keeps decoded bitmaps in one process-wide LruCache that all instances share, keyed by string.
 * Each instance stores under its own key, and the companion reads, removes or clears entries under
 * a read-write lock.
 */
package co.lorbemex.android.commons.libs.graffiti.cache

import android.graphics.Bitmap
import android.util.LruCache
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

internal class BitmapMemCache(
    private val cacheKey: String
) : BitmapCache {

    override fun cache(bitmap: Bitmap):Boolean {
        lock.write { LRU_CACHE.put(cacheKey, bitmap) }
        return true
    }

    companion object {

        private val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        /**
         * Sizes are counted in KiB: a 256 MiB heap gives 262144 KiB, so the cache holds 32768 KiB.
         */
        private val cacheSize = maxMemory / 8
        private val LRU_CACHE: LruCache<String, Bitmap> =
            object : LruCache<String, Bitmap>(cacheSize) {
                override fun sizeOf(key: String, bitmap: Bitmap): Int {
                    // A 1000x1000 ARGB_8888 bitmap is 4000000 bytes, which counts as 3906 here.
                    return bitmap.byteCount / 1024
                }
            }
        private val lock = ReentrantReadWriteLock()

        fun remove(cacheKey: String): Bitmap? {
            lock.write { return LRU_CACHE.remove(cacheKey) }
        }

        fun clear() {
            lock.write { LRU_CACHE.evictAll() }
        }

        fun getCache(cacheKey: String): Bitmap? {
            lock.read { return LRU_CACHE.get(cacheKey) }
        }
    }
}
