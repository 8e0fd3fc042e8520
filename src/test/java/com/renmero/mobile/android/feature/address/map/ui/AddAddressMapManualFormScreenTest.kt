/*
 * Checks the map flow's manual form screen when loading the form fails. The view model is built
 * from real mappers, repositories and use cases, and only the interfaces at the edges are
 * reflection proxies that answer by method name. Network getAddressForm throws, so the whole data
 * path runs down to a failing call. The screen is composed with a fresh toolbar view model, the
 * test waits for the error node, and then it reads the title the screen wrote into the toolbar.
 */
package com.renmero.mobile.android.feature.address.map.ui

import android.app.Application
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createComposeRule
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.JsonTransformer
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
import com.renmero.mobile.android.feature.address.ui.AddressToolbarViewModel
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The map flow's manual address form: it titles the shared toolbar, and a form that fails to load shows the error screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddAddressMapManualFormScreenTest {

    /**
     * This field is not itself a rule; it runs only as the inner link of the chain below.
     */
    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so its setup runs before the compose rule starts and
     * its teardown runs after the compose rule ends.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private val resources = RuntimeEnvironment.getApplication().resources

    /**
     * This is a java.lang.reflect.Proxy for interface T that answers every call with answer(method
     * name) and ignores the arguments, so overloads share one answer. T must be an interface, or
     * newProxyInstance throws. A null answer for a method with a primitive return type fails when
     * it is unboxed.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun failedFormLoadShowsTheErrorScreen() {
        // Only getAddressForm fails. An unchecked exception thrown from a proxy handler reaches
        // the caller unchanged, while a checked one would arrive wrapped in
        // UndeclaredThrowableException.
        val network = fake<AddressBookNetworkSource2> { name -> if (name == "getAddressForm") throw IllegalStateException("offline") else null }
        // tenantIds answers an empty list, and every other config call answers null.
        val config = fake<ConfigModel> { name -> if (name == "tenantIds") emptyList<String>() else null }
        val source = AddressBookNetworkSource(network, DeliveryAddressMapper(), AddressDtoMapper2(resources), AddressErrorMapper(), fake<CheckoutMapper> { null })
        val repository = AddressBookRepository(AddressDomainToDtoMapper(), AddressDtoMapper(), DeliveryAddressMapper(), source, config)
        // Both isEnabled and invoke answer false, so analytics sees the flag as off whichever
        // entry it calls.
        val flags = fake<IsFeatureEnabledUseCase> { name -> if (name == "isEnabled" || name == "invoke") false else null }
        // The one supplier, which always yields MANUAL_FORM_MAP, is given to both the geocoding
        // use case and the view model, so they agree on the flow.
        val supplier = AddressSupplier { AddressFlow.MANUAL_FORM_MAP }
        val viewModel = AddAddressMapViewModel2(
            UpdateAddressUseCase2(repository),
            AddressGeocodingUseCase(supplier, MapAddressRepository(com.renmero.mobile.android.feature.address.map.domain.AddressDtoMapper(JsonTransformer("")), source, config)),
            resources, fake<AppPreferences> { null },
            AddressAnalytics(fake<PageViewTracker> { null }, fake<EventIdProvider> { null }, flags), supplier,
        )
        val toolbar = AddressToolbarViewModel()
        // The false flag and the two empty callbacks are passed as they are. Only the toolbar and
        // the error node are inspected.
        composeRule.setContent { OspThemeContent { AddAddressMapManualFormScreen(toolbar, false, {}, {}, viewModel) } }

        // Polls for up to 5000 ms. If no node tagged add_address_map_manual_form_error_screen
        // appears, waitUntil throws a timeout and the test fails.
        composeRule.waitUntil(5_000) {
            composeRule.onAllNodes(hasTestTag("add_address_map_manual_form_error_screen")).fetchSemanticsNodes().isNotEmpty()
        }
        // The title is read only after the error screen shows, so it must be set even when the
        // form never loaded.
        assertEquals(resources.getString(ResourceIds.add_address_map_manual_form_title), toolbar.state.value.toolbarTitle)
    }
}
