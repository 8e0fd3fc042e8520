/*
 * Immutable UI state for the delivery options bottom sheet: the destination and optional region it
 * concerns, a loading flag, the free-text field, up to three optional dropdowns and an optional
 * disclaimer.
 */
package com.renmero.mobile.android.feature.carriers.ui.bottomsheets

import com.renmero.mobile.android.core.ui.salt.legacy.inputfield.DropdownInputViewState
import com.renmero.mobile.android.core.ui.salt.legacy.inputfield.OutlinedInputViewState

data class DeliveryOptionsBottomSheetViewState(
    val isLoading: Boolean = false,
    val deliveryDestinationId: String,
    val regionId: String?,
    val additionalInformation: OutlinedInputViewState,
    val dropOffOptions: DropdownInputViewState? = null,
    val entryInstructions: DropdownInputViewState? = null,
    val deliveryAssets: DropdownInputViewState? = null,
    val disclaimer: String? = null,
    val bottomSheetTitle: String,
)
