package co.lorbemex.android.activity.incomingcall

import android.content.Intent
import co.lorbemex.android.data.constant.IncomingCallState
import co.lorbemex.android.service.UjetCallService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The incoming call screen: a call accepted from the notification starts the call service for that call. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetIncomingCallActivityTest {

    @Test
    fun acceptedCall_startsTheCallServiceForIt() {
        val app = SupportSdkFixture.init()
        val intent = Intent(app, UjetIncomingCallActivity::class.java)
            .putExtra("call_id", 7).putExtra("incoming_call_status", IncomingCallState.CallAccepted)
        val activity = Robolectric.buildActivity(UjetIncomingCallActivity::class.java, intent).setup().get()
        SupportSdkFixture.idle()

        val service = shadowOf(app).nextStartedService
        assertEquals(UjetCallService::class.java.name, service.component?.className)
        assertEquals(7, service.getIntExtra("call_id", 0))
        assertTrue(activity.isFinishing)
    }
}
