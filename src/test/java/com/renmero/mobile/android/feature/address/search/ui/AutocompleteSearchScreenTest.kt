package com.renmero.mobile.android.feature.address.search.ui

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.datamodel.address.AddressSource
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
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
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.lang.reflect.Proxy
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The autocomplete search screen: a postcode too short to search shows the view model's message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutocompleteSearchScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private val config = fake<ConfigModel> { name ->
        when (name) {
            "getPostcodeMinLength", "addressSearchMinLength" -> 5
            "getPostcodeRegex", "postcodeRegex" -> "[A-Z]{1,2}[0-9][A-Z0-9]?[0-9][A-Z]{2}"
            else -> null
        }
    }
    private val flow = AddressSupplier { AddressFlow.UK_POSTCODE }
    private val flags = fake<IsFeatureEnabledUseCase> { name -> if (name == "isEnabled" || name == "invoke") false else null }
    private val tracker = fake<PageViewTracker> { null }
    private val resources = RuntimeEnvironment.getApplication().resources

    @Test
    fun shortPostcodeShowsTheTooShortMessage() {
        val viewModel = AddressSearchViewModel(
            resources, flags, PostcodeValidator(config, flow), tracker,
            AddressAnalytics(tracker, fake<EventIdProvider> { null }, flags), 0L, config, flow,
            SavedStateHandle(mapOf("_repository_type" to AddressSource.ADDRESSES)),
            AddressSearchSourceRouter(
                AddressBookSearchRepository(fake<AddressBookNetworkSource2> { null }, AddressDtoMapper(JsonTransformer("")), config),
                AddressSearchRepository(fake<AreaApi> { null }),
            ),
        )
        composeRule.setContent {
            searchScreen({ _, _ -> }, {}, viewModel, r.of(currentComposer), 0, 0)
        }

        composeRule.onNodeWithTag("autocomplete_search_search_input").performTextInput("SW1")

        val message = resources.getString(ResourceIds.address_search_too_short, 5)
        composeRule.waitUntil(5_000) { composeRule.onAllNodes(hasText(message)).fetchSemanticsNodes().isNotEmpty() }
    }
}
