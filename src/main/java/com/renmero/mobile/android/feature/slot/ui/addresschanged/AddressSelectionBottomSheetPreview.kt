/*
 * Previews the address selection sheet with its location list in three Resource states: success
 * with four entries, loading, error holding a string resource, and success with ten entries. Every
 * preview passes no current location and a callback object whose four handlers have empty bodies,
 * so taps in the preview trigger nothing. The four functions are independent and share no state.
 */
package com.renmero.mobile.android.feature.slot.ui.addresschanged

import androidx.compose.runtime.Composable
import com.renmero.mobile.android.core.util.archcomponents.Resource
import com.renmero.mobile.android.feature.addresslist.delivery.DeliveryAddressListCallback
import com.renmero.mobile.android.feature.slot.R
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation

@PartialPreview
@Composable
private fun bottomSheetPreview() {
    // Baseline case: Success wraps the result of sampleLocations(4), and no location is marked as
    // the current one.
    addressSelectionBottomSheet(
        deliveryLocations = Resource.Success(sampleLocations(4)),
        deliveryLocation = null,
        deliveryAddressListCallback = object : DeliveryAddressListCallback {
            // The empty bodies only satisfy the DeliveryAddressListCallback interface, so the
            // isAddressMatchedWithDefaultDDID and initialCall flags are never read here.
            override fun onDeliveryLocationSelected(
                location: DeliveryLocation,
                isAddressMatchedWithDefaultDDID: Boolean,
                initialCall: Boolean
            ) {}

            override fun onAddAddressClick() {}

            override fun onManageAddressesClick() {}

            override fun onCloseClick() {}
        }
    )
}

@PartialPreview
@Composable
private fun bottomSheetLoadingPreview() {
    addressSelectionBottomSheet(
        deliveryLocations = Resource.Loading,
        deliveryLocation = null,
        deliveryAddressListCallback = object : DeliveryAddressListCallback {
            override fun onDeliveryLocationSelected(
                location: DeliveryLocation,
                isAddressMatchedWithDefaultDDID: Boolean,
                initialCall: Boolean
            ) {}

            override fun onAddAddressClick() {}

            override fun onManageAddressesClick() {}

            override fun onCloseClick() {}
        }
    )
}

@PartialPreview
@Composable
private fun bottomSheetErrorPreview() {
    addressSelectionBottomSheet(
        deliveryLocations = Resource.Error(R.string.address_selection_error),
        deliveryLocation = null,
        deliveryAddressListCallback = object : DeliveryAddressListCallback {
            override fun onDeliveryLocationSelected(
                location: DeliveryLocation,
                isAddressMatchedWithDefaultDDID: Boolean,
                initialCall: Boolean
            ) {}

            override fun onAddAddressClick() {}

            override fun onManageAddressesClick() {}

            override fun onCloseClick() {}
        }
    )
}

@PartialPreview
@Composable
private fun bottomSheetLargePreview() {
    addressSelectionBottomSheet(
        deliveryLocations = Resource.Success(sampleLocations(10)),
        deliveryLocation = null,
        deliveryAddressListCallback = object : DeliveryAddressListCallback {
            override fun onDeliveryLocationSelected(
                location: DeliveryLocation,
                isAddressMatchedWithDefaultDDID: Boolean,
                initialCall: Boolean
            ) {}

            override fun onAddAddressClick() {}

            override fun onManageAddressesClick() {}

            override fun onCloseClick() {}
        }
    )
}
