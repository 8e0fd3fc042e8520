/*
 * Renders the settings list screen in Robolectric with two setting rows separated by a spacer,
 * taps the second row by its test tag and checks that exactly one SettingItemClicked event for
 * that row reached the sink.
 */
package com.renmero.mobile.android.feature.settings.ui.view

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.feature.settings.domain.model.SettingsMenuItem
import com.renmero.mobile.android.feature.settings.ui.DialogItem
import com.renmero.mobile.android.feature.settings.ui.SettingItemClicked
import com.renmero.mobile.android.feature.settings.ui.SettingsListItem
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings (more) screen: a tapped row sends its setting to the view model's event sink. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsListScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun aTappedRowSendsItsSetting() {
        // Collects everything the screen sends through its event lambda.
        val events = mutableListOf<Any>()
        // The rows take framework string resources as labels, so no app strings are needed.
        val items = listOf(
            SettingsListItem.SettingItem(SettingsMenuItem.Orders, android.R.string.ok),
            SettingsListItem.Spacer,
            SettingsListItem.SettingItem(SettingsMenuItem.AccountSettings, android.R.string.cancel),
        )
        composeRule.setContent {
            AppTheme {
                // Called with positional arguments: the items, a null, the event sink, an empty
                // lambda, the GONE dialog style and false, followed by the current composer and 0.
                SettingsListScreenKt.SettingsListScreen(
                    items, null, { event: Any -> events += event }, {}, DialogItem.DialogStyle.GONE, false,
                    r.of(currentComposer), 0,
                )
            }
        }

        // Row tags are "settings_list_option_" followed by the menu item's name, here
        // AccountSettings.
        composeRule.onNodeWithTag("settings_list_option_AccountSettings").performClick()

        // The tap sends one event wrapping AccountSettings; the Orders row sends nothing.
        assertEquals(listOf(SettingItemClicked(SettingsMenuItem.AccountSettings)), events)
    }
}
