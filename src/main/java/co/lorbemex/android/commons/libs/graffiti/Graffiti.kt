/*
 * Builds an image request through chained setters and hands it to a background Worker as a Job. A
 * chain starts at with(), sets a path or Uri plus options, and ends with into() or get(). Both of
 * these go through enqueue, which answers from the memory cache when it can. Otherwise it builds a
 * Job with loaders, a decoder, two cache steps and a callback. State set on an instance carries
 * into every later into() or get() on it.
 */
package co.lorbemex.android.commons.libs.graffiti

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import co.lorbemex.android.commons.libs.graffiti.cache.BitmapCache
import co.lorbemex.android.commons.libs.graffiti.cache.BitmapDiskCache
import co.lorbemex.android.commons.libs.graffiti.cache.BitmapDiskCacheRemover
import co.lorbemex.android.commons.libs.graffiti.cache.BitmapMemCache
import co.lorbemex.android.commons.libs.graffiti.cache.BitmapMemCacheRemover
import co.lorbemex.android.commons.libs.graffiti.decoder.BitmapDecoder
import co.lorbemex.android.commons.libs.graffiti.decoder.DecodeOptions
import co.lorbemex.android.commons.libs.graffiti.loader.DiskCacheLoader
import co.lorbemex.android.commons.libs.graffiti.loader.FileLoader
import co.lorbemex.android.commons.libs.graffiti.loader.ImageLoader
import co.lorbemex.android.commons.libs.graffiti.loader.UriLoader
import co.lorbemex.android.commons.libs.graffiti.loader.UrlLoader
import co.lorbemex.android.commons.libs.graffiti.misc.GraffitiChaining
import co.lorbemex.android.commons.libs.graffiti.misc.GraffitiSource

internal open class Graffiti private constructor(
    private val context: Context?
) : GraffitiSource, GraffitiChaining {

    private val resources: Resources? = context?.resources
    private val decodeOptions: DecodeOptions = DecodeOptions()
    private var listener: BitmapListener? = null

    private var fallbackResId = 0
    private var radius = 0
    private var source: String? = null
    private var sourceUri: Uri? = null
    private var useDiskCache = true
    private var useMemCache = true

    /**
     * Leaves context and resources null. BrokenGraffiti uses this constructor and overrides every
     * request method.
     */
    constructor() : this(null)

    override fun fallback(resId: Int): GraffitiChaining {
        fallbackResId = resId
        return this
    }

    override fun from(path: String?): GraffitiChaining {
        source = path
        return this
    }

    override fun radius(radius: Int): GraffitiChaining {
        this.radius = radius
        return this
    }

    override fun into(imageView: ImageView) {
        enqueue(ImageViewBitmapSetter(imageView))
    }

    override fun get(listener: BitmapListener) {
        enqueue(listener)
    }

    override fun memCache(use: Boolean): GraffitiChaining {
        this.useMemCache = use
        return this
    }

    override fun diskCache(use: Boolean): GraffitiChaining {
        this.useDiskCache = use
        return this
    }

    override fun listener(listener: BitmapListener?): GraffitiChaining {
        this.listener = listener
        return this
    }

    override fun resize(width: Int, height: Int): GraffitiChaining {
        decodeOptions.setResize(width, height)
        return this
    }

    private fun enqueue(doneListener: BitmapListener) {
        // The key depends on the source and the resize size, so the same image at another size is
        // cached separately.
        val cacheKey = getCacheKey()
        // Memory Cache
        BitmapMemCache.getCache(cacheKey)?.also {
            // A memory hit calls listener, then doneListener, right away on the calling thread,
            // and skips the Job entirely.
            val callback = BitmapListenerCaller(listOf(listener, doneListener).filterNotNull())
            callback.onReady(it)
            return
        }

        // With neither a Uri nor a path, no loader exists and the request ends silently, without
        // any onFailed call.
        val loader = getImageLoader(cacheKey) ?: return

        // Disabled caches are replaced by Remover variants rather than left out, so the Job always
        // gets two cache steps.
        val bitmapCacheOnMem = getMemCache(cacheKey)
        val bitmapCacheOnDisk = getDiskCache(cacheKey)

        // The disk-cache loader is added before the source loader, so the Job's list holds the
        // cached copy first.
        Job()
            .cacheKey(cacheKey)
            .loader(DiskCacheLoader(context, source, cacheKey))
            .loader(loader)
            .decoder(BitmapDecoder(decodeOptions))
            .cache(bitmapCacheOnMem)
            .cache(bitmapCacheOnDisk)
            .radius(radius)
            .done(BitmapListenerCaller(listOf(listener, doneListener).filterNotNull()))
            .also(Worker::enqueue)
    }

    private fun getCacheKey(): String {
        val width = decodeOptions.resizeWidth
        val height = decodeOptions.resizeHeight
        // A path takes precedence over a Uri. With neither set, the null Uri's toString gives
        // "null", which is then hashed.
        val key = source ?: sourceUri.toString()
        // Size goes into the key only when both dimensions are positive. For example, resize(200,
        // 0) uses the plain path key.
        return if (height > 0 && width > 0) GraffitiUtil.getCacheKey(key, width, height)
        else GraffitiUtil.getCacheKey(key)
    }

    private fun getDiskCache(cacheKey: String): BitmapCache =
        if (useDiskCache) BitmapDiskCache(context, source, cacheKey) else
            BitmapDiskCacheRemover(context, source, cacheKey)

    private fun getImageLoader(cacheKey: String): ImageLoader? =
        sourceUri?.let { UriLoader(context, it, cacheKey) } ?: when {
            source?.startsWith("http") == true -> UrlLoader(context, source, cacheKey)
            // source is a mutable property, so it cannot be smart-cast and needs !! even after the
            // null check.
            source != null -> FileLoader(source!!)
            else -> null
        }

    private fun getMemCache(cacheKey: String): BitmapCache =
        if (useMemCache) BitmapMemCache(cacheKey) else BitmapMemCacheRemover(cacheKey)

    override fun from(uri: Uri?): GraffitiChaining {
        sourceUri = uri
        return this
    }

    inner class ImageViewBitmapSetter(
        private val imageView: ImageView
    ) : BitmapListener {

        override fun onFailed() {
            // The fallback drawable is set only when a resource id was given; otherwise the view
            // keeps its current image.
            if (fallbackResId != 0 && resources != null && context != null) {
                imageView.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, fallbackResId, context.theme)
                )
            }
        }

        override fun onReady(bitmap: Bitmap) {
            imageView.setImageBitmap(bitmap)
        }
    }

    class BitmapListenerCaller(
        private val listeners: List<BitmapListener>
    ) : BitmapListener {

        override fun onReady(bitmap: Bitmap) {
            // Forwards each callback to every listener in list order, so the chained listener runs
            // before the into or get target.
            listeners.forEach { it.onReady(bitmap) }
        }

        override fun onFailed() {
            listeners.forEach { it.onFailed() }
        }
    }

    companion object {
        @JvmStatic
        fun with(context: Context?): GraffitiSource {
            // A null context yields BrokenGraffiti, whose calls do nothing.
            return if (context != null) Graffiti(context) else BrokenGraffiti()
        }
    }
}
