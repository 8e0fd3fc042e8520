package com.renmero.mobile.android.feature.addresslist

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.address.MapPosition
import com.renmero.mobile.android.core.common.reference.DeliveryReference
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.lib.address.domain.GetDeliveryLocationsUseCase
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocationAddress
import com.renmero.mobile.android.lib.basket.domain.usecase.GetBasketDDIDUseCase
import com.renmero.mobile.android.lib.config.model.ConfigModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The address select delegate's pre-selection: the basket's delivery destination if listed, else the default one. */
class AddressSelectViewModelDelegateTest {

    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun location(deliveryId: String, isDefault: Boolean, method: DeliveryMethod) = DeliveryLocation(
        DeliveryLocationAddress("a-$deliveryId", "1 High St", null, null, null, null, true, deliveryId, null, isDefault, false),
        null, method, null,
    )

    private val home = location("d-home", isDefault = true, DeliveryMethod.HOME_DELIVERY)
    private val office = location("d-office", isDefault = false, DeliveryMethod.HOME_DELIVERY)
    private val locker = location("d-locker", isDefault = false, DeliveryMethod.CUSTOMER_COLLECTION)

    private fun preselected(basketDestination: String): DeliveryLocation? = runBlocking {
        val delegate = AddressSelectViewModelDelegate(
            object : GetDeliveryLocationsUseCase {
                override suspend fun invoke(deliveryMethod: DeliveryMethod, latitude: Double?, longitude: Double?) =
                    if (deliveryMethod == DeliveryMethod.HOME_DELIVERY) listOf(office, home) else listOf(locker)
            },
            object : GetBasketDDIDUseCase {
                override suspend fun invoke() = Result.Success(DeliveryReference(basketDestination))
            },
            fake(), fake(), fake(),
            fake<ConfigModel> { name ->
                when (name) {
                    "getDefaultMapLocation" -> MapPosition(null, null)
                    "getMapZoomLevel" -> 10.0
                    else -> null
                }
            },
            AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        )
        delegate.loadAddresses(null, null, DeliveryMethod.HOME_DELIVERY)
        delegate.loadAddresses(null, null, DeliveryMethod.CUSTOMER_COLLECTION)
        delegate.loadPreSelectedAddress()
    }

    @Test
    fun theBasketsListedDestinationIsPreselectedElseTheDefaultOne() {
        assertEquals(locker, preselected("d-locker"))
        assertEquals(home, preselected("d-gone"))
    }
}
