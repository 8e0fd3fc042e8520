package com.renmero.mobile.android.feature.address.korea.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.locale.LocaleProvider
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
import com.renmero.mobile.android.feature.address.map.domain.AddressSearchUseCase
import com.renmero.mobile.android.feature.address.search.ui.SearchErrorMessageResolver
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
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

/** The Korean address flow: it opens on the address search, whose close leaves the flow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class AddAddressKoreaActivityTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun theFlowOpensOnTheSearchAndCloseLeavesIt() {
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
        val source = AddressBookNetworkSource(fake(), DeliveryAddressMapper(), AddressDtoMapper2(resources), AddressErrorMapper(), fake())
        val mapper = AddressDtoMapper(JsonTransformer(""))
        val mapRepository = MapAddressRepository(mapper, source, config)
        val flags = fake<IsFeatureEnabledUseCase> { name -> if (name == "isEnabled" || name == "invoke") false else null }
        app.injectors = listOf(AddAddressKoreaActivityComponent::class.java, AddAddressKoreaSearchFragmentComponent::class.java)
        app.inject = {
            if (it is AddAddressKoreaActivity) {
                BaseActivity_MembersInjector.injectLocaleProvider(it, LocaleProvider { Locale.UK })
                BaseActivity_MembersInjector.injectToolbarBinder(it, fake<ToolbarWithActionBinder>())
            }
        }
        app.viewModels = mapOf(
            KoreanAddressSearchViewModel::class.java to { _ ->
                KoreanAddressSearchViewModel(
                    resources, config, KoreaAddressRepository(KoreaAddressNetworkSource(fake()), config), mapper,
                    AddressSearchUseCase(mapRepository), DeliverabilityByDetailsUseCase(mapRepository), SaltNotificationManager(Dispatchers.Unconfined) { 0L },
                    AddressAnalytics(fake<PageViewTracker>(), fake<EventIdProvider>(), flags), SearchErrorMessageResolver(resources),
                )
            },
        )

        val activity = Robolectric.buildActivity(AddAddressKoreaActivity::class.java, AddAddressKoreaActivity.createIntent(app)).setup().get()
        composeRule.onNodeWithContentDescription(resources.getString(ResourceIds.closeButtonDescription)).performClick()
        composeRule.waitForIdle()

        assertTrue(activity.isFinishing)
    }
}
