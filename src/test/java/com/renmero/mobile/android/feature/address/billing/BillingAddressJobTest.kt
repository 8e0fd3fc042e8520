package com.renmero.mobile.android.feature.address.billing

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.checkout.checkoutSummary
import com.renmero.mobile.android.feature.checkout.seen
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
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
 * The billing address sheet as its user meets it: with billing management on, the checkout summary ([checkoutSummary]) shows
 * the invoice row, whose add action opens the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class BillingAddressJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theInvoiceRowsAddActionOpensTheBillingAddressSheet() {
        app.server.state.features += "billing_management"
        val main = app.checkoutSummary()

        main.tap(app.seen(main, "the invoice row's add action") { it.text() == main.getString(ResourceIds.invoice_details_add_action) })
        app.await("the billing address sheet") { drawnNode { it.text() == main.getString(ResourceIds.billing_address_full_name_label) } }
    }
}
