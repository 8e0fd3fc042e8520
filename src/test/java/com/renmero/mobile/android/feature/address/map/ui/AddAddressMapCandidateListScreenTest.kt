/*
 * Renders the candidate list screen over a shared AddressToolbarViewModel holding two candidates,
 * taps the second, then scrolls to and taps confirm. It counts which of the screen's two callbacks
 * ran. The candidate list view model's collaborators are all null or proxies that return null for
 * every call.
 */
package com.renmero.mobile.android.feature.address.map.ui

import android.app.Application
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.map.data.dto.AddressDetailsDto
import com.renmero.mobile.android.feature.address.map.data.dto.Location
import com.renmero.mobile.android.feature.address.map.domain.AddressSearchUseCase
import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress
import com.renmero.mobile.android.feature.address.ui.AddressToolbarViewModel
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The map candidate list: a candidate without a lookup id is confirmed straight away, as the shared selected address,
 * and the flow goes on to the address details; no deliverability check is made for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddAddressMapCandidateListScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * Every method of the proxy returns null, whatever it is called with.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * The candidates share their address, details and location and differ only in lookupId.
     */
    private fun candidate(lookupId: String?) = GeocodedAddress(
        "en-GB",
        "Example Street 12",
        AddressDetailsDto("Example Street", "12", "00000", "Sampleton", null, null, "Spain"),
        Location(44.76f, 20.35f),
        lookupId,
    )

    @Test
    fun confirmingACandidateWithoutLookupIdGoesToTheAddressDetails() {
        val suggested = candidate("123")
        val entered = candidate(null)
        // The order matters: index 0 is suggested and index 1 is entered, which is the one tapped
        // below.
        val shared = AddressToolbarViewModel().apply { setCandidates(listOf(suggested, entered)) }
        val viewModel = AddAddressMapCandidateListViewModel(
            AddressSearchUseCase(null),
            AddressAnalytics(none<PageViewTracker>(), none<EventIdProvider>(), none<IsFeatureEnabledUseCase>()),
            ApplicationProvider.getApplicationContext<Application>().resources,
            none<AddressSupplier>(),
            none<NotificationHandler>(),
        )
        // These local vars are captured by the callbacks, so the assertions can read how often
        // each callback ran.
        var confirmations = 0
        var details = 0
        composeRule.setContent {
            OspThemeContent {
                // The second argument counts confirmations, and the third counts moves on to the
                // address details.
                AddAddressMapCandidateListScreen(shared, { confirmations++ }, { details++ }, viewModel)
            }
        }

        // candidateItemKey(1) tags the row at index 1, which is the candidate without a lookup id.
        composeRule.onNodeWithTag(CandidateItemKeys.INSTANCE.candidateItemKey(1)).performClick()
        // The confirm button sits inside the scrollable list, so it is scrolled into view before
        // the click.
        composeRule.onNodeWithTag("add_address_map_candidate_list_candidate_list")
            .performScrollToNode(hasTestTag("add_address_map_candidate_list_confirm_button"))
        composeRule.onNodeWithTag("add_address_map_candidate_list_confirm_button").performClick()
        // Waits for the click's effects to settle before the counters and the shared address are
        // read.
        composeRule.waitForIdle()

        assertEquals(1, details)
        assertEquals(0, confirmations)
        // assertSame requires the very instance that was tapped, not an equal copy.
        assertSame(entered, shared.address)
    }
}
