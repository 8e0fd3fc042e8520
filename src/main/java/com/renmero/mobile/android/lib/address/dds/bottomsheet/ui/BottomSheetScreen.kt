package com.renmero.mobile.android.lib.address.dds.bottomsheet.ui

import androidx.compose.runtime.Composable

/**
 * The delivery destination selector sheet, opened for the action and trigger in data. It reports
 * a close through onSheetClosed and a confirmed action through onPropositionSelected.
 */
interface BottomSheetScreen {
    @Composable
    fun render(
        data: BottomSheetState.ShowSheet,
        onSheetClosed: () -> Unit,
        onPropositionSelected: (BottomSheetState.Action) -> Unit,
    )
}
