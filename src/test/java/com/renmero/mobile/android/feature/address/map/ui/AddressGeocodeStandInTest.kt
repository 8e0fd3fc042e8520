/*
 * Runs AddAddressMapViewModel2's manual form submit against a LocalServer over real HTTP instead
 * of proxies. The network interface is a Retrofit service created from standInRetrofit(server),
 * and the repositories, mappers and use cases are the real ones. submitAddress returns a job that
 * is joined before the posted event is read. The one candidate that comes back must carry lookupId
 * d-1.
 */
package com.renmero.mobile.android.feature.address.map.ui

import android.app.Application
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.JsonTransformer
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.data.AddressBookRepository
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.errorhandler.AddressErrorMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDomainToDtoMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.feature.address.book.domain.usecase.UpdateAddressUseCase2
import com.renmero.mobile.android.feature.address.map.data.MapAddressRepository
import com.renmero.mobile.android.feature.address.map.domain.AddressGeocodingUseCase
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.testing.stub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The map flow's manual form, answered by the stand-in server: the address typed in comes back as the candidate. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressGeocodeStandInTest {

    /**
     * The server starts when the test instance is created, so each test method gets its own, and
     * stop shuts it down.
     */
    private val server = LocalServer().start()

    @After
    fun stop() {
        // The server is stopped before Main is reset. Both steps run after every test, whether it
        // passed or failed.
        server.stop()
        Dispatchers.resetMain()
    }

    @Test
    fun theTypedAddressIsFound() {
        // Dispatchers.Unconfined as Main runs launched work on the calling thread only until its
        // first suspension. The HTTP call can resume elsewhere, which is why the job is joined
        // below.
        Dispatchers.setMain(Dispatchers.Unconfined)
        val resources = RuntimeEnvironment.getApplication().resources
        // getCountryCodes answers GB and tenantIds answers an empty list. Any other config call
        // answers null.
        val config = stub<ConfigModel> { if (it == "getCountryCodes") listOf("GB") else if (it == "tenantIds") emptyList<String>() else null }
        // Requests made through this source go over HTTP to the local server, not through a proxy.
        val source = AddressBookNetworkSource(standInRetrofit(server).create(AddressBookNetworkSource2::class.java), DeliveryAddressMapper(),
            AddressDtoMapper2(resources), AddressErrorMapper(), stub<CheckoutMapper>())
        // The same supplier, always MANUAL_FORM_MAP, is given to the geocoding use case and to the
        // view model.
        val supplier = AddressSupplier { AddressFlow.MANUAL_FORM_MAP }
        val viewModel = AddAddressMapViewModel2(
            UpdateAddressUseCase2(AddressBookRepository(AddressDomainToDtoMapper(), AddressDtoMapper(), DeliveryAddressMapper(), source, config)),
            AddressGeocodingUseCase(supplier, MapAddressRepository(com.renmero.mobile.android.feature.address.map.domain.AddressDtoMapper(JsonTransformer("")), source, config)),
            resources, stub<AppPreferences>(), AddressAnalytics(stub<PageViewTracker>(), stub<EventIdProvider>(),
                stub<IsFeatureEnabledUseCase> { if (it == "isEnabled" || it == "invoke") false else null }), supplier,
        )

        // city is present but empty. The returned job is joined with runBlocking, so the server's
        // response has been handled before the event is read.
        viewModel.submitAddress(mapOf("addressLine1" to "12 Station Road", "city" to "", "postalCode" to "AB1 4XY")).let { job ->
            kotlinx.coroutines.runBlocking { job.join() }
        }

        // The cast fails the test if actions holds anything other than a CandidateAddressListFound
        // event.
        val event = (viewModel.actions.value as EventState<*>).value as AddressMapManualFormEvent.CandidateAddressListFound
        // Exactly one candidate must come back, and its lookupId must be d-1.
        assertEquals(listOf("d-1"), event.candidates.map { it.lookupId })
    }
}
