/*
 * Drives the signed-in app end to end. It opens the address book, taps add, types a postcode into
 * the lookup and searches, fills the form that opens next, then names and adds the address on the
 * confirmation screen. Each screen then hands its result back to the one beneath it, innermost
 * first, until the book lists the address.
 */
package com.renmero.mobile.android.feature.address.search.ui.postalcodelookup

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.address.book.handBack
import com.renmero.mobile.android.feature.address.book.next
import com.renmero.mobile.android.feature.address.book.openAddressBook
import com.renmero.mobile.android.feature.address.book.showing
import com.renmero.mobile.android.feature.address.book.tapAdd
import com.renmero.mobile.android.feature.address.book.type
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.tag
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
 * The address book's add button with the stand-in's config naming MANUAL_FORM_POSTCODE (and a postcode rule that takes
 * the space): the postcode lookup opens the address form for what it found; the form's address, deliverable, is
 * confirmed under a name and added to the stand-in's book, and listed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class PostalCodeLookupJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aPostcodeLookupsFormIsConfirmedAndAdded() {
        app.server.state.config["AddressLookupFlowMain"] = "MANUAL_FORM_POSTCODE"
        // The pattern needs exactly one space before the inward part: "AB1 4XY" matches as AB, 1,
        // space, 4, XY.
        app.server.state.config["PostalCodeRegexValidation"] = "^[A-Z]{1,2}[0-9][0-9A-Z]? [0-9][A-Z]{2}$"
        val main = app.openAddressBook()
        val lookup = app.tapAdd(main)
        app.type("postcode_lookup-input", "AB1 4XY")
        main.tap(drawnNode { it.tag() == "postcode_lookup-search_button" })
        val form = app.next()
        app.type("addressLine1", "5 New Road")
        app.type("city", "Sampletown")
        // The form's postcode differs from the one looked up, and only the first line is checked
        // at the end.
        app.type("postalCode", "AB1 9ZZ")
        main.tap(drawnNode { it.text() == form.getString(ResourceIds.universalAddressFormSubmit) })
        val confirm = app.next()
        app.type(confirm.getString(ResourceIds.addressNameFieldLabel), "Home")
        // The add button may not be drawn straight after the confirmation opens, so the test waits
        // for it.
        main.tap(app.await("the add button") { drawnNode { it.text() == confirm.getString(R.string.add) } })
        // Results go back confirmation to form, then form to lookup, then lookup to book, in that
        // order.
        app.handBack(form, confirm, follows = false)
        app.handBack(lookup, form, follows = false)
        app.handBack(main, lookup, follows = false)
        // The book is expected to list the address by its first line.
        app.await("the added address listed") { main.showing("5 New Road") }
    }
}
