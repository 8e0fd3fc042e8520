package com.renmero.mobile.android.core.ui.bottomsheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.bottomsheet.sheetmodels.OptionSelectionBottomSheetModel

/**
 * The option selection sheet as the carrier book-slot screen calls it: its visibility follows the caller's
 * [sheetState] (shown while it is not, or is not going, hidden), and it shows [items] in the built
 * [OptionSelectionSheet] with the carrier selection title and button, as the carriers' common composables do.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun optionSelectionBottomSheet(
    items: List<OptionSelectionBottomSheetModel>,
    sheetState: ModalBottomSheetState,
    dismiss: () -> Unit,
    optionSelectedListener: (Int) -> Unit,
    selectedIndexState: Int,
) {
    OptionSelectionSheet(
        options = items,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        onDismiss = dismiss,
        onOptionSelected = optionSelectedListener,
        title = stringResource(ResourceIds.carrierSelectionTitle),
        buttonText = stringResource(ResourceIds.carrierSelectionButton),
        selectedIndex = selectedIndexState,
        showSheet = sheetState.targetValue != ModalBottomSheetValue.Hidden,
    )
}
