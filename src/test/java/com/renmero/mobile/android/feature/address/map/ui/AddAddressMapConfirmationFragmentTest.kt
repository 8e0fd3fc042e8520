package com.renmero.mobile.android.feature.address.map.ui

import android.app.Activity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.JsonTransformer
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.errorhandler.AddressErrorMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.feature.address.map.data.MapAddressRepository
import com.renmero.mobile.android.feature.address.map.data.dto.AddressDetailsDto
import com.renmero.mobile.android.feature.address.map.data.dto.Location
import com.renmero.mobile.android.feature.address.map.data.dto.RegisteredAddressDto
import com.renmero.mobile.android.feature.address.map.domain.DeliveryAddressResolver
import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress
import com.renmero.mobile.android.feature.address.ui.AddressToolbarViewModel
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The map flow's confirmation: a named address is registered and handed back to the opener as the result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class AddAddressMapConfirmationFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun aNamedAddressIsRegisteredAndReturned() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val resources = app.resources
        val network = fake<AddressBookNetworkSource2> { name -> if (name == "createAddress") RegisteredAddressDto("a-9", "Home", true) else null }
        val config = fake<ConfigModel> { name ->
            when (name) {
                "tenantIds", "getTenantIds" -> emptyList<String>()
                "getCountryCodes" -> listOf("GB")
                "addressFieldPattern" -> ".*"
                else -> null
            }
        }
        val source = AddressBookNetworkSource(network, DeliveryAddressMapper(), AddressDtoMapper2(resources), AddressErrorMapper(), fake<CheckoutMapper> { null })
        val mapRepository = MapAddressRepository(com.renmero.mobile.android.feature.address.map.domain.AddressDtoMapper(JsonTransformer("")), source, config)
        val flags = fake<IsFeatureEnabledUseCase> { name -> if (name == "isEnabled" || name == "invoke") false else null }
        val supplier = AddressSupplier { AddressFlow.MANUAL_FORM_MAP }
        app.injectors = listOf(AddAddressMapConfirmationComponent::class.java)
        app.viewModels = mapOf(
            AddressMapViewModel::class.java to { handle: SavedStateHandle ->
                AddressMapViewModel(
                    resources, fake<AppPreferences> { null }, config, DeliveryAddressResolver(mapRepository, fake<PropositionsUseCase> { null }),
                    AddressAnalytics(fake<PageViewTracker> { null }, fake<EventIdProvider> { null }, flags),
                    AddressErrorMapper(), SaltNotificationManager(Dispatchers.Unconfined) { 0L }, supplier, flags, handle,
                )
            },
        )
        val activity = HiltHostActivity.start()
        ViewModelProvider(activity)[AddressToolbarViewModel::class.java].setAddress(
            GeocodedAddress("en", "1 High Street, London", AddressDetailsDto("1 High Street", null, "N1 1AA", "London", "1", null, "GB"), Location(51.5f, -0.1f), "l-1"),
        )

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AddAddressMapConfirmationFragment()).commitNow()
        composeRule.onNodeWithText(resources.getString(ResourceIds.addressNameLabel)).performTextInput("Home")
        composeRule.onNode(hasText(resources.getString(R.string.title_address)) and hasClickAction()).performClick()
        composeRule.waitUntil(5_000) { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("a-9", shadowOf(activity).resultIntent.getParcelableExtra<DeliveryAddress>("_address_result")!!.addressId)
    }
}
