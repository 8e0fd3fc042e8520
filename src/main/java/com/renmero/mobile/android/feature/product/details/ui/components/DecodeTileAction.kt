/*
 * Decodes one rectangle of a large image at full resolution in ARGB_8888 and publishes the bitmap
 * to Compose state on the main thread; any failure is printed and leaves the state unchanged.
 */
package com.renmero.mobile.android.feature.product.details.ui.components

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun decodeTileAction(
    currentDecoder: BitmapRegionDecoder,
    currentRect: Rect,
    tileBitmap: MutableState<Bitmap?>,
) {
    try {
        val opts = BitmapFactory.Options().apply {
            inScaled = false
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        // Decoding runs in the caller's coroutine context, and only the state write switches to
        // Main.
        val bitmap = currentDecoder.decodeRegion(currentRect, opts)
        withContext(Dispatchers.Main) {
            tileBitmap.value = bitmap
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
