package com.renmero.mobile.android.feature.quickadd

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renmero.mobile.android.feature.basket.ui.BasketFragment
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Bulk quick add as the basket opens it (its summary bar's quick add action, whose ShowBulkQuickAddBottomSheet event
 * opens the quick add route with the basket's lines), with an order placed: the sheet shows the order, and its add
 * button puts the basket's lines into the stand-in's order.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class BulkQuickAddJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theBasketsLinesGoIntoThePlacedOrder() {
        app.server.state.features += "quick_add"
        val order = app.server.state.run { basket["p-1001"] = 1; placeOrder(slots.first().id).also { basket["p-1004"] = 2 } }
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BASKET)
        app.await("the basket screen") { main.screen() as? BasketFragment }
        // The summary bar's bulk quick add action: its icon button, described by the secondary action's text.
        main.tap(app.await("the bulk quick add action") { drawnNode { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("secondaryButtonText") == true } })

        app.await("the sheet's order") { drawnNode { it.tag() == "bqa_summary_success_test_tag" } }
        main.tap(app.await("the sheet's add button") { drawnNode { it.tag() == "summary_order_add_button_tag" } })
        app.await("the bread in the stand-in's order") { order.lines["p-1004"]?.takeIf { it == 2 } }
    }
}
