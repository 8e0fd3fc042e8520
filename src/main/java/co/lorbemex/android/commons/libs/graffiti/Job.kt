/*
 * Holds one request's steps as filled in by Graffiti: loaders and caches kept in the order added,
 * plus the key, decoder, radius and final callback.
 */
package co.lorbemex.android.commons.libs.graffiti

import co.lorbemex.android.commons.libs.graffiti.cache.BitmapCache
import co.lorbemex.android.commons.libs.graffiti.decoder.BitmapDecoder
import co.lorbemex.android.commons.libs.graffiti.loader.ImageLoader

internal class Job {

    /**
     * Both lists grow with each call, so calling loader or cache twice adds a duplicate rather
     * than replacing the entry.
     */
    val imageLoaders = arrayListOf<ImageLoader>()
    val bitmapCaches = arrayListOf<BitmapCache>()
    var cacheKey: String? = null
        private set
    var decoder: BitmapDecoder? = null
        private set
    var callback: BitmapListener? = null
        private set
    var radius: Int = 0
        private set

    fun cache(bitmapCache: BitmapCache) = apply { bitmapCaches.add(bitmapCache) }

    fun cacheKey(cacheKey: String) = apply { this.cacheKey = cacheKey }

    fun decoder(decoder: BitmapDecoder) = apply { this.decoder = decoder }

    fun done(listener: BitmapListener) = apply { this.callback = listener }

    fun loader(imageLoader: ImageLoader) = apply { imageLoaders.add(imageLoader) }

    fun radius(radius: Int) = apply { this.radius = radius }
}
