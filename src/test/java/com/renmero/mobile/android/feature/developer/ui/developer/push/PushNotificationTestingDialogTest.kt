/*
 * Renders PushNotificationTestingDialogUi.showScreen with a PushNotificationViewModel, types a
 * topic into the only text input and clicks the subscribe button. It then checks both the topics
 * handed to the push module and the set written back to preferences. Preferences are a proxy that
 * keeps one set of topics in storedTopics through getFavouriteSlots and setFavouriteSlots.
 * Unconfined dispatchers keep the view model's work on the test thread.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.push

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.lib.remotepush.PushTokenManager
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The developer push notification testing dialog: a typed topic that is not yet stored is subscribed through the
 * push module and added to the stored topics.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushNotificationTestingDialogTest {

    /**
     * Kept private so it only takes effect through the chain below.
     */
    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so it is set up before the compose rule starts and
     * torn down after it finishes.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * Empty at first, so "offers" is not yet stored when it is typed.
     */
    private var storedTopics: Set<String> = emptySet()
    /**
     * Topics in the order subscribeTopic received them.
     */
    private val subscribed = mutableListOf<String>()

    /**
     * Only the favourite slots pair carries topics; any other preference call answers null.
     */
    private val preferences = Proxy.newProxyInstance(
        AppPreferences::class.java.classLoader, arrayOf(AppPreferences::class.java),
    ) { _, method, args ->
        when (method.name) {
            "getFavouriteSlots" -> storedTopics
            "setFavouriteSlots" -> { @Suppress("UNCHECKED_CAST") run { storedTopics = args[0] as Set<String> }; null }
            else -> null
        }
    } as AppPreferences

    /**
     * Records subscriptions only: the token is an empty string, and submitToken and
     * unsubscribeTopic do nothing.
     */
    private val pushModule = object : PushTokenManager {
        override fun getToken(): String = ""
        override fun submitToken() {}
        override fun subscribeTopic(topic: String) { subscribed += topic }
        override fun unsubscribeTopic(topic: String) {}
    }

    @Test
    fun subscribingATypedTopicStoresIt() {
        val viewModel = PushNotificationViewModel(
            preferences,
            AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
            pushModule,
        )
        composeRule.setContent { PushNotificationTestingDialogUi.showScreen(viewModel = viewModel, onClose = {}) }

        // hasSetTextAction matches text fields, and acting through onNode fails if several nodes
        // match, so the screen must have exactly one.
        composeRule.onNode(hasSetTextAction()).performTextInput("offers")
        composeRule.onNodeWithTag("push_notification_testing_subscribe_button").performClick()
        // Lets recomposition and the work started by the click settle before the lists are read.
        composeRule.waitForIdle()

        // Exactly one entry, so the topic was subscribed once.
        assertEquals(listOf("offers"), subscribed)
        assertEquals(setOf("offers"), storedTopics)
    }
}
