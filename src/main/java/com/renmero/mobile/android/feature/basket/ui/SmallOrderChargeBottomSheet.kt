@file:JvmName("SmallOrderChargeBottomSheetComposable")

package com.renmero.mobile.android.feature.basket.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState

/**
 * The Kotlin entry of SmallOrderChargeBottomSheetKt.SmallOrderChargeBottomSheet (compiled form):
 * the small order charge sheet, closed through [dismiss], its learn-more button opening the URL
 * through [onLearnMoreClick].
 */
@Composable
fun SmallOrderChargeBottomSheet(
    sheetState: SheetState,
    dismiss: () -> Unit,
    state: SmallOrderChargeBottomSheetState,
    onLearnMoreClick: (String) -> Unit,
) {
    SmallOrderChargeBottomSheetKt.SmallOrderChargeBottomSheet(sheetState, state, dismiss, onLearnMoreClick, currentComposer, 0)
}
