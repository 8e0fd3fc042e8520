package com.renmero.mobile.android.feature.address.billing

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.checkout.checkoutSummary
import com.renmero.mobile.android.feature.checkout.seen
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.drawnNodes
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import localserver.field
import localserver.string
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The billing address sheet as its user meets it: with billing management on, the checkout summary ([checkoutSummary]) shows
 * the invoice row, whose add action opens the sheet; an address typed there and saved is the stand-in's billing address and
 * shows on the invoice row.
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

        // An individual's address (full name, street, apartment, postal code, city), typed into the sheet's fields, saved.
        val typed = listOf("Bea Sample", "1 Sample Street", "2", "SA1 1AA", "Sampletown")
        app.await("the address typed") {
            val fields = drawnNodes().filter { SemanticsActions.SetText in it.config }
            fields.zip(typed).forEach { (field, text) -> field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)) }
            fields.takeIf { it.map { f -> f.config.getOrNull(SemanticsProperties.EditableText)?.text } == typed }
        }
        main.tap(drawnNode { it.text() == main.getString(ResourceIds.save) })
        val saved = app.await("the saved billing address") { app.server.state.billingAddress }
        assertEquals("Bea Sample", saved.field("customerDetails")?.string("fullName"))
        app.seen(main, "the saved address on the invoice row") { "Bea Sample" in it.text() }
    }
}
