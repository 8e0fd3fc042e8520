/*
 * Opens the support screen by hand. Under Robolectric, start only records the activity intent, so
 * the test grants the notification permission and builds UjetActivity from that intent.
 */
package co.lorbemex.android

import android.Manifest
import co.lorbemex.android.activity.UjetActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The host's hideSDK: it closes the support screen that Ujet.start opened; with none open it answers false. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetHideSdkTest {

    @Test
    fun hideSdk_closesTheOpenSupportScreen() {
        val app = SupportSdkFixture.init()
        assertFalse(Ujet.hideSDK())

        Ujet.start(UjetStartOptions.Builder().build())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val screen = Robolectric.buildActivity(UjetActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Runs pending work so the screen is up before hideSDK is called.
        SupportSdkFixture.idle()

        assertTrue(Ujet.hideSDK())
        assertTrue(screen.get().isFinishing)
        // Once the finished screen is destroyed, none is left for hideSDK, so it answers false as
        // it did before start.
        screen.destroy()
        assertFalse(Ujet.hideSDK())
    }
}
