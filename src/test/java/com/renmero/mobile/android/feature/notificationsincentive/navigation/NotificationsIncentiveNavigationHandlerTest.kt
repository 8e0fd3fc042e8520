/*
 * Checks that the navigation handler turns the checkout and sign-in routes into starts of the
 * incentive activity, each intent carrying its own source. A real activity gives the routes a
 * context to start from. Robolectric's shadow records the started intents, which the loop then
 * takes one at a time.
 */
package com.renmero.mobile.android.feature.notificationsincentive.navigation

import android.app.Activity
import android.app.Application
import com.renmero.mobile.android.feature.notificationsincentive.ui.NotificationsIncentiveActivity
import com.renmero.mobile.android.lib.notificationsincentive.navigation.IncentiveNavigation
import com.renmero.mobile.android.lib.notificationsincentive.navigation.NavigationIncentiveSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The checkout and sign-in routes open the notifications incentive screen, each with its own source. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsIncentiveNavigationHandlerTest {

    @Test
    fun activityRoutesOpenTheIncentiveScreenWithTheirSource() {
        // setup() runs the activity through create, start and resume, so it can start others.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A real navigator, so the start reaches the activity's shadow.
        val handler = NotificationsIncentiveNavigationHandler(NotificationsIncentiveNavigator())

        handler.navigate(IncentiveNavigation.Checkout(activity))
        handler.navigate(IncentiveNavigation.Authentication(activity))

        // The latest start comes first.
        for (source in listOf(NavigationIncentiveSource.Authentication, NavigationIncentiveSource.Checkout)) {
            // Each read removes one recorded intent, so the two loop passes see both starts.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(NotificationsIncentiveActivity::class.java.name, started.component?.className)
            // The source travels as a parcelable extra under "source"; the loop's list fixes
            // Authentication before Checkout.
            assertEquals(source, started.getParcelableExtra<NavigationIncentiveSource>("source"))
        }
    }
}
