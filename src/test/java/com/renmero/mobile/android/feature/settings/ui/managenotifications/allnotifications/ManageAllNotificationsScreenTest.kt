/*
 * Renders the all-notifications screen in Robolectric with two loaded sections and a view that
 * records requests, clicks one row by its test tag and checks that the view was asked to open
 * exactly that section. The rule chain sets up the compose host before the compose rule starts.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.model.ManageAllNotificationsSectionUiModel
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
 * The all-notifications screen: each loaded section is a row tagged by its type, and a row's click
 * asks the view to open that section.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ManageAllNotificationsScreenTest {

    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so it is applied before composeRule starts and torn
     * down after composeRule ends.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun aSectionRowOpensItsSection() {
        val opened = mutableListOf<NotificationPreferencesSection.Type>()
        // Only showSection records anything; the other callbacks are no-ops, so any other call
        // from the screen leaves the list unchanged.
        val view = object : AllNotificationsView {
            override fun onRefresh() {}
            override fun showError() {}
            override fun showLoading() {}
            override fun showSection(sectionId: NotificationPreferencesSection.Type) { opened += sectionId }
        }
        val sections = listOf(
            ManageAllNotificationsSectionUiModel(NotificationPreferencesSection.Type.MARKETING, "Offers"),
            ManageAllNotificationsSectionUiModel(NotificationPreferencesSection.Type.COMMUNICATION, "Order updates"),
        )
        composeRule.setContent {
            ManageAllNotificationsScreen(ManageAllNotificationsViewState(remoteSectionsState = RemoteSectionsState.Loaded(sections)), view)
        }

        // The COMMUNICATION row carries the tag "Communication-item". The MARKETING row is never
        // clicked, so the recorded list must hold just one entry.
        composeRule.onNodeWithTag("Communication-item").performClick()

        // One click yields exactly one request, and it is for the clicked type.
        assertEquals(listOf(NotificationPreferencesSection.Type.COMMUNICATION), opened)
    }
}
