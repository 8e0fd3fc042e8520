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
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.instantshop.data.InstantShopRepository
import com.renmero.mobile.android.feature.instantshop.domain.usecase.GetInstantShopUseCase
import com.renmero.mobile.android.feature.instantshop.navigation.InstantShopToBasketNavigationParams
import com.renmero.mobile.android.lib.instantshop.domain.model.InstantShopItem
import com.renmero.mobile.android.network.NetworkStatusProvider
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The detached instant shop sheet: it shows its title and close button; closing records the close and dismisses the sheet;
 * adding opens the loading sheet, which opens the instant shop with the loaded items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class InstantShopBottomSheetFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    /** Hosts the sheet's view models: the home one records its events in [events]; the loading one hands its route to [routes]. */
    private fun standIn(events: MutableList<AnalyticsEvent>, routes: MutableList<Navigator.Route> = mutableListOf()): HiltStandInApp {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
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
            InstantShopViewModel2::class.java to { handle ->
                InstantShopViewModel2(
                    GetInstantShopUseCase(fake<InstantShopRepository> { _, _ -> listOf(InstantShopItem("p1", 1)) }), handle,
                    object : Navigator { override fun navigate(route: Navigator.Route) { routes += route } },
                )
            },
        )
        return app
    }

    @Test
    fun closeRecordsTheCloseAndDismissesTheSheet() {
        val events = mutableListOf<AnalyticsEvent>()
        val app = standIn(events)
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

    @Test
    fun addingOpensTheLoadingSheetWhichOpensTheInstantShopWithTheItems() {
        val routes = mutableListOf<Navigator.Route>()
        standIn(mutableListOf(), routes)
        val activity = HiltHostActivity.start()

        InstantShopBottomSheetFragment().show(activity.supportFragmentManager, "instant_shop")
        activity.supportFragmentManager.executePendingTransactions()
        composeRule.onNodeWithTag("INSTANT_SHOP_ADD_BUTTON").performClick()
        composeRule.waitForIdle()

        assertEquals(listOf(listOf(InstantShopItem("p1", 1))), routes.map { (it as InstantShopToBasketNavigationParams).instantShopState.items })
    }
}
