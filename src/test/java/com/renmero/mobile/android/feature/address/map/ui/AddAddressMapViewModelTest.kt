/*
 * Checks AddAddressMapViewModel's confirm step when the deliverability check on a pin does not
 * succeed. The helper `confirmedWith` records every addNotification message through a
 * NotificationHandler proxy. The network's checkDeliverabilityByCoordinates answers with the given
 * DTO or exception. The helper shows one geocoded address, confirms it and returns the view model
 * with the messages shown. Both a not-deliverable answer and a thrown error must show exactly
 * their own message, post no pending action and end with loading off.
 */
package com.renmero.mobile.android.feature.address.map.ui

import android.app.Application
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.JsonTransformer
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.errorhandler.AddressErrorMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.feature.address.map.data.MapAddressRepository
import com.renmero.mobile.android.feature.address.map.data.dto.AddressDetailsDto
import com.renmero.mobile.android.feature.address.map.data.dto.Location
import com.renmero.mobile.android.feature.address.map.domain.AddressDtoMapper
import com.renmero.mobile.android.feature.address.map.domain.AddressSearchUseCase
import com.renmero.mobile.android.feature.address.map.domain.DistanceCalculator
import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress
import com.renmero.mobile.android.feature.address.search.data.datasource.network.dto.AddressDeliverabilityDto
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper
import com.renmero.mobile.android.lib.common.permission.PermissionChecker
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.testing.stub
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The map pin's confirm: an undeliverable pin or a failed check shows its own message, stays, and stops loading. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddAddressMapViewModelTest {

    /**
     * The expected messages are read from the same resources the view model is given, so the
     * comparison does not depend on locale.
     */
    private val resources = RuntimeEnvironment.getApplication().resources

    /**
     * An UnconfinedTestDispatcher as Main lets confirmAddress's launched work start at once on the
     * test thread, before the assertions run.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * deliverability either returns the network answer or throws. Each call builds a fresh view
     * model and a fresh message list, so the two cases cannot see each other's notifications.
     */
    private fun confirmedWith(deliverability: () -> Any): Pair<AddAddressMapViewModel, List<String>> {
        val shown = mutableListOf<String>()
        // The handler records the second argument of each addNotification call as text, in call
        // order, and returns null for every method.
        val notifications = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NotificationHandler::class.java)) { _, m, args ->
            if (m.name == "addNotification") shown += args[1].toString()
            null
        } as NotificationHandler
        // Only checkDeliverabilityByCoordinates answers, and every other network call gets null.
        val network = stub<AddressBookNetworkSource2> { if (it == "checkDeliverabilityByCoordinates") deliverability() else null }
        val source = AddressBookNetworkSource(network, DeliveryAddressMapper(), AddressDtoMapper2(resources), AddressErrorMapper(), stub<CheckoutMapper>())
        // Both isEnabled and invoke answer false, so analytics sees the flag as off.
        val flags = stub<IsFeatureEnabledUseCase> { if (it == "isEnabled" || it == "invoke") false else null }
        // The permission check always answers false. The distance calculator and the search use
        // case are the real ones.
        val viewModel = AddAddressMapViewModel(
            AddressSearchUseCase(MapAddressRepository(AddressDtoMapper(JsonTransformer("")), source, stub<ConfigModel>())),
            AddressAnalytics(stub<PageViewTracker>(), stub<EventIdProvider>(), flags),
            PermissionChecker { false }, DistanceCalculator(), resources, AddressSupplier { AddressFlow.MANUAL_FORM_MAP }, notifications,
        )
        // This sets the address that the following confirmAddress acts on.
        viewModel.showAddress(
            GeocodedAddress("en-GB", "Example Street 12", AddressDetailsDto("Example Street", "12", "00000", "Sampleton", null, null, "Spain"), Location(44.76f, 20.35f), "123"),
        )
        // The confirm runs right after showAddress, with no other step between them.
        viewModel.confirmAddress()
        return viewModel to shown
    }

    @Test
    fun anUndeliverablePinAndAFailedCheckEachShowTheirMessageAndGoNowhere() {
        // A DTO built with false is the not-deliverable answer.
        val (undeliverable, notDeliverableShown) = confirmedWith { AddressDeliverabilityDto(false) }
        val (failed, failureShown) = confirmedWith { throw IllegalStateException("offline") }

        // Exactly one message each. A second notification, or none, fails the list equality.
        assertEquals(listOf(resources.getString(ResourceIds.addressNotDeliverableMessage)), notDeliverableShown)
        assertEquals(listOf(resources.getString(ResourceIds.deliverabilityCheckFailedMessage)), failureShown)
        // Both outcomes must end the same way, with nothing to navigate to and loading cleared.
        for (viewModel in listOf(undeliverable, failed)) {
            // This passes when actions is null or holds an EventState with a null value. Any
            // pending event fails it.
            assertNull((viewModel.actions.value as EventState<*>?)?.value)
            assertEquals(false, viewModel.state.value.isLoading)
        }
    }
}
