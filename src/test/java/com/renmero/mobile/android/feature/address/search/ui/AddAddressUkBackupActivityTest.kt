package com.renmero.mobile.android.feature.address.search.ui

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.toRoute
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
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.errorhandler.AddressErrorMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.feature.address.map.data.MapAddressRepository
import com.renmero.mobile.android.feature.address.map.domain.AddressDtoMapper
import com.renmero.mobile.android.feature.address.map.domain.DeliveryAddressResolver
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapConfirmationComponent
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapConfirmationFragmentDestination
import com.renmero.mobile.android.feature.address.map.ui.AddressMapViewModel
import com.renmero.mobile.android.feature.address.search.data.AddressBookSearchRepository
import com.renmero.mobile.android.feature.address.search.domain.usecase.AddressByPostcodeUseCase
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
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import localserver.LocalServer
import localserver.ShopState
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The UK-backup postcode search, opened by its launcher: a postcode's addresses come from the stand-in, and a chosen one opens its map confirmation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class AddAddressUkBackupActivityTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val server = LocalServer().start()

    @After
    fun stop() = server.stop()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /** Runs the main looper on (the search waits 500 ms before it looks up) until [done], for at most 15 s. */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            composeRule.waitForIdle()
            Thread.sleep(20)
        }
    }

    private fun shown(text: String) = runCatching { composeRule.onNodeWithText(text).assertExists() }.isSuccess

    /** Opens the screen as its launcher starts it, with its view models on the stand-in server. */
    private fun open(): AddAddressUkBackupActivity {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val resources = app.resources
        val config = fake<ConfigModel> { name ->
            when (name) {
                "getPostcodeRegex" -> "[A-Z]{1,2}[0-9][A-Z0-9]?[0-9][A-Z]{2}"
                "getPostcodeMinLength" -> 5
                "getSupportedCountryCodes", "getCountryCodes" -> listOf("GB")
                "tenantIds", "getTenantIds" -> emptyList<String>()
                "addressFieldPattern" -> ".*"
                else -> null
            }
        }
        val network = standInRetrofit(server).create(AddressBookNetworkSource2::class.java)
        val mapper = AddressDtoMapper(JsonTransformer(""))
        val flags = fake<IsFeatureEnabledUseCase> { name -> if (name == "isEnabled" || name == "invoke") false else null }
        val tracker = fake<PageViewTracker> { name -> if (name == "getEventFlow") emptyFlow<Any>() else null }
        val analytics = AddressAnalytics(tracker, fake<EventIdProvider>(), flags)
        val source = AddressBookNetworkSource(network, DeliveryAddressMapper(), AddressDtoMapper2(resources), AddressErrorMapper(), fake<CheckoutMapper>())
        app.injectors = listOf(AddAddressUkBackupInjector::class.java, AddAddressUkBackupFragmentInjector::class.java, AddAddressMapConfirmationComponent::class.java)
        app.inject = {
            if (it is AddAddressUkBackupActivity) {
                BaseActivity_MembersInjector.injectLocaleProvider(it, LocaleProvider { Locale.UK })
                BaseActivity_MembersInjector.injectToolbarBinder(it, fake<ToolbarWithActionBinder>())
            }
        }
        app.viewModels = mapOf(
            PostcodeSearchViewModel::class.java to { _ ->
                PostcodeSearchViewModel(
                    AddressByPostcodeUseCase(AddressBookSearchRepository(network, mapper, config)), SearchErrorMessageResolver(resources),
                    config, resources, analytics, tracker,
                )
            },
            AddressMapViewModel::class.java to { handle ->
                AddressMapViewModel(
                    resources, fake<AppPreferences>(), config, DeliveryAddressResolver(MapAddressRepository(mapper, source, config), fake<PropositionsUseCase>()),
                    analytics, AddressErrorMapper(), SaltNotificationManager(Dispatchers.Unconfined) { 0L }, AddressSupplier { AddressFlow.UK_POSTCODE_MAP_BACKUP },
                    flags, handle,
                )
            },
        )

        val opener = HiltHostActivity.start()
        AddAddressUkBackupActivity.startForResult(opener, 10)
        return Robolectric.buildActivity(AddAddressUkBackupActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
    }

    @Test
    fun aPostcodeShowsItsAddressesAndAChosenOneOpensTheMapConfirmation() {
        server.state.directory += ShopState.Address("d-9", "14 Station Road", "Sampletown", "AB1 4XY", 51.52, -0.12)
        val activity = open()
        composeRule.onNode(hasSetTextAction()).performTextInput("AB1 4XY")
        settle { shown("14 Station Road, Sampletown, AB1 4XY") }

        composeRule.onNodeWithText("14 Station Road, Sampletown, AB1 4XY").assertExists()
        composeRule.onNodeWithText("12 Station Road, Sampletown, AB1 4XY").performClick()
        val nav = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().navController
        settle { nav.currentDestination?.label == "AddAddressMapConfirmationFragment" }

        assertEquals(AddAddressMapConfirmationFragmentDestination(false, true, false), nav.currentBackStackEntry!!.toRoute<AddAddressMapConfirmationFragmentDestination>())
        assertEquals("d-1", ViewModelProvider(activity)[AddressToolbarViewModel::class.java].address?.lookupId)
    }

    @Test
    fun aPostcodeWithNoAddressesShowsTheNotFoundMessage() {
        val activity = open()
        composeRule.onNode(hasSetTextAction()).performTextInput("ZZ9 9ZZ")
        val message = activity.getString(ResourceIds.noAddressesFoundError)
        settle { shown(message) }

        composeRule.onNodeWithText(message).assertExists()
    }
}
