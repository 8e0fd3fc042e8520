/*
 * Returns a suspend coroutine block that recycles the given decoder when run, doing nothing if it
 * is null.
 */
package com.renmero.mobile.android.feature.product.details.ui.components

import android.graphics.BitmapRegionDecoder
import kotlinx.coroutines.CoroutineScope

internal fun recycleDecoderAction(decoderToRecycle: BitmapRegionDecoder?): suspend CoroutineScope.() -> Unit = {
    decoderToRecycle?.recycle()
}
