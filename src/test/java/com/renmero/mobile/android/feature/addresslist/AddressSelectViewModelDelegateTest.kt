/*
 * Tests how AddressSelectViewModelDelegate picks a delivery location and a map position. The
 * preselected helpers build a delegate over a fixed delivery-location list, load the home-delivery
 * and collection lists, and return what loadPreSelectedAddress picks. The basket's destination id
 * comes either from a hand-written use case or from the real GetBasketDDIDUseCaseImpl over a proxy
 * BasketManager. The last test sends loadMapPosition through AreaRepositoryImpl to a local HTTP
 * server.
 */
package com.renmero.mobile.android.feature.addresslist

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.address.LatLong
import com.renmero.mobile.android.core.common.domain.model.address.MapPosition
import com.renmero.mobile.android.core.common.reference.DeliveryReference
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.AreaApi
import com.renmero.mobile.android.feature.address.search.data.AreaRepositoryImpl
import com.renmero.mobile.android.feature.basket.domain.usecase.GetBasketDDIDUseCaseImpl
import com.renmero.mobile.android.lib.address.domain.GetDeliveryLocationsUseCase
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocationAddress
import com.renmero.mobile.android.lib.address.domain.model.MapPositionUpdate
import com.renmero.mobile.android.lib.basket.domain.usecase.GetBasketDDIDUseCase
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.core.basket.data.BasketManager
import com.renmero.mobile.core.basket.domain.model.Basket
import com.renmero.mobile.core.basket.domain.usecase.GetCurrentBasketUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The address select delegate's pre-selection: the basket's delivery destination if listed, else the default one;
 * and a chosen search result's map position, fetched through the real area repository from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressSelectViewModelDelegateTest {

    /**
     * Returns a reflective proxy for interface T (Proxy accepts only interfaces). Each call
     * returns answer(method name), and the default answer is null for every method. A method with
     * a primitive return type therefore needs an explicit answer.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /**
     * Only deliveryId, isDefault and method vary. For example, location("d-home", true,
     * HOME_DELIVERY) gets address id "a-d-home" and deliveryId "d-home".
     */
    private fun location(deliveryId: String, isDefault: Boolean, method: DeliveryMethod) = DeliveryLocation(
        DeliveryLocationAddress("a-$deliveryId", "1 High St", null, null, null, null, true, deliveryId, null, isDefault, false),
        null, method, null,
    )

    /**
     * home is the only default. The home-delivery list gives office first, so a pick of the first
     * entry would return office, not home.
     */
    private val home = location("d-home", isDefault = true, DeliveryMethod.HOME_DELIVERY)
    private val office = location("d-office", isDefault = false, DeliveryMethod.HOME_DELIVERY)
    private val locker = location("d-locker", isDefault = false, DeliveryMethod.CUSTOMER_COLLECTION)

    /**
     * Wraps a fixed destination id in a successful result.
     */
    private fun preselected(basketDestination: String): DeliveryLocation? = preselected(
        object : GetBasketDDIDUseCase {
            override suspend fun invoke() = Result.Success(DeliveryReference(basketDestination))
        },
    )

    /**
     * The three plain fakes answer null to everything. The ConfigModel fake answers only the
     * default map location and the zoom level. Unconfined dispatchers run the delegate's coroutine
     * work on the calling thread until it first suspends.
     */
    private fun preselected(getDDID: GetBasketDDIDUseCase): DeliveryLocation? = runBlocking {
        val delegate = AddressSelectViewModelDelegate(
            object : GetDeliveryLocationsUseCase {
                override suspend fun invoke(deliveryMethod: DeliveryMethod, latitude: Double?, longitude: Double?) =
                    if (deliveryMethod == DeliveryMethod.HOME_DELIVERY) listOf(office, home) else listOf(locker)
            },
            getDDID,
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
        // Both lists load before pre-selection, so a collection-only destination such as d-locker
        // can still be matched.
        delegate.loadAddresses(null, null, DeliveryMethod.HOME_DELIVERY)
        delegate.loadAddresses(null, null, DeliveryMethod.CUSTOMER_COLLECTION)
        delegate.loadPreSelectedAddress()
    }

    @Test
    fun theBasketsListedDestinationIsPreselectedElseTheDefaultOne() {
        // "d-locker" is found in the collection list. "d-gone" is in neither list, so the pick
        // falls back to home, the one entry with isDefault true.
        assertEquals(locker, preselected("d-locker"))
        assertEquals(home, preselected("d-gone"))
    }

    /**
     * Every money value in the basket is a euro zero.
     */
    private val zero = Money.zero(CurrencyUnit.EUR)
    /**
     * Only deliveryDestinationId varies between baskets; all other fields are fixed.
     */
    private fun basket(destination: String?) = Basket(
        synchronized = true, totals = Totals(zero, zero, zero, zero, zero, zero, null),
        checkout = Basket.Checkout(emptyList(), TaxationMoney(zero, null), TaxationMoney(zero, null), null, false),
        checkoutCorrelationId = "correlation", orderId = "order-1", isCheckedOut = false, isOrderEdit = false,
        orderEditChangesBy = null, region = Region("r", "r", "r"), deliveryDestinationId = destination, shippingGroupType = "standard",
    )

    @Test
    fun theCurrentBasketsDestinationIsPreselectedThroughTheRealUseCaseAndNoneWithoutOne() {
        // The preference store is named "ddid-test" and gets an accessToken before any use case
        // reads it.
        val prefs = PreferenceStore(ApplicationProvider.getApplicationContext(), "ddid-test").apply { putString("accessToken", "token") }
        // Builds the real use-case chain. The BasketManager proxy answers getCurrentBasket with
        // basket(destination) and every other method with null.
        fun ddid(destination: String?) = GetBasketDDIDUseCaseImpl(
            GetCurrentBasketUseCase(fake<BasketManager> { name -> if (name == "getCurrentBasket") basket(destination) else null }, prefs),
        )

        assertEquals(locker, preselected(ddid("d-locker")))
        // A basket with no destination gives no pre-selection at all, unlike the unmatched
        // "d-gone" id, which falls back to the default.
        assertNull(preselected(ddid(null)))
    }

    @Test
    fun aSearchResultMovesTheMapToItsAreaAndAnUnknownAreaGivesNoPosition() = runBlocking {
        // The finally block stops the server even when an assertion fails.
        val server = LocalServer().start()
        try {
            val areas = AreaRepositoryImpl(standInRetrofit(server).create(AreaApi::class.java))
            // The area repository is the fourth argument. The remaining dependencies are fakes,
            // since only loadMapPosition is exercised.
            val delegate = AddressSelectViewModelDelegate(
                fake(), fake(), fake(), areas, fake(),
                fake<ConfigModel> { name ->
                    when (name) {
                        "getDefaultMapLocation" -> MapPosition(null, null)
                        "getMapZoomLevel" -> 10.0
                        else -> null
                    }
                },
                AppCoroutinesDispatchers(Dispatchers.IO, Dispatchers.IO, Dispatchers.IO),
            )

            // The server returns the area's coordinates, and zoom 10.0 comes from the ConfigModel
            // fake's getMapZoomLevel answer.
            assertEquals(MapPositionUpdate(LatLong(51.50, -0.12), 10.0), delegate.loadMapPosition("area-1"))
            assertNull(delegate.loadMapPosition("area-unknown"))
        } finally {
            server.stop()
        }
    }
}
