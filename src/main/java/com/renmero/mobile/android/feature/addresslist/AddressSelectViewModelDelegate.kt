/*
 * Holds the state behind an address-selection screen: a per-method cache of delivery locations,
 * the current map position and the selected location. loadAddresses fills the cache, either for
 * one method or for every method in the given channel overviews. loadPreSelectedAddress then
 * searches that cache, so it can only find something after addresses have been loaded.
 * loadMapPosition centres the map on an area, and selectAddress records a choice and reports
 * collection-point picks to analytics.
 */
package com.renmero.mobile.android.feature.addresslist

import javax.inject.Inject
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.address.LatLong
import com.renmero.mobile.android.core.common.reference.DeliveryReference
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.lib.address.data.AreaRepository
import com.renmero.mobile.android.lib.address.domain.GetDeliveryLocationsUseCase
import com.renmero.mobile.android.lib.address.domain.analytics.DeliverySelectorPageViewReporter
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.domain.model.MapPositionUpdate
import com.renmero.mobile.android.lib.address.mapper.AddressMapper
import com.renmero.mobile.android.lib.basket.domain.usecase.GetBasketDDIDUseCase
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.slot.deliverychannel.model.DeliveryChannel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import timber.log.Timber

class AddressSelectViewModelDelegate @Inject constructor(
    private val getDeliveryLocations: GetDeliveryLocationsUseCase,
    private val getDDID: GetBasketDDIDUseCase,
    private val addressMapper: AddressMapper,
    private val areaRepository: AreaRepository,
    private val deliverySelectorPageViewReporter: DeliverySelectorPageViewReporter,
    private val config: ConfigModel,
    private val dispatchers: AppCoroutinesDispatchers
) {

    /**
     * Entries are overwritten on each load and never removed, so a method missing from a later
     * load keeps its earlier list; loadAddresses returns this same mutable instance.
     */
    val locationsByMethod: MutableMap<DeliveryMethod, List<DeliveryLocation>> = mutableMapOf()

    /**
     * Starts at the configured default location, or 0,0 when that location has no coordinates, at
     * the configured zoom.
     */
    var mapPositionUpdate = MapPositionUpdate(
        latLong = config.defaultMapLocation.latLong ?: LatLong(0.0, 0.0),
        zoomLevel = config.mapZoomLevel
    )
        private set

    var selectedLocation: DeliveryLocation? = null
        private set

    suspend fun loadAddresses(
        deliveryChannels: DeliveryChannel?,
        latLong: LatLong?,
        deliveryMethod: DeliveryMethod?
    ): Map<DeliveryMethod, List<DeliveryLocation>> {
        latLong?.let {
            // Compared before the store below, otherwise the flag would always be false. Example:
            // stored 0,0 and new 51.5,-0.1 reports true.
            deliverySelectorPageViewReporter.reportPageView(mapPositionUpdate.latLong != latLong)
            mapPositionUpdate = mapPositionUpdate.copy(latLong = latLong)
        }

        // A given method refreshes only its own entry; otherwise each overview's method is loaded
        // in turn, and a null channel or overview list loads nothing.
        if (deliveryMethod != null) {
            locationsByMethod[deliveryMethod] = getDeliveryLocations(
                deliveryMethod,
                latLong?.latitude,
                latLong?.longitude
            )
        } else {
            deliveryChannels?.overviews?.forEach { overview ->
                val method = overview.deliveryMethod
                locationsByMethod[method] = getDeliveryLocations(
                    method,
                    latLong?.latitude,
                    latLong?.longitude
                )
            }
        }

        return locationsByMethod
    }

    suspend fun loadMapPosition(areaId: String?): MapPositionUpdate? =
        withContext(dispatchers.io) {
            try {
                // blockingGet waits on the repository result, which is why this block runs on the
                // IO dispatcher.
                val areaDto = areaRepository.getArea(areaId).blockingGet()

                val latitude = areaDto.latitude
                val longitude = areaDto.longitude

                if (latitude != null && longitude != null) {
                    // A new position also resets the zoom to the configured level.
                    mapPositionUpdate = MapPositionUpdate(
                        latLong = LatLong(latitude, longitude),
                        zoomLevel = config.mapZoomLevel
                    )
                    mapPositionUpdate
                } else {
                    Timber.e("Missing area coordinates")
                    null
                }
            } catch (ce: CancellationException) {
                throw ce
            } catch (t: Throwable) {
                Timber.e(t, "Error while getting area detail")
                null
            }
        }

    suspend fun loadPreSelectedAddress(): DeliveryLocation? {
        // Any non-success result keeps the previous selectedLocation and returns it.
        when (val basketDdidUseCaseResult = getDDID()) {
            is Result.Success -> {
                val basketDeliveryReference =
                    (basketDdidUseCaseResult.data as DeliveryReference)
                // Searches all cached methods in map iteration order, and the first match wins.
                selectedLocation = locationsByMethod.values.flatten()
                    .find { it -> DeliveryReference(it.deliveryLocationAddress.deliveryId) == basketDeliveryReference }
                // Fall back to the default location when the basket's one is not listed
                if (selectedLocation == null) {
                    selectedLocation = locationsByMethod.values.flatten()
                        .find { it -> it.deliveryLocationAddress.isDefault }
                }
            }
            else -> Unit
        }
        return selectedLocation
    }

    /**
     * The method is always reported as customer collection, whatever the address's own method;
     * selectAddress only calls this for collection addresses.
     */
    fun reportSelectedAddress(selectedAddress: DeliveryAddress) {
        deliverySelectorPageViewReporter.trackAddressSelection(
            DeliveryMethod.CUSTOMER_COLLECTION,
            selectedAddress.addressId
        )
    }

    fun selectAddress(address: DeliveryLocation): Boolean {
        // The selection is stored even when the method later returns false.
        selectedLocation = address

        val mappedAddress = address.deliveryMethod?.let { location ->
            addressMapper.toDeliveryAddress(address.deliveryLocationAddress, location)
        }

        // Any address with a delivery method is selected (the page books home delivery slots too); only
        // collection points are reported, as collections. A null delivery method gives false.
        if (mappedAddress != null) {
            if (mappedAddress.deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION) reportSelectedAddress(mappedAddress)
            return true
        }
        return false
    }
}
