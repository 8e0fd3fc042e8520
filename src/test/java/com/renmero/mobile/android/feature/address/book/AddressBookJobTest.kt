package com.renmero.mobile.android.feature.address.book

import com.renmero.mobile.android.feature.address.book.ui.details.AddressDetailsFragment
import com.renmero.mobile.android.feature.address.book.ui.list.AddressListFragment
import com.renmero.mobile.android.feature.address.navigation.DeliveryAddressListNavigator
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.lib.address.navigation.DeliveryAddressListParams
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.nodes
import com.renmero.mobile.android.testing.tap
import android.app.Activity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The address book as the account settings' "address book" entry opens it (its navigator, from the screen shown): the
 * saved addresses of the stand-in are listed, and tapping one opens its details.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class AddressBookJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theSavedAddressesAreListedAndOneOpensItsDetails() {
        val main = app.start()
        val home = app.await("the home screen") { main.screen() as? HomeComposeFragment }
        DeliveryAddressListNavigator().navigate(DeliveryAddressListParams(home))
        app.await("the address book") { main.screen() as? AddressListFragment }
        val saved = app.await("the saved address") { main.showing("1 Sample Street") }
        main.tap(saved)
        app.await("the address details") { main.screen() as? AddressDetailsFragment }
        app.await("the address shown") { main.showing("1 Sample Street") }
    }

    private fun Activity.showing(part: String): androidx.compose.ui.semantics.SemanticsNode? {
        window.decorView.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.decorView.width.coerceAtLeast(1), window.decorView.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)))
        return nodes { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { part in it.text } == true }.firstOrNull()
    }
}
