package com.renmero.mobile.android

import android.app.Notification
import android.app.NotificationManager
import androidx.work.WorkManager
import com.renmero.mobile.android.core.R as CommonRes
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowSystemClock

/**
 * The app's workers as the app schedules them, built by its HiltWorkerFactory: a signed-in user who leaves the app with
 * products in the basket gets the abandoned basket notification when the delay the app scheduled it with has passed.
 * WorkManager's classes are instrumented so that its clock is the test's clock, as the platform's is.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], instrumentedPackages = ["androidx.work"])
class WorkersJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true, accepted = true)

    @Test
    fun leavingTheAppWithABasketPostsTheAbandonedBasketNotificationLater() {
        app.server.state.features += "abandoned_basket"
        app.server.state.basket["p-1001"] = 2
        val main = app.start()
        val notifier = (main.application as ShoppingApplication).diFactory.appDependencies.localPushScheduler
        app.await("the stand-in's basket in the app") { notifier.eligibility.getBasketUseCase.invoke() }
        app.leave()

        val work = WorkManager.getInstance(main).getWorkInfosForUniqueWork("ABANDONED_BASKET_NOTIFICATION_WORK").get().single()
        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java))
        assertNull(notifications.getNotification("abandoned_cart_notification", 0))
        ShadowSystemClock.advanceBy(Duration.ofMillis(work.initialDelayMillis))
        val posted = app.await("the abandoned basket notification") { notifications.getNotification("abandoned_cart_notification", 0) }
        assertEquals(main.getString(CommonRes.string.abandoned_basket_button_label), posted.extras.getString(Notification.EXTRA_TITLE))
    }
}
