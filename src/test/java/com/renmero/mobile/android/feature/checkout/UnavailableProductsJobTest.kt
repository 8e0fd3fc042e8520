package com.renmero.mobile.android.feature.checkout

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The unavailable-products sheet as its user meets it: a basket line above the stand-in's maximum quantity (lowered after it
 * was added) makes the checkout summary ([checkoutSummary]) refuse the order; placing opens the sheet, which lists the line,
 * and its remove button takes the quantity above the maximum off the stand-in's basket.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class UnavailableProductsJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun placingWithALineAboveTheMaximumOpensTheSheetWhichRemovesTheExcess() {
        val s = app.server.state
        s.config["MaxQuantityPerProduct"] = "1"
        val main = app.checkoutSummary()

        app.placeOrder(main)
        app.await("the unavailable-products sheet") { drawnNode { it.text() == main.getString(ResourceIds.unavailableProductsTitle) } }
        app.await("the line above the maximum") { drawnNode { s.product("p-1006")!!.description in it.text() } }
        main.tap(drawnNode { it.text() == main.getString(ResourceIds.unavailableProductsRedirectButton) })
        app.await("the excess removed") { Unit.takeIf { s.basket["p-1006"] == 1 } }
        assertEquals(emptyList<Any>(), s.orders)
    }
}
