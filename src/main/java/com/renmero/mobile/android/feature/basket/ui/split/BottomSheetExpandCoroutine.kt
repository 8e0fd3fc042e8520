/*
 * Suspending function value that expands the given BottomSheetState when it runs; it receives a
 * CoroutineScope argument but does not use it.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import androidx.compose.material.BottomSheetState
import kotlinx.coroutines.CoroutineScope

private class BottomSheetExpandCoroutine(private val bottomSheetState: BottomSheetState) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        bottomSheetState.expand()
    }
}
