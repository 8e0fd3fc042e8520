/*
 * Creates UjetInAppIvrCallService without any start intent. Straight after onCreate, it checks the
 * text of the foreground notification and that onBind hands back a UjetBinder leading to this same
 * service.
 */
package co.lorbemex.android.service

import android.content.Intent
import co.lorbemex.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The in-app IVR call service: created, it runs in the foreground as a connecting call and binds to its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetInAppIvrCallServiceTest {

    @Test
    fun created_runsInTheForegroundAsConnecting_andBinds() {
        val app = SupportSdkFixture.init()
        val controller = Robolectric.buildService(UjetInAppIvrCallService::class.java).create()
        val service = controller.get()

        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(app.getString(R.string.ujet_incall_connecting), shadowOf(notification).contentText)
        // The binder's service is read with get(), so it wraps the service instead of being it.
        // assertSame confirms it resolves to this instance.
        val binder = service.onBind(Intent(app, UjetInAppIvrCallService::class.java)) as UjetBinder
        assertSame(service, binder.service.get())
    }
}
