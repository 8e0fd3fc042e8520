package co.lorbemex.android.commons.libs.graffiti.loader

import android.content.Context
import co.lorbemex.android.commons.libs.graffiti.GraffitiUtil
import java.io.File

/**
 * The file that BitmapDiskCache wrote for this source and cache key, when it exists.
 */
internal class DiskCacheLoader(
    private val context: Context?,
    private val source: String?,
    private val cacheKey: String?
) : ImageLoader {
    override fun load(): File? {
        val source = source ?: return null
        val compress = GraffitiUtil.getCompressFormat(source)
        val file = GraffitiUtil.resolveFile(context?.cacheDir, cacheKey, compress)
        return if (file.exists()) file else null
    }
}
