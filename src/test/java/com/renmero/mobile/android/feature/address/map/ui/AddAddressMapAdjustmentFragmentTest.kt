package com.renmero.mobile.android.feature.address.map.ui

import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.OspThemeContent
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
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.stub
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The map flow's pin adjustment: confirming the shared address, once found deliverable, goes on to the confirmation with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class AddAddressMapAdjustmentFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Navigator.Name("screen")
    private class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun aDeliverableAddressGoesOnToTheConfirmation() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val resources = app.resources
        val network = stub<AddressBookNetworkSource2> { if (it == "checkDeliverabilityByCoordinates") AddressDeliverabilityDto(true) else null }
        val source = AddressBookNetworkSource(network, DeliveryAddressMapper(), AddressDtoMapper2(resources), AddressErrorMapper(), stub<CheckoutMapper>())
        val repository = MapAddressRepository(com.renmero.mobile.android.feature.address.map.domain.AddressDtoMapper(JsonTransformer("")), source, stub<ConfigModel>())
        val flags = stub<IsFeatureEnabledUseCase> { if (it == "isEnabled" || it == "invoke") false else null }
        app.injectors = listOf(AddAddressMapAdjustmentComponent::class.java)
        app.inject = { if (it is AddAddressMapAdjustmentFragment) AddAddressMapAdjustmentFragmentInjector.injectPermissionRequester(it, stub<PermissionRequester>()) }
        val suggested = GeocodedAddress(
            "en-GB", "Example Street 12", AddressDetailsDto("Example Street", "12", "00000", "Sampleton", null, null, "Spain"), Location(44.76f, 20.35f), "123",
        )
        val activity = HiltHostActivity.start()
        val map = AddAddressMapViewModel(
            AddressSearchUseCase(repository), AddressAnalytics(stub<PageViewTracker>(), stub<EventIdProvider>(), flags),
            PermissionChecker { false }, DistanceCalculator(), resources,
            AddressSupplier { AddressFlow.MANUAL_FORM_MAP }, SaltNotificationManager(Dispatchers.Unconfined) { 0L },
        )
        // The fragment shares the activity's map view model; the host activity holds it first.
        ViewModelProvider(activity, viewModelFactory { initializer { map } })[AddAddressMapViewModel::class.java]
        val shared = ViewModelProvider(activity)[AddressToolbarViewModel::class.java].apply { setAddress(suggested) }
        var fragment: AddAddressMapAdjustmentFragment? = null
        // Hosted as the flow's screen hosts it: inside the app's theme.
        activity.setContent { OspThemeContent { AndroidFragment<AddAddressMapAdjustmentFragment> { fragment = it } } }
        composeRule.waitForIdle()
        val nav = NavHostController(activity)
        val screens = ScreenNavigator()
        nav.navigatorProvider.addNavigator(screens)
        nav.graph = nav.createGraph(startDestination = AddAddressMapAdjustmentFragmentDestination) {
            destination(NavDestinationBuilder(screens, AddAddressMapAdjustmentFragmentDestination::class, emptyMap()))
            destination(NavDestinationBuilder(screens, AddAddressMapConfirmationFragmentDestination::class, emptyMap()))
        }
        Navigation.setViewNavController(fragment!!.requireView(), nav)

        composeRule.onNodeWithText(resources.getString(ResourceIds.addressMapAdjustmentConfirm)).performClick()
        composeRule.waitUntil(5_000) { nav.currentDestination?.hasRoute(AddAddressMapConfirmationFragmentDestination::class) == true }

        assertSame(suggested, shared.address)
        assertTrue(nav.currentDestination!!.hasRoute(AddAddressMapConfirmationFragmentDestination::class))
    }
}
