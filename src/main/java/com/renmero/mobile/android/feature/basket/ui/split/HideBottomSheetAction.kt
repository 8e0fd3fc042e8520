/*
 * Hides a ModalBottomSheetState from a plain no-argument callback.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HideBottomSheetAction(
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        // hide() is a suspending call, so it runs in a new coroutine in the given scope and invoke
        // returns at once.
        scope.launch { state.hide() }
    }
}
