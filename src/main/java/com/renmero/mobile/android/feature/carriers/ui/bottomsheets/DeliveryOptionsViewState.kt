/*
 * Holds the sheet's state, the typed additional information (empty by default) and an optional
 * open dropdown per section.
 */
package com.renmero.mobile.android.feature.carriers.ui.bottomsheets

import com.renmero.mobile.android.core.ui.salt.legacy.inputfield.DropdownInputViewState

data class DeliveryOptionsViewState(
    val bottomSheetState: DeliveryOptionsBottomSheetViewState,
    val additionalInformation: String = "",
    val dropdownSelectorState: Pair<DeliveryOptionSection, DropdownInputViewState>? = null,
)
