/*
 * Returns a suspend block that, when run, recycles the decoder the state currently holds, then
 * stores the new decoder and its tile rectangles in the shared states.
 */
package com.renmero.mobile.android.feature.product.details.ui.components

import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.CoroutineScope

internal fun replaceRegionDecoderAction(
    decoder: BitmapRegionDecoder,
    rects: List<Rect>,
    regionDecoder: MutableState<BitmapRegionDecoder?>,
    tileRects: MutableState<List<Rect>>,
): suspend CoroutineScope.() -> Unit = {
    val previous by regionDecoder
    previous?.recycle()
    regionDecoder.value = decoder
    tileRects.value = rects
}
