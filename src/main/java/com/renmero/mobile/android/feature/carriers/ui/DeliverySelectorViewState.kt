package com.renmero.mobile.android.feature.carriers.ui

import com.renmero.mobile.android.core.ui.bottomsheet.sheetmodels.OptionSelectionBottomSheetModel
import com.renmero.mobile.android.feature.carriers.ui.components.model.DeliveryOptionViewState

/**
 * The selector row (rows), every option (options), whether more options than the row holds exist,
 * the selected option's id, the mode, the row's column count and the options as bottom sheet rows.
 */
data class DeliverySelectorViewState(
    val rows: List<DeliveryOptionViewState>,
    val options: List<DeliveryOptionViewState>,
    val showMore: Boolean,
    val selectedId: String,
    val selectorMode: SelectorDisplayMode,
    val columnsCount: Int,
    val bottomSheetOptions: List<OptionSelectionBottomSheetModel>,
)
