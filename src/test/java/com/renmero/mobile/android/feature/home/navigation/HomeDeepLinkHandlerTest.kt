/*
 * Builds the handler with a real UriPathResolver over the activity's resources and the main
 * navigator from AppModule. It then checks the return values and the activities started, read
 * through the activity's Robolectric shadow.
 */
package com.renmero.mobile.android.feature.home.navigation

import android.app.Activity
import android.app.Application
import android.net.Uri
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.navigation.UriPathResolver
import com.renmero.mobile.android.injection.AppModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home link opens home, passing on whether to show the delivery destination selector; other paths are left to other handlers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeDeepLinkHandlerTest {

    @Test
    fun theHomeLinkOpensHomeWithItsSelectorFlag() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val handler = HomeDeepLinkHandler(UriPathResolver(activity.resources), AppModule.provideMainNavigator())
        // The name of the query parameter comes from the resources, so the test follows whatever
        // value is configured.
        val flag = activity.getString(R.string.deep_link_query_show_delivery_destination_selector)

        // A URI with no path, carrying only the flag, counts as the home link and is handled.
        assertTrue(handler.handleDeepLink(activity, Uri.parse("https://shop?$flag=true"), emptyMap()))
        // The basket path is not handled, and nothing is started for it, as the final null check
        // confirms.
        assertFalse(handler.handleDeepLink(activity, Uri.parse("https://shop/basket"), emptyMap()))

        // Only the first call started an activity.
        val main = shadowOf(activity).nextStartedActivity
        assertEquals("com.renmero.mobile.android.feature.main.ui.MainActivity", main.component?.className)
        // The home destination id and the flag travel as extras. The flag is a boolean inside the
        // navigation arguments bundle.
        assertEquals(R.id.home_destination, main.getIntExtra("argNavResId", 0))
        assertTrue(main.getBundleExtra("argNavArgs")!!.getBoolean("shouldShowDeliveryDestinationSelector"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
