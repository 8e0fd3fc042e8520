package com.renmero.mobile.android.feature.address.korea.ui

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.address.book.addNamed
import com.renmero.mobile.android.feature.address.book.openAddressBook
import com.renmero.mobile.android.feature.address.book.showing
import com.renmero.mobile.android.feature.address.book.tapAdd
import com.renmero.mobile.android.feature.address.book.type
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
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
 * The address book's add button with the stand-in's config naming KOREAN_ROAD_NAME: the Korean address search finds the
 * stand-in's address by its postcode; picked (deliverable), it opens the confirmation, whose named address is registered,
 * handed back and listed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class AddAddressKoreaJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aSearchedAddressIsNamedRegisteredAndListed() {
        app.server.state.config["AddressLookupFlowMain"] = "KOREAN_ROAD_NAME"
        val main = app.openAddressBook()
        val flow = app.tapAdd(main)
        app.type(flow.getString(ResourceIds.addressKoreaSearchPlaceholder), "AB1 4XY")
        flow.tap(app.await("the search's result") { flow.showing("12 Station Road") })
        app.addNamed(main, flow, flow.getString(ResourceIds.addressNameLabel), "12 Station Road")
    }
}
