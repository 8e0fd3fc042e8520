/*
 * Shows a modal bottom sheet where the user picks a delivery address. The sheet's content depends
 * on a LoadState of Addresses: nothing while idle, a spinner while loading, an error message, or
 * the address lists with action buttons. The chosen address is held as local Compose state.
 * AddressList updates that state as the user taps, and ActionButtons sends it to the
 * AddressLauncherCallbacks when the user confirms.
 */
package com.renmero.mobile.android.feature.address.ui.bottomsheets.addresslist.delivery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.systemGestureExclusion
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.r
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheet
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheetTitle
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrError
import com.renmero.mobile.android.core.ui.Loading
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.lib.address.domain.model.Addresses
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.ui.launcher.AddressLauncherCallbacks
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroup
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroupItem
import com.renmero.mobile.android.salt.theme.SaltTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DeliveryAddressSelectionBottomSheet(
    loadState: LoadState<Addresses>? = null,
    selectedAddressInit: DeliveryLocation? = null,
    callback: AddressLauncherCallbacks,
) {
    val coroutineScope = rememberCoroutineScope()
    // Keyed on selectedAddressInit, so a new initial value from the caller resets the local
    // choice. Otherwise the user's last tap survives recompositions.
    var selectedAddress by remember(selectedAddressInit) { mutableStateOf(selectedAddressInit) }

    // A null loadState both hides the sheet and, below, renders no content.
    val isVisible = loadState != null

    BottomSheet(
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        isVisible = isVisible,
        title = BottomSheetTitle(text = stringResource(ResourceIds.com_renmero_android_address_feature_picker_title)),
        coroutineScope = coroutineScope,
        onDismissRequest = callback::onDismiss,
        testTag = "address_selection_bottom_sheet_test_tag",
    ) {
        when (val mappedState = loadState ?: LoadState.IdleState) {
            is LoadState.ErrorState -> {
                EmptyOrError(
                    title = stringResource(id = mappedState.error as Int),
                    modifier = Modifier.padding(
                        start = SaltTheme.spacing.base,
                        top = SaltTheme.spacing.verticalPadding,
                        end = SaltTheme.spacing.base,
                        bottom = SaltTheme.spacing.base,
                    ),
                )
            }

            is LoadState.SuccessState -> {
                // Weighted without fill so the scrolling list takes only the height it needs and
                // leaves room for the buttons.
                Column(modifier = Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState())) {
                    val data = mappedState.data
                    val deliverableAddresses = data.deliverable
                    AddressList(
                        selectedAddress = selectedAddress,
                        addresses = deliverableAddresses,
                        onSelected = { selectedAddress = it },
                    )

                    // The undeliverable section is drawn only when at least one such address
                    // exists.
                    if (data.undeliverable.isNotEmpty()) {
                        UndeliverableAddressesListKt.UndeliverableAddressesList(data.undeliverable, r.of(currentComposer), 0)
                    }
                }

                // The confirmed address is the user's choice only if its address string still
                // appears among the deliverable entries. Otherwise it falls back to the first
                // deliverable entry, which matches AddressList's default index 0. For example,
                // choosing B, then reloading with only [A, C], confirms A, and A is also the
                // highlighted radio item. An empty deliverable list gives null.
                ActionButtons(
                    coroutineScope = coroutineScope,
                    selectedAddress = selectedAddress?.takeIf { s -> mappedState.data.deliverable.any { it.deliveryLocationAddress.address == s.deliveryLocationAddress.address } }
                        ?: mappedState.data.deliverable.firstOrNull(),
                    deliveryChannelCallback = callback,
                )
            }

            is LoadState.LoadingState -> {
                Loading(modifier = Modifier.fillMaxWidth().padding(vertical = SaltTheme.spacing.medium))
            }

            is LoadState.IdleState -> Unit
        }
    }
}

@Composable
fun ActionButtons(coroutineScope: CoroutineScope, selectedAddress: DeliveryLocation?, deliveryChannelCallback: AddressLauncherCallbacks) {
    // Excluding system gestures keeps taps near the screen edges on these buttons from being taken
    // as navigation gestures.
    Row(
        modifier = Modifier
            .padding(horizontal = SaltTheme.spacing.base, vertical = SaltTheme.spacing.base)
            .systemGestureExclusion(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SaltButton(
            style = ButtonStyle.Secondary,
            onClick = {
                coroutineScope.launch {
                    deliveryChannelCallback.onCancel()
                }
            },
            modifier = Modifier.weight(1f),
            text = stringResource(id = ResourceIds.com_renmero_android_address_feature_picker_cancel_button),
        )

        Spacer(modifier = Modifier.width(SaltTheme.spacing.verticalPadding))

        SaltButton(
            style = ButtonStyle.Primary,
            onClick = {
                coroutineScope.launch {
                    // With no address to confirm, the tap does nothing and the sheet stays open.
                    if (selectedAddress != null) {
                        deliveryChannelCallback.onLocationSelected(selectedAddress, false, false, false)
                    }
                }
            },
            modifier = Modifier
                .testTag(tag = "address_selection_confirm_address_test_tag")
                .weight(1f),
            text = stringResource(id = ResourceIds.com_renmero_android_address_feature_picker_confirm_button),
        )
    }
}

/**
 * Renders the deliverable addresses as a radio group and reports taps back through onSelected. It
 * does not keep any selection state of its own.
 */
@Composable
fun AddressList(addresses: List<DeliveryLocation>, selectedAddress: DeliveryLocation?, onSelected: (DeliveryLocation) -> Unit) {
    // Stays 0 when nothing matches, so the first item is highlighted by default. This holds when
    // selectedAddress is null and when its address is no longer in the list.
    var selectedIndex = 0
    val items = addresses.mapIndexed { index, address ->
        if (address.deliveryLocationAddress.address == selectedAddress?.deliveryLocationAddress?.address) {
            selectedIndex = index
        }
        SaltRadioGroupItem(
            label = address.deliveryLocationAddress.nickname ?: "",
            additionalText = address.deliveryLocationAddress.deliveryId,
        )
    }
    SaltBox(
        modifier = Modifier.padding(horizontal = SaltTheme.spacing.base),
    ) {
        SaltRadioGroup(
            onSelect = { index -> onSelected(addresses[index]) },
            selectedIndex = selectedIndex,
            label = stringResource(ResourceIds.com_renmero_android_address_feature_picker_title),
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(ResourceIds.com_renmero_android_address_feature_picker_title),
            items = items,
        )
    }
}
