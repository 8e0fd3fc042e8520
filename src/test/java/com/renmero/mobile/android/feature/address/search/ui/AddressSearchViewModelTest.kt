package com.renmero.mobile.android.feature.address.search.ui

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.datamodel.address.AddressSource
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.JsonTransformer
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource2
import com.renmero.mobile.android.feature.address.map.domain.AddressDtoMapper
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.AreaApi
import com.renmero.mobile.android.feature.address.search.data.AddressBookSearchRepository
import com.renmero.mobile.android.feature.address.search.data.AddressSearchRepository
import com.renmero.mobile.android.feature.address.search.data.AddressSearchSourceRouter
import com.renmero.mobile.android.feature.address.search.domain.usecase.PostcodeValidator
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.config.model.ConfigModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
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

/** The postcode rule the autocomplete search rests on: too short, then malformed, else searched. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressSearchViewModelTest {

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private val config = fake<ConfigModel> { name ->
        when (name) {
            "getPostcodeMinLength", "addressSearchMinLength" -> 5
            "getPostcodeRegex", "postcodeRegex" -> "[A-Z]{1,2}[0-9][A-Z0-9]?[0-9][A-Z]{2}"
            else -> null
        }
    }
    private val flow = AddressSupplier { AddressFlow.UK_POSTCODE }
    private val flags = fake<IsFeatureEnabledUseCase> { name -> if (name == "isEnabled" || name == "invoke") false else null }
    private val tracker = fake<PageViewTracker> { null }
    private val resources = RuntimeEnvironment.getApplication().resources

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun viewModel() = AddressSearchViewModel(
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
            AddressBookSearchRepository(fake<AddressBookNetworkSource2> { null }, AddressDtoMapper(JsonTransformer("")), config),
            AddressSearchRepository(fake<AreaApi> { null }),
        ),
    )

    @Test
    fun shortTermThenMalformedPostcodeShowTheirMessagesAndAValidOneNone() {
        val vm = viewModel()

        assertFalse(vm.isSearchTermValid("SW1"))
        assertEquals(resources.getString(ResourceIds.address_search_too_short, 5), vm.state.value.errorMsg)

        assertFalse(vm.isSearchTermValid("12345"))
        assertEquals(resources.getString(ResourceIds.invalid_postcode), vm.state.value.errorMsg)

        val before = vm.state.value
        assertTrue(vm.isSearchTermValid("SW1A 1AA"))
        assertEquals(before, vm.state.value)
        assertNull(vm.state.value.searchResults)
    }
}
