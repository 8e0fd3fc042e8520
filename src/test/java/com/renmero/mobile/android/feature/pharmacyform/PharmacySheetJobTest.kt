package com.renmero.mobile.android.feature.pharmacyform

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.checkout.checkoutSummary
import com.renmero.mobile.android.feature.checkout.seen
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.drawnNodes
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
 * The pharmacy form in its sheet (PharmacyDialogFragment, which PharmacyFormNavigator opens with the pharmacy_workaround
 * flag on) from the checkout summary ([checkoutSummary]), for a user who accepted consent (the form needs the customer
 * id that is kept only then). The host has no web view provider, so the sheet offers to remove the product; removed (the
 * stand-in's basket and summary), the form succeeds and the summary shows its message.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class PharmacySheetJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true, accepted = true)

    @Test
    fun removingTheProductTheSheetOffersEndsTheFormWithTheSummarysMessage() {
        app.server.state.pharmacy += "p-1007"
        app.server.state.features += "pharmacy_workaround"
        val main = app.checkoutSummary()
        val remove = main.getString(ResourceIds.remove_item)

        // The sheet's remove button, then its confirmation's (a sheet above it: the newest window).
        main.tap(app.await("the sheet's remove button") { drawnNode { it.text() == remove } })
        main.tap(app.await("the confirmation's remove button") { drawnNodes().filter { it.text() == remove }.takeIf { it.size > 1 }?.last() })

        app.seen(main, "the summary's message") { it.text() == main.getString(ResourceIds.pharmacyFormLabel, "Free range eggs, 6 pack") }
        assertEquals(mapOf("p-1006" to 2), app.server.state.basket.toMap())
    }
}
