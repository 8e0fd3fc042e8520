/*
 * Callback that receives a decoded bitmap on success, or onFailed with no details.
 */
package co.lorbemex.android.commons.libs.graffiti

import android.graphics.Bitmap

interface BitmapListener {

    fun onReady(bitmap: Bitmap)

    fun onFailed()
}
