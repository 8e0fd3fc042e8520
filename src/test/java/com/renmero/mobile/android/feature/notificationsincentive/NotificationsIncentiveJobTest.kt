package com.renmero.mobile.android.feature.notificationsincentive

import com.renmero.mobile.android.feature.notificationsincentive.ui.NotificationsIncentiveBottomSheetDialog
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The notifications incentive as the app's onboarding flow opens it when a visitor opens the app without the notification
 * permission (the incentive on launch switched on): the sheet shows over the main screen, and "maybe later" closes it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class NotificationsIncentiveJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun theIncentiveOpensOnLaunchAndMaybeLaterClosesIt() {
        app.server.state.features += "push_incentive_on_launch"
        val main = app.start()
        val sheet = app.await("the incentive sheet") {
            main.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.filterIsInstance<NotificationsIncentiveBottomSheetDialog>()?.firstOrNull()
        }
        app.await("the incentive noted as shown") { main.getSharedPreferences(".deviceprefs", android.content.Context.MODE_PRIVATE).getBoolean("PUSH_NOTIFICATIONS_INCENTIVE_SHOWN", false).takeIf { it } }
        main.tap(app.await("maybe later") { drawnNode { it.tag() == "empty_or_error_secondary_button" } })
        app.await("the sheet closed") { sheet.takeIf { it.dialog == null || !it.isAdded } }
    }
}
