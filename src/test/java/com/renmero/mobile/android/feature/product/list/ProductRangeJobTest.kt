/*
 * Starts the signed-in app and builds a groceries list link from the app's own scheme, host and
 * path resources, naming two product ids. The link is opened through UriInterceptorActivity. The
 * next activity started is followed as MainActivity, and the test waits for the range fragment and
 * then for both products' names to be drawn.
 */
package com.renmero.mobile.android.feature.product.list

import android.content.Intent
import android.net.Uri
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.common.ui.activity.UriInterceptorActivity
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.feature.product.list.ui.ProductRangeFragment
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.text
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** A product list link (UriInterceptorActivity -> the main screen) opens the product range on the products it names. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class ProductRangeJobTest {

    /**
     * signedIn = true starts the app with a signed-in customer.
     */
    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aListLinkOpensTheRangeOfItsProducts() {
        val main = app.start()
        // Building the link from resources keeps it in step with the scheme, host and path the app
        // reads. The ids value is a comma-separated list of two ids.
        val link = Uri.Builder().scheme(main.getString(ResourceIds.primaryScheme)).authority(main.getString(ResourceIds.primaryHost))
            .path(main.getString(ResourceIds.groceriesListPath)).appendQueryParameter("ids", "p-1004,p-1005").build()
        // setClass sends the intent straight to the interceptor, without relying on intent
        // resolution.
        app.open(Intent(Intent.ACTION_VIEW, link).setClass(main, UriInterceptorActivity::class.java))
        // The followed activity is cast to MainActivity, so any other next activity makes the cast
        // throw.
        val range = app.follow() as MainActivity
        // The range must be the main activity's current screen.
        app.await("the product range") { range.screen() as? ProductRangeFragment }
        // Each awaited name belongs to one of the two linked products, so both ids must have been
        // loaded.
        app.await("the bread") { drawnNode { it.text() == "White bread, 800 g" } }
        app.await("the butter") { drawnNode { it.text() == "Salted butter, 250 g" } }
    }
}
