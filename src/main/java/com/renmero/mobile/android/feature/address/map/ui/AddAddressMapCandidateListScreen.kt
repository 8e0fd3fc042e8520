/*
 * Shows the geocoded address candidates held by the shared AddressToolbarViewModel as a radio
 * list, and lets the user confirm one. Candidates flow from the shared state into this screen's
 * view model through onCandidatesLoaded, and they come back as candidateListState for rendering.
 * Confirming a candidate without a lookup id stores it in the shared view model and opens address
 * details. Confirming any other candidate goes to viewModel.onAddressTapped instead. The
 * confirmation screen opens only when the view model later emits a GeocodeState.Geocoded event.
 * The toolbar title, back button and button listener are set up through AddressToolbarSideEffect.
 */
package com.renmero.mobile.android.feature.address.map.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.address.map.data.dto.AddressDetailsDto
import com.renmero.mobile.android.feature.address.map.data.dto.Location
import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress
import com.renmero.mobile.android.feature.address.ui.AddressToolbarViewModel
import com.renmero.mobile.android.salt.components.alertbanner.AlertBanner
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.components.button.Button
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroup
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroupItem
import com.renmero.mobile.android.salt.theme.SaltTheme

// Sample candidates, one without and one with a lookup id.
private val previewCandidates = listOf(
    GeocodedAddress(
        "en-GB",
        "Example Street 12, 00000 Sampleton",
        AddressDetailsDto("Example Street", "12", "00000", "Sampleton", null, null, "Spain"),
        Location(44.76f, 20.35f),
        null
    ),
    GeocodedAddress(
        "en-GB",
        "Example Street 12, 00000 Sampleton",
        AddressDetailsDto("Example Street", "12", "00000", "Sampleton", null, null, "Spain"),
        Location(44.76f, 20.35f),
        "123"
    )
)

/**
 * Entry screen composable. The shared view model is owned by the caller and carries the candidates
 * and the chosen address between screens. This screen's own view model comes from Hilt by default.
 */
@Composable
fun AddAddressMapCandidateListScreen(
    sharedViewModel: AddressToolbarViewModel,
    navigateToConfirmation: () -> Unit,
    navigateToAddressDetails: () -> Unit,
    viewModel: AddAddressMapCandidateListViewModel = hiltViewModel()
) {
    // Passes the title and the shared view model's setters. The listener lambda routes toolbar
    // button events into viewModel.trackButton, so this screen's view model receives them.
    AddressToolbarSideEffect(
        stringResource(ResourceIds.address_candidate_list_title),
        {
            sharedViewModel.setListener {
                viewModel.trackButton(it)
            }
        },
        sharedViewModel::setTitle,
        sharedViewModel::setBackButtonVisible,
        sharedViewModel::clearToolbarButtonListener
    )

    // One-shot actions from the view model. The LaunchedEffect below restarts each time a new
    // EventState object arrives.
    val eventState by viewModel.actions.collectAsStateWithLifecycle()
    LaunchedEffect(eventState) {
        // The content is cast to GeocodeState?. When getContentIfNotHandled yields null,
        // handleEvent falls into its null branch and does nothing.
        handleEvent((eventState as EventState<*>).getContentIfNotHandled() as GeocodeState?) { address ->
            sharedViewModel.setSelectedAddress(address)
            navigateToConfirmation()
        }
    }

    // Local list state, which holds the candidates, the selection and whether content or loading
    // is shown.
    val candidateListState by viewModel.state.collectAsStateWithLifecycle()

    val sharedState by sharedViewModel.state.collectAsStateWithLifecycle()
    // Keyed on the candidate list, so it reruns only when the shared list changes. An empty list
    // is skipped, which leaves the view model's current candidates untouched. filterIsInstance
    // drops any entries that are not GeocodedAddress.
    LaunchedEffect(sharedState.candidates) {
        if (sharedState.candidates.isNotEmpty()) {
            viewModel.onCandidatesLoaded(sharedState.candidates.filterIsInstance<GeocodedAddress>())
        }
    }

    // Both branches render the same content composable. They differ only in the loading flag and
    // the selection passed in.
    when (candidateListState.displayState) {
        is CandidateListState.CandidateListPresentation.Content -> {
            AddAddressCandidateListContent(
                isLoading = false,
                candidates = candidateListState.candidates,
                selectedAddress = candidateListState.selectedAddress,
                onCandidateSelected = viewModel::onCandidateSelected,
                onAddressTapped = viewModel::onAddressTapped,
                onConfirmClick = {
                    sharedViewModel.setSelectedAddress(it)
                    navigateToAddressDetails()
                }
            )
        }

        // Loading is matched without "is", so it is a single object. The selection is forced to
        // null here, and the list is replaced by LoadingScreen.
        CandidateListState.CandidateListPresentation.Loading -> {
            AddAddressCandidateListContent(
                isLoading = true,
                candidates = candidateListState.candidates,
                selectedAddress = null,
                onCandidateSelected = viewModel::onCandidateSelected,
                onAddressTapped = viewModel::onAddressTapped,
                onConfirmClick = {
                    sharedViewModel.setSelectedAddress(it)
                    navigateToAddressDetails()
                }
            )
        }
    }
}

/**
 * Maps a geocode event to navigation. A Geocoded event hands its address to the callback, and a
 * null event is ignored.
 */
