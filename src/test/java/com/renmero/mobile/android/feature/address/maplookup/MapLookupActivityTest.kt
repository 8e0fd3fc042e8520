package com.renmero.mobile.android.feature.address.maplookup

import android.app.Activity
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.address.LatLong
import com.renmero.mobile.android.core.common.domain.model.address.MapPosition
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.JsonTransformer
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.errorhandler.AddressErrorMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.navigation.AddAddressNavigator
import com.renmero.mobile.android.feature.address.map.data.MapAddressRepository
import com.renmero.mobile.android.feature.address.map.domain.AddressDtoMapper
import com.renmero.mobile.android.feature.address.map.domain.AddressSearchUseCase
import com.renmero.mobile.android.feature.address.map.domain.DeliveryAddressResolver
import com.renmero.mobile.android.feature.address.maplookup.data.MapLookupCache
import com.renmero.mobile.android.feature.address.maplookup.data.MapLookupRepositoryImpl
import com.renmero.mobile.android.feature.address.maplookup.domain.LookupByLocationUseCase
import com.renmero.mobile.android.feature.address.maplookup.domain.LookupByQueryUseCase
import com.renmero.mobile.android.feature.address.maplookup.domain.ReverseGeocoder
import com.renmero.mobile.android.feature.address.maplookup.ui.AddressLookupViewModel
import com.renmero.mobile.android.feature.address.maplookup.ui.AddressMapLookupViewModel
import com.renmero.mobile.android.feature.address.maplookup.ui.ResourceIdResolver
import com.renmero.mobile.android.feature.address.maplookup.ui.ReverseGeocodingHintProvider
import com.renmero.mobile.android.feature.address.util.LocationSource
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper
import com.renmero.mobile.android.lib.address.navigation.ActivityNavigation
import com.renmero.mobile.android.lib.common.permission.PermissionRequester
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The map lookup, as the add-address navigator opens it for the MAP_LOOKUP flow: over the server stand-in the
 * address at the map's position is looked up, confirmed as deliverable, named on the confirmation and handed back
 * to the opener as the address the stand-in registered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class MapLookupActivityTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val server = LocalServer().start()

    @After
    fun stopServer() = server.stop()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            answer(m.name) ?: when (m.returnType) {
                Boolean::class.javaPrimitiveType -> false
                Int::class.javaPrimitiveType -> 0
                else -> null
            }
        } as T

    /** Waits for [condition], running what the lookups' network threads hand back to the main looper meanwhile. */
    private fun waitFor(condition: () -> Boolean) = composeRule.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    @Test
    fun theAddressAtTheMapPositionIsConfirmedAndHandedBack() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val resources = app.resources
        val config = fake<ConfigModel> { name ->
            when (name) {
                "tenantIds", "getTenantIds" -> emptyList<String>()
                "getCountryCodes" -> listOf("GB")
                "languages" -> listOf("en")
                "postalCodeRegex", "addressFieldPattern" -> ".*"
                // Beside the stand-in's 12 Station Road, within reach of its Sampletown store.
                "getMapInitialPosition" -> MapPosition(LatLong(51.511, -0.111), 17.0)
                else -> null
            }
        }
        val flags = fake<IsFeatureEnabledUseCase> { null }
        val source = AddressBookNetworkSource(
            standInRetrofit(server).create(AddressBookNetworkSource2::class.java), DeliveryAddressMapper(), AddressDtoMapper2(resources),
            AddressErrorMapper(), fake<CheckoutMapper> { null },
        )
        val mapper = AddressDtoMapper(JsonTransformer(""))
        val lookup = MapLookupRepositoryImpl(source, MapLookupCache(), mapper)
        val mapRepository = MapAddressRepository(mapper, source, config)
        val analytics = AddressAnalytics(fake<PageViewTracker> { null }, fake<EventIdProvider> { null }, flags)
        app.injectors = listOf(MapLookupActivityInjector::class.java, MapLookupFragmentInjector::class.java)
        app.inject = {
            if (it is MapLookupActivity) {
                BaseActivity_MembersInjector.injectLocaleProvider(it, LocaleProvider { Locale.UK })
                BaseActivity_MembersInjector.injectToolbarBinder(it, fake<ToolbarWithActionBinder> { null })
            }
        }
        app.viewModels = mapOf(
            AddressLookupViewModel::class.java to { _: SavedStateHandle ->
                AddressLookupViewModel(
                    fake<AppBuildInfo> { if (it == "getBuildFlavor") "retail" else null }, config, ReverseGeocoder(lookup), LookupByQueryUseCase(lookup),
                    AddressSearchUseCase(mapRepository), fake<PermissionRequester> { null }, fake<LocationSource> { null }, resources,
                    SaltNotificationManager(Dispatchers.Unconfined) { 0L }, analytics, fake<PageViewTracker> { null }, ResourceIdResolver(),
                    ReverseGeocodingHintProvider(flags), flags,
                )
            },
            AddressMapLookupViewModel::class.java to { handle: SavedStateHandle ->
                AddressMapLookupViewModel(
                    DeliveryAddressResolver(mapRepository, fake<PropositionsUseCase> { null }), AddressErrorMapper(), analytics,
                    LookupByLocationUseCase(lookup), LookupByQueryUseCase(lookup), resources, config,
                    SaltNotificationManager(Dispatchers.Unconfined) { 0L }, handle, flags,
                )
            },
        )

        // The add-address flow's navigator opens the map lookup through the route's launcher.
        val opener = HiltHostActivity.start()
        val launcher = opener.activityResultRegistry.register("map_lookup", ActivityResultContracts.StartActivityForResult()) {}
        AddAddressNavigator().navigate(ActivityNavigation.WithFlowType(opener, AddressFlow.MAP_LOOKUP, launcher))
        val intent = shadowOf(opener).nextStartedActivityForResult.intent
        assertEquals(MapLookupActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(MapLookupActivity::class.java, intent).setup().get()

        // The address nearest the map's position shows under the pin; it is confirmed.
        val found = "12 Station Road, Sampletown, AB1 4XY"
        waitFor { composeRule.onAllNodes(hasText(found)).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText(resources.getString(R.string.confirm_address)).performClick()

        // The confirmation asks for the address's name (below its first field); saving it registers the address.
        val infoLabel = resources.getString(ResourceIds.address_info_field_label)
        val nameLabel = resources.getString(ResourceIds.address_name_field_label)
        val save = hasText(resources.getString(R.string.title_address)) and hasClickAction()
        waitFor { composeRule.onAllNodes(hasText(infoLabel)).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(nameLabel))
        composeRule.onNodeWithText(nameLabel).performTextInput("Home")
        composeRule.onNode(hasScrollToNodeAction()).performScrollToNode(save)
        composeRule.onNode(save).performClick()
        waitFor { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val address = shadowOf(activity).resultIntent.getParcelableExtra<DeliveryAddress>("_address_result")!!
        val registered = server.state.addresses.last()
        assertEquals(registered.id, address.addressId)
        assertTrue(registered.line1 == "12 Station Road" && registered.postcode == "AB1 4XY")
    }
}
