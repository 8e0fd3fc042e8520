/*
 * Runs the signed-in app end to end through the map address flow: the address book is opened, the
 * add button is tapped, the manual form's three fields are typed and submitted, the candidate
 * list's confirm button is tapped, and the address is named and checked in the list. The server
 * config is changed first, because the flow is picked from that value. `main` is what
 * openAddressBook returns and receives every tap. `flow` comes from tapAdd and supplies the form's
 * strings, and both are passed to addNamed.
 */
package com.renmero.mobile.android.feature.address.map.ui

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.address.book.addNamed
import com.renmero.mobile.android.feature.address.book.openAddressBook
import com.renmero.mobile.android.feature.address.book.tapAdd
import com.renmero.mobile.android.feature.address.book.type
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The address book's add button with the stand-in's config naming MANUAL_FORM_MAP: the map flow's manual form finds the
 * stand-in's candidate, confirmed (deliverable) it opens the confirmation, whose named address is registered, handed back
 * and listed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class AddAddressMapJobTest {

    /**
     * Each test gets its own started app, already signed in. Its server state is changed below
     * before any screen opens.
     */
    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aFoundCandidateIsNamedRegisteredAndListed() {
        // This is set before the address book opens, so the value is already in place when the add
        // button is tapped.
        app.server.state.config["AddressLookupFlowMain"] = "MANUAL_FORM_MAP"
        val main = app.openAddressBook()
        val flow = app.tapAdd(main)
        app.type("addressLine1", "12 Station Road")
        app.type("city", "Sampletown")
        app.type("postalCode", "AB1 4XY")
        // The submit button is found by the text it draws, resolved through flow.getString so it
        // matches the same string resource.
        main.tap(drawnNode { it.text() == flow.getString(ResourceIds.add_address_map_manual_form_submit) })
        // Waits until the confirm button's tag is drawn, which is the sign that the lookup
        // answered and the candidate list is showing.
        app.await("the candidate list") { drawnNode { it.tag() == "add_address_map_candidate_list_confirm_button" } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the first candidate selected, as the list opens
        // The node is looked up again by tag rather than reused from the wait, so the tap lands on
        // the node as drawn after the idle.
        main.tap(drawnNode { it.tag() == "add_address_map_candidate_list_confirm_button" })
        // Passes the name field's label, read from resources, and the name to enter, which repeats
        // the typed first address line.
        app.addNamed(main, flow, flow.getString(ResourceIds.addressNameLabel), "12 Station Road")
    }
}
