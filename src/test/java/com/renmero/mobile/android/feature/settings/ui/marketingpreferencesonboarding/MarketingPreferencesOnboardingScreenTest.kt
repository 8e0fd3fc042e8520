/*
 * Renders MarketingPreferencesOnboardingScreen inside AppTheme with a view that logs every
 * callback. The test ticks the single email preference, taps the close icon, then checks the
 * view's calls in order. Because every callback is logged, any extra call, such as a confirm,
 * would show up in the list.
 */
package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.RegisterComposeHost
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The marketing preferences onboarding (full-screen form): a ticked checkbox reports its preference,
 * and the close icon dismisses the onboarding.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarketingPreferencesOnboardingScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * Every view callback appends here; checkbox changes are logged as type=checked.
     */
    private val calls = mutableListOf<String>()

    private val view = object : MarketingPreferencesOnboardingView {
        override fun onOpenSettings() { calls += "openSettings" }
        override fun onCancel() { calls += "cancel" }
        override fun onConfirm() { calls += "confirm" }
        override fun onDismiss() { calls += "dismiss" }
        override fun onMarketingPreferenceCheckboxChanged(type: String, isChecked: Boolean) { calls += "$type=$isChecked" }
    }

    /**
     * One group with one unchecked preference of type "email", so a single click turns it to true.
     */
    private val section = NotificationPreferencesSection.OspManaged(
        type = NotificationPreferencesSection.Type.ONBOARDING_MARKETING,
        title = "Stay in touch",
        headerText = null,
        footers = emptyList(),
        groups = listOf(
            NotificationPreferencesSection.Group(
                title = "Offers",
                subtitle = null,
                badge = null,
                items = listOf(NotificationPreferencesSection.Preference("email", "Email", null, false, emptySet())),
            ),
        ),
    )

    @Test
    fun aTickedPreferenceIsReportedAndTheCloseIconDismisses() {
        composeRule.setContent {
            AppTheme {
                // With isBottomSheetVisible false, the form is rendered outside a bottom sheet.
                // The notification manager runs on an unconfined dispatcher, and its lambda
                // argument always returns 0L.
                MarketingPreferencesOnboardingScreen(
                    isBottomSheetVisible = false,
                    viewState = MarketingPreferencesOnboardingViewState(section),
                    view = view,
                    notificationHandler = SaltNotificationManager(Dispatchers.Unconfined) { 0L },
                )
            }
        }

        // The checkbox tag ends with the preference type, so this targets the "email" item.
        composeRule.onNodeWithTag("marketing_preferences_onboarding_checkbox_email").performClick()
        // The close icon reaches onDismiss, not onCancel.
        composeRule.onNodeWithTag("marketing_preferences_onboarding_close_icon").performClick()

        // Exactly two calls in this order: the tick reported as email=true, then dismiss.
        assertEquals(listOf("email=true", "dismiss"), calls)
    }
}
