package co.lorbemex.android

import co.lorbemex.android.activity.UjetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The host's push hand-off: the SDK takes its own pushes only; a connected in-app IVR call opens the support screen for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetPushTest {

    @Test
    fun connectedCallPush_opensTheSupportScreenForTheCall() {
        val app = SupportSdkFixture.init()
        SupportSdkFixture.idle()
        assertFalse(Ujet.canHandlePush(mapOf("noti_type" to "call")))

        assertTrue(Ujet.canHandlePush(mapOf("ujet_noti_type" to "connect_call", "call_id" to "7", "call_type" to "InAppIvrCall")))

        assertTrue(SupportSdkFixture.awaitUntil { shadowOf(app).peekNextStartedActivity() != null })
        val started = shadowOf(app).nextStartedActivity
        assertEquals(UjetActivity::class.java.name, started.component?.className)
        assertEquals(7, started.getIntExtra("pstn_call_id", 0))
    }
}
