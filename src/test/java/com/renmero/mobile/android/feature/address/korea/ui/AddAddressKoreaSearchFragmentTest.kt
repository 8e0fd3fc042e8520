package com.renmero.mobile.android.feature.address.korea.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.JsonTransformer
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource
import com.renmero.mobile.android.feature.address.book.data.datasource.network.errorhandler.AddressErrorMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.feature.address.korea.data.KoreaAddressRepository
import com.renmero.mobile.android.feature.address.korea.data.datasource.network.KoreaAddressNetworkSource
import com.renmero.mobile.android.feature.address.korea.domain.DeliverabilityByDetailsUseCase
import com.renmero.mobile.android.feature.address.map.data.MapAddressRepository
import com.renmero.mobile.android.feature.address.map.domain.AddressDtoMapper
import com.renmero.mobile.android.feature.address.map.data.dto.AddressDetailsDto
import com.renmero.mobile.android.feature.address.map.data.dto.Location
import com.renmero.mobile.android.feature.address.map.domain.AddressSearchUseCase
import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapConfirmationFragmentDestination
import com.renmero.mobile.android.feature.address.search.data.datasource.network.dto.AddressDeliverabilityDto
import com.renmero.mobile.android.feature.address.ui.AddressToolbarViewModel
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource2
import com.renmero.mobile.android.feature.address.search.ui.SearchErrorMessageResolver
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import androidx.navigation.toRoute
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Korean address search: a deliverable picked address becomes the flow's address and opens the confirmation without map or editing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class AddAddressKoreaSearchFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Navigator.Name("screen")
    private class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun aDeliverableAddressOpensTheConfirmation() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val resources = app.resources
        val config = fake<ConfigModel> { name ->
            when (name) {
                "getPageSize" -> 10
                "getMaxSearchResults" -> 30
                "getAddressesWarningThreshold" -> 20
                "getMinimumPostcodeLength" -> 5
                "getPostcodeRegex" -> "\\d{5}"
                "getKoreaAddressSearchKeys", "getCountryCodes", "getTenantIds" -> listOf("KR")
                else -> null
            }
        }
        val network = fake<AddressBookNetworkSource2> { name -> if (name == "checkDeliverabilityByCoordinates") AddressDeliverabilityDto(true) else null }
        val source = AddressBookNetworkSource(network, DeliveryAddressMapper(), AddressDtoMapper2(resources), AddressErrorMapper(), fake())
        val mapper = AddressDtoMapper(JsonTransformer(""))
        val mapRepository = MapAddressRepository(mapper, source, config)
        val flags = fake<IsFeatureEnabledUseCase> { name -> if (name == "isEnabled" || name == "invoke") false else null }
        app.injectors = listOf(AddAddressKoreaSearchFragmentComponent::class.java)
        var search: KoreanAddressSearchViewModel? = null
        app.viewModels = mapOf(
            KoreanAddressSearchViewModel::class.java to { _ ->
                search = KoreanAddressSearchViewModel(
                    resources, config, KoreaAddressRepository(KoreaAddressNetworkSource(fake()), config), mapper,
                    AddressSearchUseCase(mapRepository), DeliverabilityByDetailsUseCase(mapRepository), SaltNotificationManager(Dispatchers.Unconfined) { 0L },
                    AddressAnalytics(fake<PageViewTracker>(), fake<EventIdProvider>(), flags), SearchErrorMessageResolver(resources),
                )
                search!!
            },
        )

        val activity = HiltHostActivity.start()
        val nav = NavHostController(activity)
        val screens = ScreenNavigator()
        nav.navigatorProvider.addNavigator(screens)
        nav.graph = nav.createGraph(startDestination = "search") {
            destination(NavDestinationBuilder(screens, "search"))
            destination(NavDestinationBuilder(screens, AddAddressMapConfirmationFragmentDestination::class, emptyMap()))
        }
        // The fragment looks its controller up when its view is created, through the views it sits in.
        Navigation.setViewNavController(activity.findViewById<android.view.View>(android.R.id.content)!!, nav)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AddAddressKoreaSearchFragment()).commitNow()
        composeRule.waitForIdle()
        val address = GeocodedAddress("ko", "1 Sejong-daero", AddressDetailsDto("Sejong-daero", "1", "04524", "Seoul", null, null, "KR"), Location(37.56f, 126.97f), "k-1")

        search!!.onAddressSelected(address, 0)
        composeRule.waitUntil(5_000) { nav.currentBackStackEntry?.destination?.route != "search" }

        assertEquals(AddAddressMapConfirmationFragmentDestination(false, false, false), nav.currentBackStackEntry!!.toRoute<AddAddressMapConfirmationFragmentDestination>())
        assertSame(address, ViewModelProvider(activity)[AddressToolbarViewModel::class.java].address)
    }
}
