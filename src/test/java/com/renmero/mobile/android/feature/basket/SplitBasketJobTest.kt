package com.renmero.mobile.android.feature.basket

import com.renmero.mobile.android.feature.basket.ui.split.BasketSplitFragment
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.drawnNodes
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

/**
 * The split basket as its user reaches it: with the split basket on (enable_basket_split) and a basket whose cheddar comes
 * with the market's delivery and the rest with the grocery delivery, the bottom bar's basket tab shows each delivery as a group,
 * with the multiple deliveries sheet over it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class SplitBasketJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aBasketSplitAcrossDeliveriesShowsEachGroup() {
        app.server.state.features += "enable_basket_split"
        app.server.state.deliveries["MARKET"] = "Market stalls"
        app.server.state.productDelivery["p-1008"] = "MARKET"
        app.server.state.basket["p-1001"] = 2
        app.server.state.basket["p-1004"] = 1
        app.server.state.basket["p-1008"] = 3
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BASKET)
        val split = app.await("the split basket") { main.screen() as? BasketSplitFragment }
        app.await("the grocery group") { drawnNode { "Groceries" in it.text() } }
        app.await("the market's group") { drawnNode { "Market stalls" in it.text() } }
        // The first basket that splits opens the multiple deliveries sheet over it, listing the deliveries.
        app.await("the multiple deliveries sheet") { split.childFragmentManager.findFragmentByTag("MultipleDeliveriesDialogTag") }
        app.await("the sheet's deliveries") { drawnNodes().filter { "Market stalls" in it.text() }.takeIf { it.size > 1 } }
    }
}
