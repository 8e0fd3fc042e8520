package com.renmero.mobile.android.feature.developer.ui.developer.push

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.lib.remotepush.PushTokenManager
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.stub
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The developer push testing dialog, shown as a fragment: its view model comes from the fragment's factory and subscribes a typed topic. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class PushNotificationTestingDialogFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theDialogSubscribesATypedTopic() {
        val subscribed = mutableListOf<String>()
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(PushNotificationTestingInjector::class.java)
        app.viewModels = mapOf(
            PushNotificationViewModel::class.java to {
                PushNotificationViewModel(
                    stub { if (it == "getFavouriteSlots") emptySet<String>() else null },
                    AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
                    object : PushTokenManager {
                        override fun getToken(): String = ""
                        override fun submitToken() {}
                        override fun subscribeTopic(topic: String) { subscribed += topic }
                        override fun unsubscribeTopic(topic: String) {}
                    },
                )
            },
        )
        val activity = HiltHostActivity.start()
        PushNotificationTestingDialogFragment().show(activity.supportFragmentManager, "push")
        activity.supportFragmentManager.executePendingTransactions()

        composeRule.onNode(hasSetTextAction()).performTextInput("offers")
        composeRule.onNodeWithTag("push_notification_testing_subscribe_button").performClick()
        composeRule.waitForIdle()

        assertEquals(listOf("offers"), subscribed)
    }
}
