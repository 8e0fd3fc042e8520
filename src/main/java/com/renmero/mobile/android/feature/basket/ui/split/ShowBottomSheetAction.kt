/*
 * Shows a ModalBottomSheetState from a plain no-argument callback.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowBottomSheetAction(
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        // show() is a suspending call, so it is launched in the given scope and invoke does not
        // wait for it to finish.
        scope.launch { state.show() }
    }
}
