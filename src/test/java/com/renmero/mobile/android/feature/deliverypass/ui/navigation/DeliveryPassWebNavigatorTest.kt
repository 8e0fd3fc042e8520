/*
 * Builds a ChromeCustomTabsEngine with its URI mapper and CustomTabWarmer, on unconfined
 * dispatchers. It sends an AddressNavigationRequest through DeliveryPassWebNavigator and
 * DeliveryPassUriHandler, then inspects the intent Robolectric recorded as started.
 */
package com.renmero.mobile.android.feature.deliverypass.ui.navigation

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.common.customtab.CustomTabWarmer
import com.renmero.mobile.android.feature.common.uri.ChromeCustomTabsEngine
import com.renmero.mobile.android.lib.address.navigation.AddressNavigationRequest
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The delivery pass web route (as the delivery pass page sends it) opens its page in a custom tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryPassWebNavigatorTest {

    @Test
    fun theRouteOpensItsPageInACustomTab() {
        val app = RuntimeEnvironment.getApplication()
        // Unconfined in all three slots runs the warmer's coroutines inline on the calling thread,
        // so no scheduler needs stepping.
        val dispatchers = AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val engine = ChromeCustomTabsEngine(app, StringToUriMapper(), CustomTabWarmer(StringToUriMapper(), dispatchers, app))
        // setup() takes the activity through create, start and resume before it is used to launch
        // the tab.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        DeliveryPassWebNavigator(DeliveryPassUriHandler(engine)).navigate(AddressNavigationRequest(activity, "https://shop.example/delivery-pass"))

        // nextStartedActivity removes the intent from Robolectric's queue as it returns it.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://shop.example/delivery-pass", started.dataString)
        // This is the androidx browser library's session extra on a custom tabs intent, which sets
        // it apart from a plain browser VIEW intent.
        assertEquals(true, started.hasExtra("android.support.customtabs.extra.SESSION"))
    }
}
