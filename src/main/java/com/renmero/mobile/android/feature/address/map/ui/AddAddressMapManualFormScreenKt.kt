/*
 * Renders the manual address form and passes its view-model events on to the shared toolbar view
 * model and the navigation callbacks. The form view model exposes two flows. The actions flow
 * carries one-shot events holding geocoding results. The state flow chooses between a loading
 * screen, an error screen and the submittable form, with an optional error dialog as well. A
 * candidate result puts either one matched address or the whole candidate list on the toolbar view
 * model, and only then calls the matching callback.
 */
package com.renmero.mobile.android.feature.address.map.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.ui.SubmittableFormScreen
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress
import com.renmero.mobile.android.feature.address.ui.AddressToolbarViewModel

@Composable
fun AddAddressMapManualFormScreen(
    toolbarViewModel: AddressToolbarViewModel,
    isManualInputVisible: Boolean,
    onAddressFound: () -> Unit,
    onCandidatesFound: () -> Unit,
    viewModel: AddAddressMapViewModel2 = hiltViewModel(),
) {
    // Toolbar button clicks go to viewModel.trackButtonClick, and the clearing function is handed
    // over together with the setters for the side effect to use.
    AddressToolbarSideEffect(
        stringResource(ResourceIds.add_address_map_manual_form_title),
        { toolbarViewModel.setToolbarButtonListener { action -> viewModel.trackButtonClick(action) } },
        toolbarViewModel::setTitle,
        toolbarViewModel::setBackButtonVisible,
        toolbarViewModel::clearToolbarButtonListener,
    )
    val addressResultEvent by viewModel.actions.collectAsStateWithLifecycle()
    // The action is cast to EventState and read through getContentIfNotHandled, and any content
    // that is not an AddressMapManualFormEvent, null included, leaves nothing to do.
    when (val addressResult = (addressResultEvent as EventState<*>).getContentIfNotHandled()) {
        is AddressMapManualFormEvent -> handleAddressResult(
            addressResult,
            isManualInputVisible,
            { address -> selectAddress(toolbarViewModel, onAddressFound, address) },
            { addresses ->
                toolbarViewModel.setCandidates(addresses)
                // The candidates are stored on the toolbar view model before the callback, so
                // whatever the callback triggers finds them already set.
                onCandidatesFound()
            },
            viewModel::showErrorMessage,
        )
        else -> Unit
    }
    val formState by viewModel.state.collectAsStateWithLifecycle()
    Column {
        // Loading outranks error, and error outranks the form, so a state with both loading and
        // error set shows only the loading screen.
        if (formState.loading) {
            LoadingScreen()
        } else if (formState.error != null) {
            EmptyOrErrorScreen(
                formState.error!!,
                Modifier.testTag("add_address_map_manual_form_error_screen"),
                onButtonClick = { viewModel.loadAddressForm() },
            )
        } else {
            SubmittableFormScreen(
                Modifier.testTag("add_address_map_manual_form_input_form"),
                formState.form,
                stringResource(ResourceIds.add_address_map_manual_form_submit),
                { key, value -> viewModel.updateField(key, value) },
                { values -> viewModel.submitAddress(values) },
                {},
            )
        }
        // The dialog comes after the branch inside the Column, so it appears alongside whichever
        // of the three screens is showing, with clearMessage passed as its callback.
        formState.showOnDialog?.let { message ->
            AddAddressErrorDialog(
                message,
                viewModel::clearMessage,
                Modifier.testTag("add_address_map_manual_form_error_dialog"),
            )
        }
    }
}

/**
 * As with the candidates, the address is set on toolbarViewModel before onAddressFound runs.
 */
private fun selectAddress(toolbarViewModel: AddressToolbarViewModel, onAddressFound: () -> Unit, address: GeocodedAddress) {
    toolbarViewModel.setAddress(address)
    onAddressFound()
}

// With manual input visible the first exact match is picked, otherwise all candidates are handed over.
private fun handleAddressResult(
    result: AddressMapManualFormEvent,
    isManualInputVisible: Boolean,
    onAddressFound: (GeocodedAddress) -> Unit,
    onCandidatesFound: (List<GeocodedAddress>) -> Unit,
    onAddressNotFound: () -> Unit,
): Unit = when (result) {
    is AddressMapManualFormEvent.CandidateAddressListFound -> {
        if (!isManualInputVisible) {
            onCandidatesFound(result.candidates)
        } else {
            // Candidates whose isLookupIdMissing is true are skipped, so [A missing, B present, C
            // present] picks B. An empty list, or one where every lookup id is missing, goes to
            // onAddressNotFound, which is showErrorMessage here.
            val address = result.candidates.firstOrNull { !it.isLookupIdMissing }
            if (address != null) {
                onAddressFound(address)
            } else {
                onAddressNotFound()
            }
        }
    }
}
