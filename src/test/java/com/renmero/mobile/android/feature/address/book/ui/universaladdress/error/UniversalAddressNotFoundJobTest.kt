/*
 * Runs the whole app under Robolectric with native graphics against the local server held by
 * StartedApp, signed in, and walks the manual address form to the non-delivery error. The config
 * key AddressLookupFlowMain is set to MANUAL_FORM before the address book opens, so the add button
 * leads to a form with free text fields. The typed address lies outside the areas the server
 * delivers to, so after submit the next activity is the error screen, and its button opens
 * UniversalAddressLearnMoreActivity. Every text is matched through localized resources read from
 * the activity that shows it.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.error

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.address.book.next
import com.renmero.mobile.android.feature.address.book.openAddressBook
import com.renmero.mobile.android.feature.address.book.showing
import com.renmero.mobile.android.feature.address.book.tapAdd
import com.renmero.mobile.android.feature.address.book.type
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.learnmore.UniversalAddressLearnMoreActivity
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The address book's add button with the stand-in's config naming MANUAL_FORM: an address outside every area the
 * stand-in serves is not deliverable, so the form opens the address error screen, whose learn more opens its page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class UniversalAddressNotFoundJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun anUndeliverableAddressOpensTheErrorScreenWhoseLearnMoreOpensItsPage() {
        // Set before the app opens the address book, so the add button follows the manual form
        // flow.
        app.server.state.config["AddressLookupFlowMain"] = "MANUAL_FORM"
        val main = app.openAddressBook()
        val form = app.tapAdd(main)
        // The first argument is the id of the field typed into; these values lie outside every
        // served area.
        app.type("addressLine1", "1 Far Lane")
        app.type("city", "Farton")
        app.type("postalCode", "ZZ9 9ZZ")
        // The submit button is found by its drawn text, read from the form activity's resources.
        main.tap(drawnNode { it.text() == form.getString(ResourceIds.universalAddressFormSubmit) })
        // next returns the activity started after the last one, here the error screen.
        val error = app.next()
        // await keeps checking until the condition holds and uses its label in the failure, since
        // the error texts may appear only after the screen loads.
        app.await("the error's title") { error.showing(error.getString(ResourceIds.nonDeliveryAddressTitle)) }
        app.await("the error's body") { error.showing(error.getString(ResourceIds.addressNotDeliverableMessage)) }
        error.tap(drawnNode { it.text() == error.getString(ResourceIds.addressNotFoundRetryButton) })
        // The learn more page must be the very next activity started after the tap.
        assertTrue(app.next() is UniversalAddressLearnMoreActivity)
    }
}
