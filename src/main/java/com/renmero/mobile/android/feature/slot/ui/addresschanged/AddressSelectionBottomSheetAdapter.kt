package com.renmero.mobile.android.feature.slot.ui.addresschanged

import androidx.compose.runtime.Composable
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.core.util.archcomponents.Resource
import com.renmero.mobile.android.feature.addresslist.delivery.DeliveryAddressListCallback
import com.renmero.mobile.android.lib.address.domain.model.Addresses
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.ui.launcher.AddressLauncherCallbacks

/**
 * The address selection sheet as the carrier book-slot screen calls it, over the built [AddressSelectionBottomSheet]:
 * [addresses] is the picker's loaded addresses (the deliverable ones first), [deliveryLocation] the one selected, and
 * the picker's [viewModel] gets the sheet's actions: a confirmed address is selected, the secondary action cancels
 * (and adds an address), and a dismissal dismisses.
 */
@Composable
internal fun addressSelectionBottomSheet(
    addresses: LoadState<*>?,
    deliveryLocation: DeliveryLocation?,
    viewModel: AddressLauncherCallbacks,
) {
    AddressSelectionBottomSheet(
        resource = when (addresses) {
            is LoadState.SuccessState -> (addresses.data as Addresses).let { Resource.Success(it.deliverable + it.undeliverable) }
            is LoadState.ErrorState -> Resource.Error(addresses.error)
            LoadState.LoadingState -> Resource.Loading
            else -> null
        },
        initialSelectedAddress = deliveryLocation,
        deliveryChannelCallback = object : DeliveryAddressListCallback {
            override fun onDeliveryLocationSelected(location: DeliveryLocation, isAddressMatchedWithDefaultDDID: Boolean, initialCall: Boolean) =
                viewModel.onLocationSelected(location, isAddressMatchedWithDefaultDDID, initialCall, false)

            override fun onSecondaryActionClicked() = viewModel.onCancel()

            override fun onDismissed() = viewModel.onDismiss()
        },
    )
}
