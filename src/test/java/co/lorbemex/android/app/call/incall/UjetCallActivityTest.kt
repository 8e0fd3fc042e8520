package co.lorbemex.android.app.call.incall

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The call screen: over the lock screen, it hosts the in-call screen, handing it a 409 refusal's own message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetCallActivityTest {

    @Test
    fun hostsTheCallWithTheRefusalMessage() {
        val app = SupportSdkFixture.init()
        val intent = Intent(app, UjetCallActivity::class.java)
            .putExtra("error_code", 409).putExtra("error_message", "Already in a call")
        val activity = Robolectric.buildActivity(UjetCallActivity::class.java, intent).setup().get()
        SupportSdkFixture.idle()

        val call = activity.supportFragmentManager.findFragmentByTag("InCallFragment") as InCallFragment
        assertEquals("Already in a call", call.requireArguments().getString("error_message"))
        assertTrue(call.requireArguments().getBoolean("error_type"))
        // It shows over the lock screen and turns the screen on.
        assertTrue(shadowOf(activity).showWhenLocked && shadowOf(activity).turnScreenOn)
    }
}
