package com.renmero.mobile.android.feature.address.map.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.fragment.NavHostFragment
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
import com.renmero.mobile.android.feature.address.map.data.dto.AddressDetailsDto
import com.renmero.mobile.android.feature.address.map.data.dto.Location
import com.renmero.mobile.android.feature.address.map.domain.AddressGeocodingUseCase
import com.renmero.mobile.android.feature.address.map.domain.AddressSearchUseCase
import com.renmero.mobile.android.feature.address.map.domain.DistanceCalculator
import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress
import com.renmero.mobile.android.feature.address.search.data.datasource.network.dto.AddressDeliverabilityDto
import com.renmero.mobile.android.feature.address.ui.AddressToolbarViewModel
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper
import com.renmero.mobile.android.lib.common.permission.PermissionChecker
import com.renmero.mobile.android.lib.common.permission.PermissionRequester
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.stub
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The map flow's pin adjustment inside its real host (the map activity's screen): its title shows in the flow's bar and confirming a deliverable pin goes on to the confirmation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class AddAddressMapScreenAdjustmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theAdjustmentShowsInTheFlowAndConfirmGoesOn() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val resources = app.resources
        val network = stub<AddressBookNetworkSource2> {
            when (it) {
                "getAddressForm" -> throw IllegalStateException("offline")
                "checkDeliverabilityByCoordinates" -> AddressDeliverabilityDto(true)
                else -> null
            }
        }
        val config = stub<ConfigModel> { if (it == "tenantIds") emptyList<String>() else null }
        val source = AddressBookNetworkSource(network, DeliveryAddressMapper(), AddressDtoMapper2(resources), AddressErrorMapper(), stub<CheckoutMapper>())
        val maps = MapAddressRepository(com.renmero.mobile.android.feature.address.map.domain.AddressDtoMapper(JsonTransformer("")), source, config)
        val flags = stub<IsFeatureEnabledUseCase> { if (it == "isEnabled" || it == "invoke") false else null }
        val analytics = AddressAnalytics(stub<PageViewTracker>(), stub<EventIdProvider>(), flags)
        val supplier = AddressSupplier { AddressFlow.MANUAL_FORM_MAP }
        app.injectors = listOf(AddAddressMapActivityInjector::class.java, AddAddressMapManualFormComponent::class.java, AddAddressMapAdjustmentComponent::class.java)
        app.inject = {
            if (it is AddAddressMapActivity) {
                BaseActivity_MembersInjector.injectLocaleProvider(it, LocaleProvider { Locale.UK })
                BaseActivity_MembersInjector.injectToolbarBinder(it, stub<ToolbarWithActionBinder>())
                it.preferenceStore = stub<AppPreferences>()
            }
            if (it is AddAddressMapAdjustmentFragment) AddAddressMapAdjustmentFragmentInjector.injectPermissionRequester(it, stub<PermissionRequester>())
        }
        app.viewModels = mapOf(
            AddAddressMapViewModel2::class.java to { _ ->
                AddAddressMapViewModel2(
                    UpdateAddressUseCase2(AddressBookRepository(AddressDomainToDtoMapper(), AddressDtoMapper(), DeliveryAddressMapper(), source, config)),
                    AddressGeocodingUseCase(supplier, maps), resources, stub<AppPreferences>(), analytics, supplier,
                )
            },
            AddAddressMapViewModel::class.java to { _ ->
                AddAddressMapViewModel(
                    AddressSearchUseCase(maps), analytics, PermissionChecker { false }, DistanceCalculator(), resources, supplier,
                    SaltNotificationManager(Dispatchers.Unconfined) { 0L },
                )
            },
        )
        val activity = Robolectric.buildActivity(AddAddressMapActivity::class.java, AddAddressMapActivity.createIntent(app, false)).setup().get()
        composeRule.waitForIdle()
        val nav = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().navController
        val found = GeocodedAddress(
            "en-GB", "Example Street 12", AddressDetailsDto("Example Street", "12", "00000", "Sampleton", null, null, "Spain"), Location(44.76f, 20.35f), "123",
        )

        // As the manual form does with a found address: shared, then the pin adjustment.
        ViewModelProvider(activity)[AddressToolbarViewModel::class.java].setAddress(found)
        nav.navigate(AddAddressMapAdjustmentFragmentDestination)
        composeRule.waitForIdle()
        composeRule.onNodeWithText(resources.getString(ResourceIds.addressMapAdjustmentTitle)).assertExists()
        composeRule.onNodeWithText(resources.getString(ResourceIds.addressMapAdjustmentConfirm)).performClick()
        composeRule.waitUntil(5_000) { nav.currentDestination?.hasRoute(AddAddressMapConfirmationFragmentDestination::class) == true }

        assertTrue(nav.currentDestination!!.hasRoute(AddAddressMapConfirmationFragmentDestination::class))
    }
}
