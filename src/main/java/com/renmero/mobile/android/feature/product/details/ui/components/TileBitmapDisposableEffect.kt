/*
 * Drops the state's reference to the decoded tile bitmap when its effect is disposed.
 */
package com.renmero.mobile.android.feature.product.details.ui.components

import android.graphics.Bitmap
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

private class TileBitmapDisposableEffect(
    private val tileBitmap: MutableState<Bitmap?>,
) : DisposableEffectResult {
    override fun dispose() {
        tileBitmap.value = null
    }
}
