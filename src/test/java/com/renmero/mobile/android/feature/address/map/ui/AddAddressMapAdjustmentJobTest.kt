package com.renmero.mobile.android.feature.address.map.ui

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.address.book.next
import com.renmero.mobile.android.feature.address.book.openAddressBook
import com.renmero.mobile.android.feature.address.book.tapAdd
import com.renmero.mobile.android.feature.address.book.type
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
 * The map flow's pin adjustment as the map lookup's "enter manually" reaches it (MAP_LOOKUP with its manual address
 * flag): the map flow skips its candidate list, so the manual form's found address opens the pin adjustment, whose
 * confirm checks the pin's deliverability with the stand-in and goes on to the confirmation.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class AddAddressMapAdjustmentJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theManualFormsAddressIsAdjustedAndConfirmed() {
        app.server.state.config["AddressLookupFlowMain"] = "MAP_LOOKUP"
        app.server.state.features += "map_lookup_manual_address"
        val main = app.openAddressBook()
        val lookup = app.tapAdd(main)
        lookup.tap(app.await("enter manually") { drawnNode { it.text() == lookup.getString(R.string.postcode_lookup_manual_input_button) } })
        val flow = app.next()
        app.type("addressLine1", "12 Station Road")
        app.type("city", "Sampletown")
        app.type("postalCode", "AB1 4XY")
        flow.tap(drawnNode { it.text() == flow.getString(ResourceIds.add_address_map_manual_form_submit) })

        flow.tap(app.await("the pin adjustment") { drawnNode { it.text() == flow.getString(ResourceIds.addressMapAdjustmentConfirm) } })
        app.await("the deliverability checked") { app.server.received.firstOrNull { it.method == "POST" && it.path.endsWith("v2/addresses/deliverability") } }
        app.await("the confirmation") { drawnNode { it.text() == flow.getString(ResourceIds.addressNameLabel) } }
    }
}
