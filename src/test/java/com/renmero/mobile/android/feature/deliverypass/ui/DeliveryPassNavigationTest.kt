package com.renmero.mobile.android.feature.deliverypass.ui

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onAllNodesWithText
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The delivery pass page (DeliveryPassFragment's navigation graph): once the passes load, taking a pass shows the notification that it is owned. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class DeliveryPassNavigationTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aLoadedPassIsTakenWithANotification() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.viewModels = mapOf(DeliveryPassViewModel::class.java to { DeliveryPassViewModel(SaltNotificationManager(Dispatchers.Main) { 3000L }) })
        val activity = HiltHostActivity.start()

        // The fragment's content, under the app's theme (it reads the Salt colours before the screen's own AppTheme).
        activity.setContent { OspThemeContent { DeliveryPassNavigation() } }
        composeRule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001))
        composeRule.waitForIdle()

        composeRule.onNodeWithText("Monthly Pass").assertExists()
        composeRule.onAllNodesWithText(app.getString(ResourceIds.deliveryPassSecondaryButton))[0].performClick()
        composeRule.waitForIdle()
        composeRule.onNodeWithText("You now own the pass: Monthly Pass").assertExists()
    }
}
