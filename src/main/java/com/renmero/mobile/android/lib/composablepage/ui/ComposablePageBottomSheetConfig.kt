/*
 * Drives a Material modal bottom sheet, launching its suspending show and hide animations in the
 * given scope.
 */
package com.renmero.mobile.android.lib.composablepage.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ComposablePageBottomSheetConfig(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val componentIdState: MutableState<String>,
) : BottomSheetConfig {

    override fun show(componentId: String) {
        // Updated before launching the animation, so the id is set when the sheet opens.
        componentIdState.value = componentId
        coroutineScope.launch { bottomSheetState.show() }
    }

    @Composable
    override fun isExpanded(): Boolean {
        // Reads targetValue, so this turns true once expansion starts, before the animation ends.
        return bottomSheetState.targetValue == ModalBottomSheetValue.Expanded
    }

    @Composable
    fun isCollapsed(): Boolean {
        // True only when hidden and not animating toward another state.
        return bottomSheetState.currentValue == ModalBottomSheetValue.Hidden &&
                bottomSheetState.targetValue == ModalBottomSheetValue.Hidden
    }

    override fun hide() {
        coroutineScope.launch { bottomSheetState.hide() }
    }
}
