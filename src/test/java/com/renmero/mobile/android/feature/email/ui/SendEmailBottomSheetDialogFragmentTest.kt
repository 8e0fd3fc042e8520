package com.renmero.mobile.android.feature.email.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.renmero.mobile.android.core.LayoutIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.util.IntentResolver
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.feature.email.data.EmailIntentFactory
import com.renmero.mobile.android.feature.email.data.EmailTextProvider
import com.renmero.mobile.android.feature.email.navigation.SendEmailBottomSheetDialogLauncherImpl
import com.renmero.mobile.android.feature.email.navigation.SendEmailBottomSheetDialogNavigatorImpl
import com.renmero.mobile.android.feature.email.navigation.SendEmailNavigationHandler
import com.renmero.mobile.android.feature.email.navigation.SendEmailNavigatorImpl
import com.renmero.mobile.android.lib.email.SendEmailBottomSheetNavigationParams
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The send-email sheet, opened by its route (as the customer information page sends it): it shows its title and the email
 * types to pick, and records a need-help page view when it opens. The route's other handler opens the same sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class SendEmailBottomSheetDialogFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    /** Navigates the send-email route through [navigator] from a started activity; gives the page views recorded. */
    private fun openBy(navigator: Navigator): List<PageViewEvent> {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val pageViews = mutableListOf<PageViewEvent>()
        val tracker = object : PageViewTracker {
            override fun createPageViewId(initialEvent: PageViewEvent): UUID = UUID.randomUUID().also { pageViews += initialEvent }
            override fun getCurrentPageViewId(): UUID? = null
            override fun getLastPageViewId(): UUID? = null
            override fun getEventFlow(): Flow<PageViewIdRecord> = emptyFlow()
            override fun setEventListener(tracker: Function1<in UUID, out AnalyticsEvent>?) {}
        }
        val config = Proxy.newProxyInstance(ConfigModel::class.java.classLoader, arrayOf(ConfigModel::class.java)) { _, _, _ -> null } as ConfigModel
        app.injectors = listOf(SendEmailSheetInjector::class.java)
        app.viewModels = mapOf(
            SendEmailViewModel::class.java to { _ ->
                SendEmailViewModel(
                    EmailTextProvider(app.resources, null, config),
                    IntentResolver(app),
                    tracker,
                    EmailIntentFactory(StringToUriMapper()),
                    app.resources,
                    SaltNotificationManager(Dispatchers.Unconfined) { 0L },
                )
            },
        )
        val activity = HiltHostActivity.start()

        navigator.navigate(SendEmailBottomSheetNavigationParams(activity))
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("SendEmailBottomSheetDialogFragment") is SendEmailBottomSheetDialogFragment)
        composeRule.waitForIdle()
        return pageViews
    }

    @Test
    fun theSheetShowsItsTitleAndTypesAndTracksNeedHelp() {
        val app = RuntimeEnvironment.getApplication()
        val pageViews = openBy(SendEmailBottomSheetDialogNavigatorImpl(SendEmailBottomSheetDialogLauncherImpl()))

        composeRule.onNodeWithText(app.getString(ResourceIds.sendEmailTitle)).assertExists()
        composeRule.onNodeWithText(app.resources.getStringArray(LayoutIds.send_email_type_names).first()).assertExists()
        assertEquals(PageId.NEED_HELP, pageViews.single().pageId)
    }

    @Test
    fun theRoutesOtherHandlerOpensTheSameSheet() {
        assertEquals(PageId.NEED_HELP, openBy(SendEmailNavigationHandler(SendEmailNavigatorImpl())).single().pageId)
    }
}
