/*
 * Wires KoreanAddressSearchViewModel from real repositories and mappers whose network interfaces
 * are proxies answering null, renders its screen, and types a two-character term. It then loads a
 * fresh SearchPagingSource from the view model directly and reads the error it returns. That error
 * is formatted with the minimum postcode length of 5 from the configuration proxy.
 */
package com.renmero.mobile.android.feature.address.korea.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.paging.PagingSource
import com.renmero.mobile.android.core.ResourceIds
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
import com.renmero.mobile.android.feature.address.korea.data.KoreaAddressRepository
import com.renmero.mobile.android.feature.address.korea.data.datasource.network.KoreaAddressApi
import com.renmero.mobile.android.feature.address.korea.data.datasource.network.KoreaAddressNetworkSource
import com.renmero.mobile.android.feature.address.korea.domain.DeliverabilityByDetailsUseCase
import com.renmero.mobile.android.feature.address.map.data.MapAddressRepository
import com.renmero.mobile.android.feature.address.map.domain.AddressDtoMapper
import com.renmero.mobile.android.feature.address.map.domain.AddressSearchUseCase
import com.renmero.mobile.android.feature.address.search.ui.SearchErrorMessageResolver
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Korean address search: a term shorter than the configured minimum is answered with the too-short message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddAddressKoreaSearchScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private val resources = RuntimeEnvironment.getApplication().resources

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun shortTermShowsTheTooShortMessage() {
        // Config answers by getter name: page size 10, at most 30 results, warning threshold 20,
        // minimum postcode length 5, and KR for the search keys, country codes and tenant ids. Any
        // other getter returns null.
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
        // Every call that reaches this network proxy returns null, as does every call to the Korea
        // API proxy below.
        val source = AddressBookNetworkSource(fake<AddressBookNetworkSource2> { null }, DeliveryAddressMapper(), AddressDtoMapper2(resources), AddressErrorMapper(), fake<CheckoutMapper> { null })
        // One AddressDtoMapper instance serves both the map repository and the view model.
        val mapper = AddressDtoMapper(JsonTransformer(""))
        val mapRepository = MapAddressRepository(mapper, source, config)
        // isEnabled and invoke both answer false, which turns every feature off for the analytics.
        val flags = fake<IsFeatureEnabledUseCase> { name -> if (name == "isEnabled" || name == "invoke") false else null }
        val viewModel = KoreanAddressSearchViewModel(
            resources, config, KoreaAddressRepository(KoreaAddressNetworkSource(fake<KoreaAddressApi> { null }), config), mapper,
            AddressSearchUseCase(mapRepository), DeliverabilityByDetailsUseCase(mapRepository), SaltNotificationManager(Dispatchers.Unconfined) { 0L },
            AddressAnalytics(fake<PageViewTracker> { null }, fake<EventIdProvider> { null }, flags), SearchErrorMessageResolver(resources),
        )
        // OspThemeContent supplies the theme that the screen's components read. Both lambda
        // arguments do nothing.
        composeRule.setContent { OspThemeContent { AddAddressKoreaSearchScreen(viewModel, {}, {}) } }

        // runOnIdle runs the change on the UI thread once composition is idle. "12" has 2
        // characters, which is under the minimum of 5.
        composeRule.runOnIdle { viewModel.onSearchTermChanged("12") }

        // The screen shows the term; the page load for it answers with the too-short message (the screen's error text).
        composeRule.onNodeWithText("12").assertExists()
        // SearchPagingSource is created on the view model, so it reads the term just set. Refresh
        // with a null key, a load size of 10 matching the page size and no placeholders asks for
        // the first page.
        val result = runBlocking { viewModel.SearchPagingSource().load(PagingSource.LoadParams.Refresh(null, 10, false)) }
        // The cast throws a ClassCastException if the load succeeded, which fails the test. The
        // expected text is the too-short message formatted with 5.
        assertEquals(resources.getString(ResourceIds.postcodeTooShortMessage, 5), (result as PagingSource.LoadResult.Error).throwable.message)
    }
}
