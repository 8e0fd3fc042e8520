/*
 * Shows PostalCodeLookupScreen over a PostalCodeLookupViewModel. Its search source records the
 * name of every method called and answers an empty list, and the screen's callback records every
 * value it receives. Tests click buttons found by their string resources, then check what was
 * looked up and what was handed out.
 */
package com.renmero.mobile.android.feature.address.search.ui.postalcodelookup

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.search.data.AddressSearchSource
import com.renmero.mobile.android.feature.address.search.domain.usecase.AddressLookupUseCase
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The postcode lookup screen: manual entry opens the form without an area; a blank postcode is stopped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostalCodeLookupScreenTest {

    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so it is set up before composeRule and torn down
     * after it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * Any call to the search source shows up here, so an empty list proves no lookup ran.
     */
    private val lookups = mutableListOf<String>()
    private val results = mutableListOf<String?>()
    private val resources = RuntimeEnvironment.getApplication().resources

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun show() {
        val flags = fake<IsFeatureEnabledUseCase> { name -> if (name == "isEnabled" || name == "invoke") false else null }
        val tracker = fake<PageViewTracker> { null }
        val source = fake<AddressSearchSource> { name -> lookups += name; emptyList<Any>() }
        // The config answers only getPostcodeRegex, with a loose pattern of capitals, digits and
        // spaces. Every other config method returns null.
        val viewModel = PostalCodeLookupViewModel(
            resources,
            AddressLookupUseCase(source, AddressSupplier { AddressFlow.UK_POSTCODE }),
            fake<ConfigModel> { name -> if (name == "getPostcodeRegex") "[A-Z0-9 ]+" else null },
            tracker,
            fake<EventIdProvider> { null },
            AddressAnalytics(tracker, fake<EventIdProvider> { null }, flags),
            flags,
            SaltNotificationManager(Dispatchers.Main) { 3000L },
            SavedStateHandle(mapOf("arg_from_main_activity" to false)),
        )
        // Each value the screen hands out, null included, is appended in order.
        composeRule.setContent { PostalCodeLookupScreen(viewModel) { results += it } }
    }

    @Test
    fun manualEntryOpensTheFormWithoutAnArea() {
        show()

        composeRule.onNodeWithText(resources.getString(R.string.postcode_lookup_manual_input_button)).performClick()
        composeRule.waitForIdle()

        // Exactly one call, carrying null.
        assertEquals(listOf<String?>(null), results)
    }

    @Test
    fun blankPostcodeShowsTheRequiredMessageAndLooksNothingUp() {
        show()

        // Nothing was typed, so the field is empty when search is tapped.
        composeRule.onNodeWithText(resources.getString(R.string.postcode_lookup_search_button)).performClick()

        // The required-field message must be on screen, not just in state.
        composeRule.onNodeWithText(resources.getString(ResourceIds.postcodeRequiredError)).assertExists()
        // The blank postcode is stopped before the source is reached, and nothing is handed out.
        assertEquals(emptyList<String>(), lookups)
        assertEquals(emptyList<String?>(), results)
    }
}
