package com.renmero.mobile.android.feature.address.search.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector
import com.renmero.mobile.android.core.common.datamodel.address.AddressSource
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.JsonTransformer
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource2
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.AreaApi
import com.renmero.mobile.android.feature.address.map.domain.AddressDtoMapper
import com.renmero.mobile.android.feature.address.search.data.AddressBookSearchRepository
import com.renmero.mobile.android.feature.address.search.data.AddressSearchRepository
import com.renmero.mobile.android.feature.address.search.data.AddressSearchSourceRouter
import com.renmero.mobile.android.feature.address.search.domain.usecase.PostcodeValidator
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import java.util.Locale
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

/** The address search with the Compose flag on: the Compose search opens, and its back arrow leaves without a result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class AutocompleteSearchComposeActivityTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun theComposeSearchOpensAndBackLeavesWithoutAResult() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val resources = app.resources
        val config = fake<ConfigModel> { name ->
            when (name) {
                "getPostcodeMinLength", "addressSearchMinLength" -> 5
                "getPostcodeRegex", "postcodeRegex" -> "[A-Z]{1,2}[0-9][A-Z0-9]?[0-9][A-Z]{2}"
                else -> null
            }
        }
        val flow = AddressSupplier { AddressFlow.UK_POSTCODE }
        val flags = IsFeatureEnabledUseCase { wanted -> wanted.all { it == FeatureFlag.COMPOSE_INTERNATIONAL_ADDRESS } }
        val tracker = fake<PageViewTracker>()
        app.injectors = listOf(AutocompleteSearchActivityInjector::class.java, AutocompleteSearchFragmentInjector::class.java)
        app.inject = {
            when (it) {
                is AutocompleteSearchActivity -> {
                    BaseActivity_MembersInjector.injectLocaleProvider(it, LocaleProvider { Locale.UK })
                    BaseActivity_MembersInjector.injectToolbarBinder(it, fake<ToolbarWithActionBinder>())
                    it.navigator = SearchResultsAdapter(resources)
                    it.featureFlagChecker = flags
                }
            }
        }
        app.viewModels = mapOf(
            AddressSearchViewModel::class.java to { handle: SavedStateHandle ->
                AddressSearchViewModel(
                    resources, flags, PostcodeValidator(config, flow), tracker,
                    AddressAnalytics(tracker, fake<EventIdProvider>(), flags), 0L, config, flow, handle,
                    AddressSearchSourceRouter(
                        AddressBookSearchRepository(fake<AddressBookNetworkSource2>(), AddressDtoMapper(JsonTransformer("")), config),
                        AddressSearchRepository(fake<AreaApi>()),
                    ),
                )
            },
        )

        val activity = Robolectric.buildActivity(
            AutocompleteSearchActivity::class.java, AutocompleteSearchActivity.createIntent(app, AddressSource.ADDRESSES),
        ).setup().get()
        assertTrue(activity.supportFragmentManager.fragments.single() is AutocompleteSearchFragment)
        composeRule.onNodeWithContentDescription(resources.getString(ResourceIds.backContentDescription)).performClick()
        composeRule.waitForIdle()

        assertTrue(activity.isFinishing)
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
