/*
 * Builds an AddressSearchViewModel from its real collaborators, with interfaces answered by
 * reflection proxies keyed on method name. The main dispatcher is swapped for an unconfined one,
 * so work launched by the view model finishes before each assertion. Tests call isSearchTermValid,
 * onSearchInputChanged and selectAddress, then read state and actions directly.
 */
package com.renmero.mobile.android.feature.address.search.ui

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.datamodel.address.AddressSource
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.JsonTransformer
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseFailureException
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource2
import com.renmero.mobile.android.feature.address.map.domain.AddressDtoMapper
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.AreaApi
import com.renmero.mobile.android.feature.address.search.data.AddressBookSearchRepository
import com.renmero.mobile.android.feature.address.search.data.AddressSearchRepository
import com.renmero.mobile.android.feature.address.search.data.AddressSearchSourceRouter
import com.renmero.mobile.android.feature.address.search.data.datasource.network.dto.AddressDeliverabilityDto
import com.renmero.mobile.android.feature.address.search.data.datasource.network.dto.AddressLookupDto
import com.renmero.mobile.android.feature.address.search.domain.usecase.PostcodeValidator
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult
import com.renmero.mobile.android.lib.config.model.ConfigModel
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

/** The autocomplete search: the postcode rule (too short, then malformed, else searched), the lookup's outcomes and the pick. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressSearchViewModelTest {

    /**
     * Every call on the proxy goes to answer with only the method name, and arguments are ignored.
     * A null answer for a method with a primitive return type throws when Java unboxes it.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /**
     * The length and the regex are each answered under two method names, so either access form
     * sees a minimum of 5 and the same pattern.
     */
    private val config = fake<ConfigModel> { name ->
        when (name) {
            "getPostcodeMinLength", "addressSearchMinLength" -> 5
            "getPostcodeRegex", "postcodeRegex" -> "[A-Z]{1,2}[0-9][A-Z0-9]?[0-9][A-Z]{2}"
            else -> null
        }
    }
    /**
     * UK_POSTCODE is the default flow unless a test passes another.
     */
    private val flow = AddressSupplier { AddressFlow.UK_POSTCODE }
    /**
     * Every feature flag reads as off.
     */
    private val flags = fake<IsFeatureEnabledUseCase> { name -> if (name == "isEnabled" || name == "invoke") false else null }
    private val tracker = fake<PageViewTracker> { null }
    private val resources = RuntimeEnvironment.getApplication().resources

    /**
     * Running view model launches eagerly lets results be read as soon as a call returns.
     * resetMain in tearDown restores the dispatcher for other tests.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Search and deliverability answers reach the view model only through the given book proxy,
     * which the router's book repository wraps. The saved state selects the ADDRESSES source.
     */
    private fun viewModel(
        flow: AddressSupplier = this.flow,
        book: AddressBookNetworkSource2 = fake<AddressBookNetworkSource2> { null },
    ) = AddressSearchViewModel(
        resources,
        flags,
        PostcodeValidator(config, flow),
        tracker,
        AddressAnalytics(tracker, fake<EventIdProvider> { null }, flags),
        0L,
        config,
        flow,
        SavedStateHandle(mapOf("_repository_type" to AddressSource.ADDRESSES)),
        AddressSearchSourceRouter(
            AddressBookSearchRepository(book, AddressDtoMapper(JsonTransformer("")), config),
            AddressSearchRepository(fake<AreaApi> { null }),
        ),
    )

    @Test
    fun shortTermThenMalformedPostcodeShowTheirMessagesAndAValidOneNone() {
        val vm = viewModel()

        // "SW1" has 3 characters, fewer than 5, so the too-short message is formatted with 5.
        assertFalse(vm.isSearchTermValid("SW1"))
        assertEquals(resources.getString(ResourceIds.address_search_too_short, 5), vm.state.value.errorMsg)

        // "12345" meets the length, but the regex needs a leading letter, so this is the malformed
        // case.
        assertFalse(vm.isSearchTermValid("12345"))
        assertEquals(resources.getString(ResourceIds.invalid_postcode), vm.state.value.errorMsg)

        // The valid check leaves the state unchanged, including the malformed message from the
        // step before.
        val before = vm.state.value
        assertTrue(vm.isSearchTermValid("SW1A 1AA"))
        assertEquals(before, vm.state.value)
        assertNull(vm.state.value.searchResults)
    }

    /**
     * Only searchByPostcode answers. The view model is returned after the input change, by which
     * time the search has already run under the unconfined dispatcher.
     */
    private fun searchingAnswers(answer: () -> Any): AddressSearchViewModel =
        viewModel(book = fake<AddressBookNetworkSource2> { name -> if (name == "searchByPostcode") answer() else null }).also {
            it.onSearchInputChanged("SW1A 1AA")
        }

    @Test
    fun foundAddressesBecomeTheResults() {
        val vm = searchingAnswers { listOf(AddressLookupDto("1 High St", "a1")) }

        // The DTO's two strings carry over unchanged into the result.
        assertEquals(listOf(AutoCompleteResult("1 High St", "a1")), vm.state.value.searchResults)
        assertNull(vm.state.value.errorMsg)
        assertFalse(vm.state.value.isLoading)
    }

    @Test
    fun aNotFoundFailureAndAnyOtherErrorGetTheirOwnMessages() {
        val notFound = searchingAnswers {
            // A 404 wrapped in ResponseFailureException is the case that maps to not-found.
            throw ResponseFailureException(Response.error<Any>(404, "".toResponseBody()), KotlinxResponseConverterFactory(Json), null)
        }
        // Any other exception, here an IOException, takes the generic message.
        val down = searchingAnswers { throw IOException("offline") }

        assertEquals(resources.getString(ResourceIds.address_search_not_found), notFound.state.value.errorMsg)
        assertEquals(resources.getString(ResourceIds.generic_error), down.state.value.errorMsg)
        // A failed search leaves no results.
        assertNull(down.state.value.searchResults)
    }

    @Test
    fun aPickOpensTheAddressButAnUndeliverableOrFailedInternationalOneAlerts() {
        // Only the international view models are given a book that answers getDeliverability or
        // throws.
        val international = AddressSupplier { AddressFlow.INTERNATIONAL }
        val picked = AutoCompleteResult("1 Rue X", "a1")
        val undeliverable = viewModel(international, fake<AddressBookNetworkSource2> { name ->
            if (name == "getDeliverability") AddressDeliverabilityDto(false) else null
        })
        // This proxy throws for every method, so the deliverability call fails.
        val failing = viewModel(international, fake<AddressBookNetworkSource2> { throw IOException("offline") })
        val uk = viewModel()

        undeliverable.selectAddress(picked, 0)
        failing.selectAddress(picked, 0)
        uk.selectAddress(picked, 0)

        // The UK pick emits OnAddressSelected with the picked result and an empty string.
        assertEquals(SearchUiEvent.OnAddressSelected(picked, ""), (uk.actions.value as EventState<*>).value)
        assertEquals(resources.getString(ResourceIds.address_undeliverable), undeliverable.state.value.alertErrorMsg)
        assertEquals(resources.getString(ResourceIds.generic_error), failing.state.value.alertErrorMsg)
        // The cast is nullable because an alerted pick may emit no event at all. Either no event
        // or an empty one passes.
        assertNull((undeliverable.actions.value as EventState<*>?)?.value)
        assertNull((failing.actions.value as EventState<*>?)?.value)
    }
}
