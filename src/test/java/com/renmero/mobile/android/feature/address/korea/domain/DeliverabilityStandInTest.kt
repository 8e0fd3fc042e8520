/*
 * Runs DeliverabilityByDetailsUseCase over a real MapAddressRepository and
 * AddressBookNetworkSource, whose Retrofit targets a LocalServer started for this test. It checks
 * that one address changes from deliverable to not deliverable once the server's delivery radius
 * is cut to 0.1 km.
 */
package com.renmero.mobile.android.feature.address.korea.domain

import android.app.Application
import com.renmero.mobile.android.core.util.JsonTransformer
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.errorhandler.AddressErrorMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.feature.address.map.data.MapAddressRepository
import com.renmero.mobile.android.feature.address.map.data.dto.AddressDetailsDto
import com.renmero.mobile.android.feature.address.map.domain.AddressDtoMapper
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper
import com.renmero.mobile.android.lib.config.model.ConfigModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Korean address search's deliverability check by address details, answered by the stand-in server: within reach of a store or not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliverabilityStandInTest {

    /**
     * The server starts when the instance is built. JUnit makes a new instance per test, so each
     * test gets its own server, which stop() shuts down.
     */
    private val server = LocalServer().start()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @After
    fun stop() = server.stop()

    @Test
    fun anAddressIsDeliverable_onlyWithinReachOfAStore() = runBlocking {
        val resources = RuntimeEnvironment.getApplication().resources
        // The network interface is a Retrofit client for this server, so each check goes over HTTP
        // to it.
        val source = AddressBookNetworkSource(standInRetrofit(server).create(AddressBookNetworkSource2::class.java), DeliveryAddressMapper(),
            AddressDtoMapper2(resources), AddressErrorMapper(), fake<CheckoutMapper> { null })
        // Only getCountryCodes answers, with KR, which matches the address's country. Every other
        // config call returns null.
        val config = fake<ConfigModel> { name -> if (name == "getCountryCodes") listOf("KR") else null }
        val useCase = DeliverabilityByDetailsUseCase(MapAddressRepository(AddressDtoMapper(JsonTransformer("")), source, config))
        val address = AddressDetailsDto("12 Station Road", null, "AB1 4XY", "Sampletown", "12", null, "KR")

        assertTrue(useCase.checkDeliverability(address))
        // The same address is asked about again after the radius shrinks. The server's state
        // change reaches the next request, so the second answer is expected to be false.
        server.state.deliveryRadiusKm = 0.1
        assertFalse(useCase.checkDeliverability(address))
    }
}
