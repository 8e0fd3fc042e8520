/*
 * Builds AddressDetailsViewModel over its real repository, network source, mappers and use cases.
 * Every interface it only needs to satisfy is a java.lang.reflect.Proxy that answers by method
 * name. Only the network layer's deleteAddress is overridden, to throw a chosen exception, so each
 * case runs the view model's own delete handling through a network source built with a real
 * AddressErrorMapper. The main dispatcher is replaced around each test so the launched deletion
 * has finished when deleteAddress returns.
 */
package com.renmero.mobile.android.feature.address.book.ui.details

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.core.webservices.results.ErrorResult
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.data.AddressBookRepository
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.errorhandler.AddressErrorMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDomainToDtoMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.feature.address.book.domain.usecase.AddAddressUseCase
import com.renmero.mobile.android.feature.address.book.domain.usecase.SelectAddressUseCase
import com.renmero.mobile.android.feature.address.book.domain.usecase.UpdateAddressUseCase
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

/** Deleting an address from its details: each kind of failure shows its own message and clears the progress. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressDetailsViewModelTest {

    private val resources = RuntimeEnvironment.getApplication().resources

    /**
     * Each call on the proxy returns answer applied to the called method's name, and null by
     * default. A method with a primitive return type must get a non-null answer, because the proxy
     * throws NullPointerException when it unboxes null.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /**
     * UnconfinedTestDispatcher starts coroutines launched on Main eagerly in the caller's thread,
     * so the state and actions are final when deleteAddress returns.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Restores the real main dispatcher so the replacement does not leak into other tests.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * The status is fixed at 400, so the reason alone decides which message a failure maps to.
     */
    private fun apiError(reason: String) = ApiException(Response.error<Any>(400, "".toResponseBody()), null, ErrorResult(reason))

    /**
     * Runs one failed delete and returns the payload of the action it posted, after checking that
     * the progress indicator was cleared.
     */
    private fun messageAfterFailedDelete(failure: Exception): Any? {
        // Delegates to a proxy, so every other member answers null. Only deleteAddress is
        // overridden, and it always throws the given failure.
        val network = object : AddressBookNetworkSource2 by fake<AddressBookNetworkSource2>() {
            override suspend fun deleteAddress(addressId: String) = throw failure
        }
        // The proxy sees JVM method names, so both the property getter name and the plain name are
        // matched to give tenant ids as an empty list.
        val repository = AddressBookRepository(
            AddressDomainToDtoMapper(), AddressDtoMapper(), DeliveryAddressMapper(),
            AddressBookNetworkSource(network, DeliveryAddressMapper(), AddressDtoMapper2(resources), AddressErrorMapper(), fake<CheckoutMapper>()),
            fake<ConfigModel> { name -> if (name == "tenantIds" || name == "getTenantIds") emptyList<String>() else null },
        )
        val propositions = fake<PropositionsUseCase>()
        // Feature flags are off. Both possible method names return false, since a null boolean
        // answer would throw.
        val flags = fake<IsFeatureEnabledUseCase> { name -> if (name == "isEnabled" || name == "invoke") false else null }
        // An empty event flow means nothing is emitted to the view model from page tracking.
        val tracker = fake<PageViewTracker> { name -> if (name == "getEventFlow") emptyFlow<Any>() else null }
        // The "deliveryAddress" entry of the SavedStateHandle supplies the address with id "a1"
        // that deleteAddress targets.
        val viewModel = AddressDetailsViewModel(
            SavedStateHandle(mapOf("deliveryAddress" to DeliveryAddress("a1", "1 Example Road, Leeds", "Home"))),
            UpdateAddressUseCase(repository, propositions), SelectAddressUseCase(repository, propositions),
            tracker, flags, AddressAnalytics(tracker, fake<EventIdProvider>(), flags), fake<EventIdProvider>(),
            AddAddressUseCase(repository), SaltNotificationManager(Dispatchers.Unconfined) { 0L },
        )

        viewModel.deleteAddress()

        assertEquals(false, viewModel.currentState().isLoading)
        // actions holds an EventState, and its value is the DetailsAction that the cases compare.
        return (viewModel.actions.value as EventState<*>).value
    }

    @Test
    fun aFailedDeleteShowsTheMessageOfItsCause() {
        // A pending-order reason from the server is expected to show the rejected-address message.
        assertEquals(
            DetailsAction.ShowError(ResourceIds.error_delivery_address_rejected),
            messageAfterFailedDelete(apiError("ADDRESS_HAS_PENDING_ORDER")),
        )
        // ADDRESS_NOT_REMOVED is expected to show the failed-address message instead.
        assertEquals(
            DetailsAction.ShowError(ResourceIds.error_delivery_address_failed),
            messageAfterFailedDelete(apiError("ADDRESS_NOT_REMOVED")),
        )
        // An IOException, which carries no server reason, is expected to show the connection
        // error.
        assertEquals(DetailsAction.ShowError(ResourceIds.error_connection), messageAfterFailedDelete(IOException("offline")))
        // Any other exception falls to the generic address error.
        assertEquals(DetailsAction.ShowError(ResourceIds.error_delivery_address_generic), messageAfterFailedDelete(IllegalStateException()))
    }
}
