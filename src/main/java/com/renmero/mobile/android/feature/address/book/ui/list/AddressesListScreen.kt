/*
 * Renders the address book list screen from view model state and routes one-off view model events
 * to navigation. AddressesListScreen collects state and events, forwards each pending event with
 * both launchers and the fragment to addressListNavigation, and passes view model callbacks down.
 * AddressesListContent shows an error screen for the Error state and otherwise shows the address
 * list.
 */
package com.renmero.mobile.android.feature.address.book.ui.list

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
fun AddressesListScreen(
    viewModel: AddressListViewModel = viewModel(),
    addAddressOrCheckInPolygonLauncher: ActivityResultLauncher<Intent>,
    orderSummaryLauncher: ActivityResultLauncher<Intent>,
    requireChooseAddressFragmentController: () -> Fragment,
) {
    OspThemeContent {
        // Both flows are collected with the lifecycle-aware collector, so collection pauses while
        // the lifecycle owner is below STARTED.
        val state by viewModel.state.collectAsStateWithLifecycle()
        val eventState by viewModel.events.collectAsStateWithLifecycle()
        // Fires on every resume, not only the first, so coming back to this screen tracks another
        // page view.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            viewModel.trackPageView()
        }

        // Only a non-null result is handed to navigation, and the fragment lambda is invoked at
        // that point, so it must be callable during composition.
        eventState.getContentIfNotHandled()?.let { event ->
            viewModel.addressListNavigation.handleAction(
                event,
                requireChooseAddressFragmentController(),
                addAddressOrCheckInPolygonLauncher,
                orderSummaryLauncher,
            )
        }

        // The add-address button runs the view model's address limit check instead of opening the
        // add flow directly.
        AddressesListContent(
            screenState = state,
            onAddAddressClick = viewModel::onAddressLimitCheck,
            onAddressClick = viewModel::onEditAddress,
            onContentBlockClick = viewModel::onContentBlockClicked,
        )
    }
}

@Composable
internal fun AddressesListContent(
    screenState: AddressListViewScreenState,
    onAddAddressClick: () -> Unit,
    onAddressClick: (address: DeliveryAddress) -> Unit,
    onContentBlockClick: () -> Unit,
) {
    if (screenState.state is AddressListState.Error) {
        val errorText = stringResource(id = R.string.addresses_error_label)
        EmptyOrErrorScreen(
            modifier =
                Modifier
                    .padding(
                        horizontal = SaltTheme.spacing.pageMargins,
                        vertical = SaltTheme.spacing.spacing4x,
                    ),
            title = errorText,
        )
    } else {
        // Only Loaded supplies addresses, and Error was handled above. Loading or any other state
        // gives an empty list; for example, Loading renders no rows with the loading flag true.
        val addresses = (screenState.state as? AddressListState.Loaded)?.addresses.orEmpty()
        AddressesList.composeAddresses(
            addresses,
            screenState.contentBlockUiModel,
            screenState.state is AddressListState.Loading,
            onAddressClick,
            onAddAddressClick,
            onContentBlockClick,
            r.of(currentComposer), 0, 0,
        )
    }
}
