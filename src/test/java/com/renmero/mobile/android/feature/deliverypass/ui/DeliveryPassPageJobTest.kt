package com.renmero.mobile.android.feature.deliverypass.ui

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The delivery pass page in the started app: its passes load, and taking one shows the notification that it is owned. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class DeliveryPassPageJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun aLoadedPassIsTakenWithANotification() {
        val main = app.start()
        app.await("the home screen") { main.screen() }
        // Nothing in the first commit opens this page: it goes into the main screen's navigation host, whose fragments
        // the app's component injects.
        val host = main.supportFragmentManager.primaryNavigationFragment!!
        host.childFragmentManager.beginTransaction().add(host.requireView().id, DeliveryPassFragment()).commitNow()

        app.await("the passes") { drawnNode { it.text() == "Monthly Pass" } }
        main.tap(drawnNode { it.text() == main.getString(ResourceIds.deliveryPassSecondaryButton) })
        app.await("the owned notification") { drawnNode { it.text() == "You now own the pass: Monthly Pass" } }
    }
}
