package com.renmero.mobile.android.feature.settings.ui.loyaltypoints

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.feature.settings.performancemonitoring.PerformanceMonitor
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.loyalty.domain.usecase.LoyaltyRefreshUseCase
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyStringFormatter
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The loyalty points page shows its title, and a failed balance load posts the loading error notice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class LoyaltyPointsFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.name == "getEventFlow") emptyFlow<Any>() else null
        } as T

    @Test
    fun aFailedLoadPostsTheLoadingError() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val notices = SaltNotificationManager(Dispatchers.Main) { 3000L }
        val refresh = object : LoyaltyRefreshUseCase {
            override suspend fun refresh() = Result.failure<com.renmero.mobile.android.lib.loyalty.domain.model.LoyaltyInfo>(IllegalStateException("offline"))
        }
        app.injectors = listOf(LoyaltyPointsFragmentInjector::class.java)
        app.viewModels = mapOf(
            LoyaltyPointsViewModel::class.java to {
                LoyaltyPointsViewModel(
                    refresh, fake<LoyaltyStringFormatter>(), fake<ContentBlockTracker>(), fake<PageViewTracker>(),
                    notices, app.resources, fake<PerformanceMonitor>(), fake<DeepLinkLauncher>(),
                )
            },
        )
        val fm = HiltHostActivity.start().supportFragmentManager

        fm.beginTransaction().add(android.R.id.content, LoyaltyPointsFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        composeRule.onNodeWithText(app.getString(ResourceIds.loyalty_points_title)).assertExists()
        assertEquals(
            listOf(NotificationStatus.ERROR to app.getString(R.string.oc_my_account_promos_loading_error)),
            notices.notificationsFlow.value.items.map { it.status to it.text.toString() },
        )
    }
}
