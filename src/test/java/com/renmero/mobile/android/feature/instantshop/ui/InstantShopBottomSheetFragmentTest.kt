package com.renmero.mobile.android.feature.instantshop.ui

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.network.NetworkStatusProvider
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The detached instant shop sheet: it shows its title and close button; closing records the close and dismisses the sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class InstantShopBottomSheetFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun closeRecordsTheCloseAndDismissesTheSheet() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val events = mutableListOf<AnalyticsEvent>()
        val pageViewId = UUID.randomUUID()
        val tracker = object : PageViewTracker {
            override fun createPageViewId(initialEvent: PageViewEvent): UUID = UUID.randomUUID()
            override fun getCurrentPageViewId(): UUID? = null
            override fun getLastPageViewId(): UUID? = null
            override fun getEventFlow(): Flow<PageViewIdRecord> = flowOf(PageViewIdRecord(pageViewId, PageId.INSTANT_SHOP, null))
            override fun setEventListener(tracker: Function1<in UUID, out AnalyticsEvent>?) {}
        }
        val notifications = SaltNotificationManager(Dispatchers.Unconfined) { 0L }
        app.injectors = listOf(InstantShopBottomSheetInjector::class.java)
        app.viewModels = mapOf(
            InstantShopViewModel::class.java to { handle ->
                InstantShopViewModel(
                    handle,
                    EventIdProvider { events += it; UUID.randomUUID() },
                    NetworkStatusProvider(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager),
                    tracker,
                    notifications,
                    notifications,
                    app.resources,
                )
            },
        )
        val activity = HiltHostActivity.start()
        val fragment = InstantShopBottomSheetFragment()

        fragment.show(activity.supportFragmentManager, "instant_shop")
        activity.supportFragmentManager.executePendingTransactions()
        composeRule.onNodeWithText(app.getString(R.string.instant_shop_title)).assertExists()
        composeRule.onNodeWithTag("INSTANT_SHOP_CLOSE_BUTTON").performClick()
        composeRule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(events.isNotEmpty())
        assertTrue(fragment.isRemoving || fragment.dialog == null)
    }
}
