/*
 * Shows SlotChangeBottomSheet with a sheet state remembered as already expanded, so its content is
 * visible at once, with no-op cancel and confirm handlers.
 */
package com.renmero.mobile.android.feature.slot.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SlotChangeSheetPreview() {
    SlotChangeBottomSheet(
        state = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded),
        cancelOnClick = {},
        confirmOnClick = {},
    )
}
