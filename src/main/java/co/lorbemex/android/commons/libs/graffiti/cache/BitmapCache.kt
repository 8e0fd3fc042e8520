/*
 * This is the shared contract for the sinks that Worker hands each finished bitmap to.
 */
package co.lorbemex.android.commons.libs.graffiti.cache

import android.graphics.Bitmap

internal interface BitmapCache {
    fun cache(bitmap: Bitmap): Boolean
}