private fun handleEvent(
    event: GeocodeState?,
    onNavigateToConfirmation: (GeocodedAddress) -> Unit
) {
    when (event) {
        is GeocodeState.Geocoded -> onNavigateToConfirmation(event.address)
        null -> Unit
    }
}

/**
 * Wraps the screen in AppTheme and picks between the spinner and the candidate list. While
 * isLoading is true, none of the callbacks can be triggered.
 */
@Composable
private fun AddAddressCandidateListContent(
    isLoading: Boolean,
    candidates: List<GeocodedAddress>,
    selectedAddress: GeocodedAddress?,
    onCandidateSelected: (GeocodedAddress) -> Unit,
    onAddressTapped: (GeocodedAddress) -> Unit,
    onConfirmClick: (GeocodedAddress) -> Unit
) {
    AppTheme {
        if (isLoading) {
            LoadingScreen()
        } else {
            // onAddressTapped is passed on under the name onMapAddressCandidateConfirmed.
            AddAddressCandidateList(
                candidates = candidates,
                selectedAddress = selectedAddress,
                onCandidateSelected = onCandidateSelected,
                onMapAddressCandidateConfirmed = onAddressTapped,
                onConfirmClick = onConfirmClick
            )
        }
    }
}

@Composable
private fun AddAddressCandidateList(
    candidates: List<GeocodedAddress>,
    selectedAddress: GeocodedAddress?,
    onCandidateSelected: (GeocodedAddress) -> Unit,
    onMapAddressCandidateConfirmed: (GeocodedAddress) -> Unit,
    onConfirmClick: (GeocodedAddress) -> Unit
) {
    // Lays out four lazy items in order: a top spacer, the warning banner or a small spacer, a
    // single item holding the whole radio group, and the confirm button.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(SaltTheme.colors.defaultBackground)
            .padding(horizontal = SaltTheme.spacings.l)
            .testTag("add_address_map_candidate_list_candidate_list")
    ) {
        item {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(SaltTheme.spacings.l)
            )
        }
        item {
            // The warning appears only while the selected candidate has no lookup id. With no
            // selection, the xs spacer keeps the vertical rhythm instead.
            if (selectedAddress != null && selectedAddress.isLookupIdMissing) {
                AlertBanner(
                    title = stringResource(ResourceIds.address_candidate_list_warning),
                    type = AlertBannerType.Warning,
                    state = AlertBannerState.Hidden,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = SaltTheme.spacings.s)
                        .testTag("add_address_map_candidate_list_header_warning")
                )
            } else {
                Spacer(
                    modifier = Modifier
                        .height(SaltTheme.spacings.xs)
                )
            }
        }
        addressCandidateItems(
            candidates = candidates,
            selectedAddress = selectedAddress,
            onCandidateClick = onCandidateSelected
        )
        item {
            Button(
                text = stringResource(ResourceIds.address_candidate_list_confirm),
                style = ButtonStyle.Primary,
                onClick = {
                    // Addresses without a lookup id are confirmed directly, others are checked for deliverability first
                    if (selectedAddress != null) {
                        if (selectedAddress.isLookupIdMissing) {
                            onConfirmClick(selectedAddress)
                        } else {
                            onMapAddressCandidateConfirmed(selectedAddress)
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .testTag("add_address_map_candidate_list_confirm_button")
            )
        }
    }
}

/**
 * Adds one lazy item containing the whole radio group rather than one item per candidate. Because
 * of that, every candidate row is composed together.
 */
private fun LazyListScope.addressCandidateItems(
    candidates: List<GeocodedAddress>,
    selectedAddress: GeocodedAddress?,
    onCandidateClick: (GeocodedAddress) -> Unit
) {
    item {
        // Stays -1 when selectedAddress is null or equals no candidate. The comparison uses ==, so
        // it depends on GeocodedAddress.equals. If several candidates are equal, the last matching
        // index wins. For example, with candidates [A, B, C] and a selection equal to B,
        // selectedIndex ends at 1.
        var selectedIndex = -1
        val radioGroupItems = candidates.mapIndexed { index, candidate ->
            if (candidate == selectedAddress) {
                selectedIndex = index
            }
            // The label string depends on whether the lookup id is missing. additionalText shows
            // the lookupId itself, which is null for the missing case. Test tags are keyed by
            // position, so reordering candidates changes which tag a candidate gets.
            SaltRadioGroupItem(
                label = stringResource(
                    if (candidate.isLookupIdMissing) {
                        ResourceIds.address_candidate_lookup_id_missing
                    } else {
                        ResourceIds.address_candidate_label
                    }
                ),
                additionalText = candidate.lookupId,
                modifier = Modifier.testTag(CandidateItemKeys.INSTANCE.candidateItemKey(index))
            )
        }
        SaltBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = SaltTheme.spacings.m)
        ) {
            // Radio items are built from the same list in the same order, so the selected index
            // maps straight back to candidates[index]. The list is only updated through the view
            // model's onCandidateSelected.
            SaltRadioGroup(
                selectedIndex = selectedIndex,
                items = radioGroupItems,
                onSelect = { index -> onCandidateClick(candidates[index]) },
                label = stringResource(ResourceIds.address_candidate_list_title)
            )
        }
    }
}
