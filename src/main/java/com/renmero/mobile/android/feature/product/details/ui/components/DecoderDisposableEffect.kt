/*
 * Tears down region-decoder state when its effect is disposed: the shared decoder and tile list
 * are cleared at once, and the old decoder is recycled on the IO dispatcher.
 */
package com.renmero.mobile.android.feature.product.details.ui.components

import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class DecoderDisposableEffect(
    private val scope: CoroutineScope,
    private val regionDecoder: MutableState<BitmapRegionDecoder?>,
    private val tileRects: MutableState<List<Rect>>,
) : DisposableEffectResult {
    override fun dispose() {
        // The old decoder is captured before the state is nulled, so readers lose access to it
        // first and the recycle still reaches it.
        val oldDecoder = regionDecoder.value
        regionDecoder.value = null
        tileRects.value = emptyList()
        scope.launch(Dispatchers.IO) {
            oldDecoder?.recycle()
        }
    }
}
