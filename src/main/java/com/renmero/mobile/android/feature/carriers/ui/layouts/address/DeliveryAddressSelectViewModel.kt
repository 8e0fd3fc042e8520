/*
 * Backs the home-delivery address picker. setLayoutData stores two caller callbacks and fills the
 * state with addresses grouped by availability, their count, the selection and a visible flag.
 * Choosing a location forwards it, flags an address not deliverable in the current region, then
 * dismisses. Dismissal hides the picker and reports HOME_DELIVERY to the caller. Adding an address
 * picks a search flow or the address list by comparing the configured limit with the stored count.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.address

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.feature.addresslist.delivery.DeliveryAddressEvent
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.address.domain.analytics.DeliverySelectorPageViewReporter
import com.renmero.mobile.android.lib.address.domain.model.AvailabilityPartitioner
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.ui.addresslist.DeliveryAddressListViewState
import com.renmero.mobile.android.lib.address.ui.launcher.AddressLauncherCallbacks
import com.renmero.mobile.android.lib.config.model.ConfigModel

@HiltViewModel
internal class DeliveryAddressSelectViewModel @Inject constructor(
    private val config: ConfigModel,
    private val deliverySelectorPageViewReporter: DeliverySelectorPageViewReporter,
    private val getAddressFlowUseCase: AddressSupplier,
) : BaseViewModel<DeliveryAddressListViewState>(DeliveryAddressListViewState()),
    AddressLauncherCallbacks {

    /**
     * Both callbacks are null until setLayoutData runs, and calls made before then do nothing.
     */
    private var onAddressSelected: ((DeliveryLocation) -> Unit)? = null
    private var onDismiss: ((DeliveryMethod) -> Unit)? = null

    fun onAddNewAddressClicked() {
        // Searching is offered only while the limit exceeds the count. For example, a limit of 10
        // with 9 addresses searches, and with 10 addresses it posts AddressList.
        val addressEvent = if (config.addressLimit > state.value.currentAddressListSize) {
            val addressFlow = getAddressFlowUseCase()
            when (addressFlow) {
                // UK_POSTCODE and INTERNATIONAL share the postcode search; any other flow is
                // passed into AddressSearch.
                AddressFlow.UK_POSTCODE, AddressFlow.INTERNATIONAL -> DeliveryAddressEvent.PostcodeSearch
                else -> DeliveryAddressEvent.AddressSearch(addressFlow)
            }
        } else {
            DeliveryAddressEvent.AddressList
        }

        postAction(addressEvent)
    }

    fun setLayoutData(data: DeliveryAddressSelectLayoutData) {
        onAddressSelected = data.onAddressSelected
        onDismiss = data.onDismiss
        updateState {
            // The count is taken from the unpartitioned list, and it is what
            // onAddNewAddressClicked compares with the limit.
            it.withAddresses(data)
        }
    }

    override fun onLocationSelected(
        location: DeliveryLocation,
        isAddressMatchedWithDefaultDDID: Boolean,
        initialCall: Boolean,
        isNewAddress: Boolean,
    ) {
        onAddressSelected?.invoke(location)

        // The selection has already been forwarded, so an undeliverable address is still passed on
        // before the warning is posted.
        if (!location.deliveryLocationAddress.deliverableInCurrentRegion) {
            postAction(DeliveryAddressEvent.UnavailableAddress)
        }

        // This resolves to the override below, not the stored callback, which needs a
        // DeliveryMethod argument.
        onDismiss()
    }

    override fun onDismiss() {
        updateState { it.resetState() }
        // Always reports HOME_DELIVERY, whatever location was chosen.
        onDismiss?.invoke(DeliveryMethod.HOME_DELIVERY)
    }

    override fun onCancel() {
        // The order is: hide and report the dismissal, record the delivery method, then post the
        // add-address event.
        onDismiss()
        deliverySelectorPageViewReporter.reportDeliveryMethod(DeliveryMethod.HOME_DELIVERY)
        onAddNewAddressClicked()
    }

    private fun DeliveryAddressListViewState.withAddresses(data: DeliveryAddressSelectLayoutData) = copy(
        deliveryLocations = LoadState.SuccessState(AvailabilityPartitioner.partitionByAvailability(data.addresses)),
        currentAddressListSize = data.addresses.size,
        selectedDeliveryAddress = data.selectedAddress,
        showAddressSelection = true,
    )

    /**
     * Only the visibility flag is cleared; the addresses and the selection stay in the state.
     */
    private fun DeliveryAddressListViewState.resetState() = copy(showAddressSelection = false)
}
