package com.renmero.mobile.android.feature.address.maplookup

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.address.book.addNamed
import com.renmero.mobile.android.feature.address.book.openAddressBook
import com.renmero.mobile.android.feature.address.book.showing
import com.renmero.mobile.android.feature.address.book.tapAdd
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.tap
import localserver.string
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The address book's add button with the stand-in's config naming MAP_LOOKUP and the map's default point: the address
 * nearest that point shows under the pin; confirmed, it opens the confirmation, whose named address is registered,
 * handed back and listed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class AddAddressMapLookupJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theAddressAtTheMapsPointIsNamedRegisteredAndListed() {
        val config = app.server.state.config
        config["AddressLookupFlowMain"] = "MAP_LOOKUP"
        // Beside the stand-in's 12 Station Road, within reach of its Sampletown store.
        config["MapDefaultLat"] = "51.511"
        config["MapDefaultLong"] = "-0.111"
        config["MapDefaultZoom"] = "17"
        val main = app.openAddressBook()
        val flow = app.tapAdd(main)
        assertTrue(flow is MapLookupActivity)
        app.await("the address under the pin") { flow.showing("12 Station Road, Sampletown, AB1 4XY") }
        flow.tap(flow.showing(flow.getString(R.string.confirm_address)))
        app.addNamed(main, flow, flow.getString(ResourceIds.address_name_field_label), "12 Station Road")
        // The deliverability check searches the address looked up under the pin.
        val checked = app.server.received.first { it.method == "POST" && it.path.endsWith("v2/addresses/deliverability") }.body
        assertEquals("12 Station Road, Sampletown, AB1 4XY", checked.string("postalCode"))
    }
}
