@file:JvmName("AddAddressConfirmationScreenComposable")

package com.renmero.mobile.android.feature.address.map.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import com.renmero.mobile.android.core.ui.SelectionState
import com.renmero.mobile.android.feature.address.map.domain.model.IGeocodedAddress

/**
 * The Kotlin entry of AddAddressConfirmationScreenKt.AddAddressConfirmationScreen (compiled form): the address summary,
 * an optional warning, the form fields and, when [onDismissEditModal] is set, the secondary button.
 */
@Composable
fun AddAddressConfirmationScreen(
    address: IGeocodedAddress,
    state: List<SelectionState>,
    title: String,
    isWarningShown: Boolean,
    isMapErrorShown: Boolean,
    shouldShowEditModal: Boolean,
    saveForm: (Map<String, String>) -> Unit,
    updateField: (String, String) -> Unit,
    onDismissEditModal: (() -> Unit)?,
) {
    AddAddressConfirmationScreenKt.AddAddressConfirmationScreen(
        address, state, title, isWarningShown, isMapErrorShown, shouldShowEditModal, saveForm, updateField,
        onDismissEditModal, r.of(currentComposer), 0,
    )
}
