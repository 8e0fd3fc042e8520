/*
 * Renders NotificationPreferencesScreen in Robolectric for a retailer-managed section, clicks the
 * manage button and checks that onSectionSelected receives the section's management address. Only
 * onSectionSelected records anything; the other listener callbacks are no-ops.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The notification preferences screen: a section the retailer manages shows the manage button, whose click hands the
 * section's external management url to the listener.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPreferencesScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun theManageButtonOpensTheRetailersPage() {
        val opened = mutableListOf<String>()
        val listener = object : NotificationPreferencesListener {
            override fun onNavigateUp() {}
            override fun onBackClicked() {}
            override fun onSectionSelected(id: String) { opened += id }
            override fun onToggleChanged(id: String, checked: Boolean) {}
            override fun onSaveClicked() {}
        }
        // The last constructor argument is the management address that the click must pass through
        // unchanged.
        val section = NotificationPreferencesSection.RetailerManaged(
            NotificationPreferencesSection.Type.COMMUNICATION, "Order updates", null, emptyList(), "https://example.com/manage",
        )
        composeRule.setContent {
            // Every other field of the view state keeps its default value.
            OspThemeContent { NotificationPreferencesScreen(NotificationPreferencesViewState(section = section), listener) }
        }

        // The button is found by the test tag "manage_button" and is present for this
        // RetailerManaged section.
        composeRule.onNodeWithTag("manage_button").performClick()

        // One click yields exactly one callback, carrying the address given to the section.
        assertEquals(listOf("https://example.com/manage"), opened)
    }
}
