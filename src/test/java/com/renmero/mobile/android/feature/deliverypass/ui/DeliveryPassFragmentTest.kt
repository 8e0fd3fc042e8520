package com.renmero.mobile.android.feature.deliverypass.ui

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.compose.AndroidFragment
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

/**
 * The delivery pass fragment, hosted as the main screen hosts its fragments (inside the app's Compose theme, whose Salt
 * colours its navigation host reads): it shows its page, and the passes load into it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class DeliveryPassFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theFragmentShowsTheLoadedPasses() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(DeliveryPassFragmentInjector::class.java)
        app.viewModels = mapOf(DeliveryPassViewModel::class.java to { DeliveryPassViewModel(SaltNotificationManager(Dispatchers.Main) { 3000L }) })
        val activity = HiltHostActivity.start()

        activity.setContent { OspThemeContent { AndroidFragment<DeliveryPassFragment>() } }
        composeRule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001))
        composeRule.waitForIdle()

        composeRule.onNodeWithText("Monthly Pass").assertExists()
    }
}
