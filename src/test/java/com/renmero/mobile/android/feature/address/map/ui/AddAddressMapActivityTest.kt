package com.renmero.mobile.android.feature.address.map.ui

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.locale.LocaleProvider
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
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The map address flow: it opens on the manual form under the form's title, and close leaves the flow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class AddAddressMapActivityTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun theFlowOpensOnTheManualFormAndCloseLeavesIt() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val resources = app.resources
        val network = fake<AddressBookNetworkSource2> { name -> if (name == "getAddressForm") throw IllegalStateException("offline") else null }
        val config = fake<ConfigModel> { name -> if (name == "tenantIds") emptyList<String>() else null }
        val source = AddressBookNetworkSource(network, DeliveryAddressMapper(), AddressDtoMapper2(resources), AddressErrorMapper(), fake<CheckoutMapper> { null })
        val repository = AddressBookRepository(AddressDomainToDtoMapper(), AddressDtoMapper(), DeliveryAddressMapper(), source, config)
        val flags = fake<IsFeatureEnabledUseCase> { name -> if (name == "isEnabled" || name == "invoke") false else null }
        val supplier = AddressSupplier { AddressFlow.MANUAL_FORM_MAP }
        app.injectors = listOf(AddAddressMapActivityInjector::class.java, AddAddressMapManualFormComponent::class.java)
        app.inject = {
            if (it is AddAddressMapActivity) {
                BaseActivity_MembersInjector.injectLocaleProvider(it, LocaleProvider { Locale.UK })
                BaseActivity_MembersInjector.injectToolbarBinder(it, fake<ToolbarWithActionBinder> { null })
                it.preferenceStore = fake<AppPreferences> { null }
            }
        }
        app.viewModels = mapOf(
            AddAddressMapViewModel2::class.java to { _ ->
                AddAddressMapViewModel2(
                    UpdateAddressUseCase2(repository),
                    AddressGeocodingUseCase(supplier, MapAddressRepository(com.renmero.mobile.android.feature.address.map.domain.AddressDtoMapper(JsonTransformer("")), source, config)),
                    resources, fake<AppPreferences> { null },
                    AddressAnalytics(fake<PageViewTracker> { null }, fake<EventIdProvider> { null }, flags), supplier,
                )
            },
        )

        val activity = Robolectric.buildActivity(AddAddressMapActivity::class.java, AddAddressMapActivity.createIntent(app, false)).setup().get()

        composeRule.waitUntil(5_000) {
            composeRule.onAllNodes(hasTestTag("add_address_map_manual_form_error_screen")).fetchSemanticsNodes().isNotEmpty()
        }
        composeRule.onNodeWithText(resources.getString(ResourceIds.add_address_map_manual_form_title)).assertExists()
        composeRule.onNodeWithContentDescription(resources.getString(ResourceIds.CANCEL)).performClick()
        composeRule.waitForIdle()
        assertTrue(activity.isFinishing)
    }
}
