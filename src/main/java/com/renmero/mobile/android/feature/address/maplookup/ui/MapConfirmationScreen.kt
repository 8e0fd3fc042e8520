/*
 * Shows the confirmation step of the map lookup, taking its view model from Hilt instead of a
 * parameter. The view model's state chooses between a loading screen and the shared add-address
 * confirmation, and its showOnDialog value opens an error dialog. Its action flow triggers the
 * three exits: the submitted address, back to the map, or closing. Field edits and the save go
 * straight to the view model.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.address.map.ui.AddAddressConfirmationScreen
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications

/**
 * The confirmation of the map lookup: the address found for the map's position (or lookup id),
 * with its additional information and name fields, drawn by the add-address flow's confirmation;
 * saving registers the address and hands it on.
 */
@Composable
fun MapConfirmationScreen(
    onAddAddressAutomatically: (DeliveryAddress) -> Unit,
    onBackToMap: () -> Unit,
    onClose: () -> Unit,
) {
    // The view model is scoped to the current ViewModelStoreOwner, so it survives recomposition
    // and configuration changes while that owner lives.
    val viewModel: AddressMapLookupViewModel = hiltViewModel()
    val state by viewModel.state.collectAsStateWithLifecycle()
    val action by viewModel.actions.collectAsStateWithLifecycle()

    // Each new action is handled once; a null or unknown value does nothing.
    LaunchedEffect(action) {
        when (val event = (action as EventState<*>).getContentIfNotHandled()) {
            is LookupAction.Submitted -> onAddAddressAutomatically(event.address)
            LookupAction.Back -> onBackToMap()
            LookupAction.Done -> onClose()
            else -> Unit
        }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        TextButton(onClick = viewModel::onBackClicked) { Text(text = stringResource(ResourceIds.back)) }
        // Copying state.address into a local lets the else branch pass it as non-null after the
        // null check.
        val address = state.address
        when {
            // A missing address or the loading flag shows the loading screen. Otherwise the shared
            // confirmation is drawn with the warning, the map error and the edit modal off, and a
            // null onDismissEditModal keeps its secondary button hidden.
            state.loading || address == null -> LoadingScreen()
            else -> AddAddressConfirmationScreen(
                address = address,
                state = state.fields,
                title = stringResource(R.string.title_address),
                isWarningShown = false,
                isMapErrorShown = false,
                shouldShowEditModal = false,
                saveForm = viewModel::submitAddress,
                updateField = viewModel::updateFieldValue,
                onDismissEditModal = null,
            )
        }
    }
    // Any non-null showOnDialog opens the dialog; both dismissing it and its close button call
    // clearErrorState.
    state.showOnDialog?.let { message ->
        AlertDialog(
            onDismissRequest = viewModel::clearErrorState,
            confirmButton = { TextButton(onClick = viewModel::clearErrorState) { Text(text = stringResource(ResourceIds.close)) } },
            text = { Text(text = message) },
        )
    }
    SaltNotifications(viewModel)
}
