package com.renmero.mobile.android.feature.address.map.ui

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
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
import com.renmero.mobile.android.feature.address.map.domain.AddressSearchUseCase
import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress
import com.renmero.mobile.android.feature.address.search.data.datasource.network.dto.AddressDeliverabilityDto
import com.renmero.mobile.android.feature.address.ui.AddressToolbarViewModel
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper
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

/** The map flow's candidate list: confirming a deliverable suggested address selects it and goes on to the confirmation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class AddAddressMapCandidateListFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Navigator.Name("screen")
    private class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun aDeliverableSuggestionGoesOnToTheConfirmation() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val resources = app.resources
        val network = stub<AddressBookNetworkSource2> { if (it == "checkDeliverabilityByCoordinates") AddressDeliverabilityDto(true) else null }
        val source = AddressBookNetworkSource(network, DeliveryAddressMapper(), AddressDtoMapper2(resources), AddressErrorMapper(), stub<CheckoutMapper>())
        val repository = MapAddressRepository(com.renmero.mobile.android.feature.address.map.domain.AddressDtoMapper(JsonTransformer("")), source, stub<ConfigModel>())
        val flags = stub<IsFeatureEnabledUseCase> { if (it == "isEnabled" || it == "invoke") false else null }
        app.injectors = listOf(AddAddressMapCandidateListFragmentCallback::class.java)
        app.viewModels = mapOf(
            AddAddressMapCandidateListViewModel::class.java to { _ ->
                AddAddressMapCandidateListViewModel(
                    AddressSearchUseCase(repository), AddressAnalytics(stub<PageViewTracker>(), stub<EventIdProvider>(), flags), resources,
                    AddressSupplier { AddressFlow.MANUAL_FORM_MAP }, SaltNotificationManager(Dispatchers.Unconfined) { 0L },
                )
            },
        )
        val suggested = GeocodedAddress(
            "en-GB", "Example Street 12", AddressDetailsDto("Example Street", "12", "00000", "Sampleton", null, null, "Spain"), Location(44.76f, 20.35f), "123",
        )
        val activity = HiltHostActivity.start()
        val shared = ViewModelProvider(activity)[AddressToolbarViewModel::class.java].apply { setCandidates(listOf(suggested)) }
        val fragment = AddAddressMapCandidateListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val nav = NavHostController(activity)
        val screens = ScreenNavigator()
        nav.navigatorProvider.addNavigator(screens)
        nav.graph = nav.createGraph(startDestination = AddAddressMapCandidateListFragmentDestination) {
            destination(NavDestinationBuilder(screens, AddAddressMapCandidateListFragmentDestination::class, emptyMap()))
            destination(NavDestinationBuilder(screens, AddAddressMapAdjustmentFragmentDestination::class, emptyMap()))
            destination(NavDestinationBuilder(screens, AddAddressMapConfirmationFragmentDestination::class, emptyMap()))
        }
        Navigation.setViewNavController(fragment.requireView(), nav)

        composeRule.onNodeWithTag("add_address_map_candidate_list_candidate_list")
            .performScrollToNode(hasTestTag("add_address_map_candidate_list_confirm_button"))
        composeRule.onNodeWithTag("add_address_map_candidate_list_confirm_button").performClick()
        composeRule.waitUntil(5_000) { nav.currentDestination?.hasRoute(AddAddressMapConfirmationFragmentDestination::class) == true }

        assertSame(suggested, shared.address)
        assertTrue(nav.currentDestination!!.hasRoute(AddAddressMapConfirmationFragmentDestination::class))
    }
}
