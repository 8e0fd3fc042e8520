/*
 * Keeps a shared, mutable state of candidate addresses, selected addresses and map position for
 * delivery and collection. updateAddress uses a feature flag to choose how to fill
 * state.addresses: loadPropositions or updateSelectedAddress. selectDeliveryForCarrier,
 * selectByAddressId and applySelection then search that map to fill state.selectedAddress and
 * record lastSelectedAddressDeliveryMethod. Selection calls therefore find nothing until an
 * address load has run. loadAreaDetail moves the map position on the IO dispatcher.
 */
package com.renmero.mobile.android.feature.addresslist

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.address.LatLong
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.carriers.domain.usecase.CarrierMode
import com.renmero.mobile.android.lib.address.data.AddressDataSource
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase
import com.renmero.mobile.android.lib.address.domain.AddressLocator
import com.renmero.mobile.android.lib.address.domain.analytics.AddressAnalyticsEmitter
import com.renmero.mobile.android.lib.address.domain.analytics.AddressSource
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.domain.model.MapPositionUpdate
import com.renmero.mobile.android.lib.address.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import com.renmero.mobile.android.lib.basket.domain.usecase.FetchBasketUseCase
import com.renmero.mobile.android.lib.config.model.ConfigModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import timber.log.Timber

class AddressSelectionManager(
    val addressRepository: AddressLocator,
    val basketUseCase: FetchBasketUseCase,
    val addressMapper: DeliveryAddressMapper,
    val areaDataSource: AddressDataSource,
    val addressAnalytics: AddressAnalyticsEmitter,
    val appConfig: ConfigModel,
    val dispatcherProvider: AppCoroutinesDispatchers,
    val propositionUseCase: PropositionsUseCase,
    val featureFlagChecker: IsFeatureEnabledUseCase,
) {
    /**
     * Starts centred on the configured default location, or 0,0 when none is configured, at the
     * configured default zoom.
     */
    var state: AddressSelectData = AddressSelectData(
        mapPosition = MapPositionUpdate(
            latLong = appConfig.mapSettings().defaultLocation() ?: LatLong(0.0, 0.0),
            zoom = appConfig.defaultMapZoom(),
        )
    )

    /**
     * With the flag on, both arguments are ignored and propositions load without coordinates.
     * Otherwise the location lookup runs for the given method and point.
     */
    suspend fun updateAddress(
        deliveryMethod: DeliveryMethod?,
        latLong: LatLong?,
    ) = if (featureFlagChecker(FeatureFlag.SLOT_BOOKING_MINI_DDS)) {
        loadPropositions()
    } else {
        updateSelectedAddress(deliveryMethod, latLong)
    }

    /**
     * A null success payload leaves the state unchanged but still returns the current map. A
     * failure is logged and rethrown, so callers must handle it.
     */
    suspend fun loadPropositions(
        latLong: LatLong? = null,
    ) = when (val result = propositionUseCase(latLong = latLong)) {
        is Result.Success -> {
            AddressMetrics.onPropositionsLoaded()
            val propositionData = result.data
            propositionData?.let {
                state.addresses[DeliveryMethod.HOME_DELIVERY] = it.deliveryAddresses
                state.addresses[DeliveryMethod.CUSTOMER_COLLECTION] = it.collectionAddresses
                // Falls back to an empty region id when the active proposition carries no location
                // or region.
                state.regionId = it.activeProposition.deliveryLocation?.deliveryLocationAddress?.regionId.orEmpty()
                state.supportedPropositions = it.supportedPropositions
                state.lastSelectedAddressDeliveryMethod = it.activeProposition.supportedProposition?.deliveryMethod
            }
            state.addresses
        }
        is Result.Failure -> {
            val exception = result.exception
            Timber.e(exception, "Failed to refresh proposition selector")
            throw exception
        }
    }

    /**
     * The position is stored and returned only when both coordinates are present. Missing
     * coordinates and any non-cancellation error are logged and give null, leaving the state
     * untouched.
     */
    suspend fun loadAreaDetail(resultId: String): MapPositionUpdate? = withContext(dispatcherProvider.io) {
        runCatching {
            val area = areaDataSource.searchAddresses(resultId)
            val latitude = area.latitude
            val longitude = area.longitude
            if (latitude != null && longitude != null) {
                state.mapPosition = MapPositionUpdate(LatLong(latitude, longitude), appConfig.defaultMapZoom())
                return@withContext state.mapPosition
            } else {
                Timber.e("Missing area coordinates")
            }
            return@runCatching null
        }.getOrElse { throwable ->
            // Cancellation must propagate instead of being reported as a failure
            if (throwable is CancellationException) throw throwable

            Timber.e(throwable, "Error while getting area detail")
            return@withContext null
        }
    }

    /**
     * Analytics record whether the new point differs from the current centre before the centre
     * moves there; copy keeps the existing zoom.
     */
    suspend fun updateSelectedAddress(deliveryMethod: DeliveryMethod?, latLong: LatLong?): Map<DeliveryMethod, DeliveryLocation?> {
        latLong?.let {
            addressAnalytics.trackToggle(isCoordinateChanged = state.mapPosition.latLong != it)
            state.mapPosition =
                state.mapPosition.copy(latLong = it)
        }
        // The resolved location replaces whatever was stored under this method, even when
        // deliveryMethod or latLong is null.
        state.addresses[deliveryMethod] = addressRepository.resolveLocation(deliveryMethod, latLong?.latitude, latLong?.longitude)
        return state.addresses
    }

    /**
     * Returns true only when the basket data matched a loaded address.
     */
    suspend fun selectDeliveryForCarrier(carrierMode: CarrierMode, shouldTrackAnalytics: Boolean, selectDelivery: (DeliveryMethod) -> Unit): Boolean {
        var deliveryLocation: DeliveryLocation? = null
        var isSelectionUpdated = false

        // The include-unavailable flag simply follows shouldTrackAnalytics.
        val basketResult = basketUseCase.fetch(includeUnavailableItems = shouldTrackAnalytics)
        if (basketResult is Result.Success) {
            val deliveryInstructions = basketResult.data
            if (deliveryInstructions != null) {
                // The basket data is compared with each address's additional information. Either
                // return false exits the whole method, skipping the default-home step and the
                // callback.
                deliveryLocation = state.addresses
                    .values
                    .filterNotNull()
                    .find { it.deliveryLocationAddress.additionalInformation == deliveryInstructions }
                    ?.also { address ->
                        val deliveryMethod = address.deliveryMethod ?: return false
                        state.selectedAddress[deliveryMethod] = address
                        if (carrierMode == CarrierMode.Carriers &&
                            address.deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION
                        ) {
                            // In Carriers mode a matched collection point is stored and then
                            // cleared at once. isSelectionUpdated still becomes true, and
                            // deliveryLocation still holds it, so the callback receives
                            // CUSTOMER_COLLECTION.
                            state.selectedAddress[DeliveryMethod.CUSTOMER_COLLECTION] = null
                        }
                        isSelectionUpdated = true
                    }
                    ?: return false
            }
        }

        // When shouldTrackAnalytics is true, any home selection is overwritten with the default
        // home address. It becomes null if no home address is flagged default.
        if (state.selectedAddress[DeliveryMethod.HOME_DELIVERY] == null || shouldTrackAnalytics) {
            val selectedAddress = state.addresses
                .values
                .filterNotNull()
                .find { it.deliveryLocationAddress.isDefault && it.deliveryMethod == DeliveryMethod.HOME_DELIVERY }
            state.selectedAddress[DeliveryMethod.HOME_DELIVERY] = selectedAddress
            // A basket match keeps priority for the callback. For example, with a matched
            // collection point and a default home address, selectDelivery gets
            // CUSTOMER_COLLECTION.
            deliveryLocation = deliveryLocation ?: selectedAddress
        }

        // Nothing is called when neither a match nor a default home address was found.
        deliveryLocation?.deliveryMethod?.let { method ->
            removeSelection(method)
            selectDelivery(method)
        }
        return isSelectionUpdated
    }

    /**
     * Addresses without a method are not tracked. All others are reported with source OTHER.
     */
    fun trackDeliveryAddress(address: DeliveryAddress) {
        address.deliveryMethod?.let { method ->
            addressAnalytics.trackNavigation(
                deliveryMethod = method,
                deliveryId = address.deliveryId,
                source = AddressSource.OTHER
            )
        }
    }

    suspend fun selectDeliveryAddress(
        previousDeliveryMethod: DeliveryMethod,
        shouldTrackAnalytics: Boolean,
        addressId: String?,
        carrierMode: CarrierMode,
        isAllTime: Boolean
    ): Pair<DeliveryMethod?, Boolean> {
        // With isAllTime on the carrier path, the returned method stays previousDeliveryMethod,
        // whatever was selected.
        var deliveryMethod: DeliveryMethod? = previousDeliveryMethod
        // The carrier path runs only when addressId is null. A given id that matches nothing
        // yields false without falling back.
        val hasSelectedAddress = addressId?.let { selectByAddressId(it) { method -> deliveryMethod = method } }
            ?: selectDeliveryForCarrier(carrierMode, shouldTrackAnalytics) {
                if (!isAllTime) {
                    deliveryMethod = it
                }
            }
        return Pair(deliveryMethod, hasSelectedAddress)
    }

    fun getSelectionFor(deliveryMethod: DeliveryMethod? = null): DeliveryLocation? {
        // With no argument it reads the slot of the last selected method, giving null if that is
        // also unset.
        return state.selectedAddress[deliveryMethod ?: state.lastSelectedAddressDeliveryMethod]
    }

    fun removeSelection(deliveryMethod: DeliveryMethod) {
        // Only records the method as last selected; stored selections are not cleared.
        state.lastSelectedAddressDeliveryMethod = deliveryMethod
    }

    // Returns true when the new selection maps to an address deliverable from the current region
    fun applySelection(deliveryLocation: DeliveryLocation, isTrackingMetricsHome: Boolean): Boolean {
        val deliveryMethod = deliveryLocation.deliveryMethod
        val previous = state.selectedAddress[deliveryMethod]
        // Overwrites the saved previous selection even with null, so only one step of history is
        // kept.
        state.previouslySelectedAddress[deliveryMethod] = previous
        state.selectedAddress[deliveryMethod] = deliveryLocation
        deliveryMethod?.let { removeSelection(it) }

        val address = deliveryLocation.deliveryMethod?.let {
            addressMapper.toDeliveryAddress(deliveryLocation.deliveryLocationAddress, it)
        }

        // Compares additional information, so navigation is tracked only when it differs from the
        // previous selection's.
        val isSelectionChanged = previous?.deliveryLocationAddress?.additionalInformation ==
            deliveryLocation.deliveryLocationAddress.additionalInformation

        // Returns false when there is no method to map with or the mapped address is not
        // deliverable. The state writes above remain in either case.
        return if (address == null || !address.isDeliverableFromCurrentRegion) {
            false
        } else {
            if (isTrackingMetricsHome && !isSelectionChanged) {
                trackDeliveryAddress(address)
            }
            true
        }
    }

    /**
     * Matches the first loaded address whose address field equals the id. A match without a method
     * returns false and changes nothing.
     */
    fun selectByAddressId(addressId: String, selectDelivery: (DeliveryMethod) -> Unit): Boolean {
        return state.addresses
            .values
            .filterNotNull()
            .find { it.deliveryLocationAddress.address == addressId }
            ?.also {
                val deliveryMethod = it.deliveryMethod ?: return false
                state.selectedAddress[deliveryMethod] = it
                removeSelection(deliveryMethod)
                selectDelivery(deliveryMethod)
            } != null
    }
}
