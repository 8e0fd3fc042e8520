/*
 * Drives the collection-point list and map. setLayoutData stores the selection callback and the
 * order id, then hands the locations to updateDeliveryLocations. That method sets the map centre
 * and a loading state at once. A coroutine then formats the title, puts map markers into the
 * shared cncMapParams and writes a success or error state. The list callbacks move
 * addressLocationUpdateItemState between IDLE, REQUESTED and LOADED, set mapLoaded and switch
 * between list and map. A chosen location reaches the caller only after setLayoutData has run.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.address

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsSink
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.domain.model.MapPositionUpdate
import com.renmero.mobile.android.lib.address.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import com.renmero.mobile.android.lib.address.ui.addresslist.AddressCountFormatter
import com.renmero.mobile.android.lib.address.ui.addresslist.AddressListCallbacks
import com.renmero.mobile.android.lib.address.ui.addresslist.CollectionAddressListAction
import com.renmero.mobile.android.lib.address.ui.addresslist.CollectionAddressListViewState
import com.renmero.mobile.android.lib.address.ui.model.AddressLocationUpdateItemState
import com.renmero.mobile.android.lib.address.ui.model.AddressMapListButtonType
import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult
import com.renmero.mobile.android.lib.address.ui.model.CNCLocationMarker
import com.renmero.mobile.android.lib.address.ui.model.CNCMapParams
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.CancellationException

@HiltViewModel
internal class CollectionAddressSelectViewModel @Inject constructor(
    private val cncMapParams: CNCMapParams,
    private val addressMapper: DeliveryAddressMapper,
    private val carriersPageEventReporter: CarrierAnalyticsSink,
    private val collectionLocationsTitleMapper: AddressCountFormatter,
) : BaseViewModel<CollectionAddressListViewState>(
    CollectionAddressListViewState(),
),
    AddressListCallbacks {

    /**
     * Set only by setLayoutData; while it is null, showError skips the use-my-location analytics
     * event.
     */
    private var orderId: String? = null

    /**
     * Null until setLayoutData runs, so onLocationSelected does nothing before then; each later
     * setLayoutData call replaces it.
     */
    private var addressSelectedListener: ((DeliveryLocation) -> Unit)? = null

    fun updateDeliveryLocations(
        deliveryLocations: List<DeliveryLocation>,
        selectedAddress: DeliveryLocation?,
        mapPosition: MapPositionUpdate?,
    ) {
        // A null map position, or one without coordinates, leaves latLng null and so clears the
        // map centre in cncMapParams.
        val latLng =
            mapPosition?.latLong?.let { latLong -> LatLng(latLong.latitude, latLong.longitude) }
        cncMapParams.location = latLng

        // Runs before the coroutine, so the list shows LoadingState right away, with the new map
        // position, until the success or error state lands.
        updateState { it.withMapPosition(mapPosition) }

        // This snapshot is taken before the launch. The search term, item state and mapLoaded used
        // below come from it, and the item state computed from it overwrites whatever the state
        // holds when the coroutine finishes.
        val outdatedViewState = state.value
        viewModelScope.launch {
            try {
                // The third argument is true only when a map position with coordinates was given,
                // and the count is the full list size, not the marker count.
                val title = collectionLocationsTitleMapper.formatQuantity(
                    deliveryLocations.size,
                    outdatedViewState.searchTerm,
                    mapPosition?.latLong != null,
                )
                // mapNotNull drops locations for which CNCLocationMarker.create returns null. For
                // example, 5 locations with 2 unmappable give a title counting 5 and only 3
                // markers.
                cncMapParams.items =
                    deliveryLocations.mapNotNull { CNCLocationMarker.create(it) }
                // REQUESTED turns into LOADED only if mapLoaded is also true. For example,
                // showError sets REQUESTED with mapLoaded false, then onEmpty sets mapLoaded true,
                // and the next update yields LOADED.
                val isLoading = outdatedViewState.addressLocationUpdateItemState ==
                        AddressLocationUpdateItemState.REQUESTED && outdatedViewState.mapLoaded
                val updateState =
                    if (isLoading) AddressLocationUpdateItemState.LOADED else outdatedViewState.addressLocationUpdateItemState

                updateState {
                    it.buildViewState(
                        title,
                        deliveryLocations,
                        selectedAddress,
                        updateState,
                    )
                }
            } catch (ex: CancellationException) {
                // Let coroutine cancellation propagate
                throw ex
            } catch (t: Throwable) {
                // Any other failure, in title formatting, marker creation or address mapping, is
                // logged and becomes the generic error state, while the map position set above
                // stays.
                Timber.e(t)
                updateState {
                    it.buildErrorState()
                }
            }
        }
    }

    override fun onAddAddress() {
        // Only the item state changes; mapLoaded and the loaded locations are left as they are.
        updateState { it.idleState() }
    }

    override fun onEmpty() {
        AddressMetrics.trackEmpty()

        updateState {
            // withLoading only sets mapLoaded to true, which lets a pending REQUESTED become
            // LOADED on the next updateDeliveryLocations.
            it.withLoading()
        }
    }

    fun onLocationSearchResult(result: AutoCompleteResult?) {
        // A null result leaves searchTerm unchanged; the term is read only by the next
        // updateDeliveryLocations when it formats the title.
        result ?: return

        updateState { it.withSearchResult(result) }
    }

    fun setLayoutData(data: CollectionAddressSelectLayoutData) {
        addressSelectedListener = data.onAddressSelected
        orderId = data.orderId

        updateDeliveryLocations(
            data.addresses,
            data.selectedAddress,
            data.mapPosition,
        )
    }

    override fun showProgress() {
        // Toggles the view: MAP switches to LIST and LIST switches to MAP, and each branch records
        // the metric for the view it switches to.
        when (state.value.addressMapListButtonType) {
            AddressMapListButtonType.MAP -> {
                AddressMetrics.trackListSelected()
                updateState { it.showListState() }
            }

            AddressMapListButtonType.LIST -> {
                AddressMetrics.trackMapSelected()
                updateState { it.showMapState() }
            }
        }
    }

    override fun showError() {
        AddressMetrics.trackError()
        // REQUESTED with mapLoaded false is what a later onEmpty and location update turn into
        // LOADED.
        updateState { it.requestedState() }
        postAction(CollectionAddressListAction.SearchNearMe)
        orderId?.let {
            carriersPageEventReporter.useMyLocationClicked(it)
        }
    }

    override fun onBackPressed() {
        // Uses the same REQUESTED reset as showError but posts a lookup action instead and reports
        // no analytics.
        updateState { it.requestedState() }
        postAction(CollectionAddressListAction.CollectionLookupAddress)
    }

    override fun onLocationSelected(location: DeliveryLocation, isAddressMatchedWithDefaultDDID: Boolean) {
        // The boolean is ignored; only the location is passed to the stored listener.
        addressSelectedListener?.invoke(location)
    }

    private fun CollectionAddressListViewState.idleState() =
        copy(addressLocationUpdateItemState = AddressLocationUpdateItemState.IDLE)

    private fun CollectionAddressListViewState.requestedState() =
        copy(mapLoaded = false, addressLocationUpdateItemState = AddressLocationUpdateItemState.REQUESTED)

    private fun CollectionAddressListViewState.withLoading() =
        copy(mapLoaded = true)

    private fun CollectionAddressListViewState.withSearchResult(autoCompleteResult: AutoCompleteResult) =
        copy(searchTerm = autoCompleteResult.label)

    private fun CollectionAddressListViewState.withMapPosition(mapPositionUpdate: MapPositionUpdate?) =
        copy(collectionLocations = LoadState.LoadingState, mapPositionUpdate = mapPositionUpdate)

    private fun CollectionAddressListViewState.showListState() =
        copy(addressMapListButtonType = AddressMapListButtonType.LIST)

    private fun CollectionAddressListViewState.showMapState() =
        copy(addressMapListButtonType = AddressMapListButtonType.MAP)

    private fun CollectionAddressListViewState.buildViewState(
        title: String,
        deliveryLocations: List<DeliveryLocation>,
        selectedAddress: DeliveryLocation?,
        updateState: AddressLocationUpdateItemState,
    ) = copy(
        collectionLocationsTitle = title,
        collectionLocations = LoadState.SuccessState(deliveryLocations),
        selectedCollectionAddress = selectedAddress?.let {
            // The selected address is mapped as a customer-collection address; a null selection
            // yields a null selectedCollectionAddress.
            addressMapper.toDeliveryAddress(
                selectedAddress.deliveryLocationAddress,
                DeliveryMethod.CUSTOMER_COLLECTION,
            )
        },
        addressLocationUpdateItemState = updateState,
    )

    private fun CollectionAddressListViewState.buildErrorState() =
        copy(collectionLocations = LoadState.ErrorState(ResourceIds.genericError))
}
