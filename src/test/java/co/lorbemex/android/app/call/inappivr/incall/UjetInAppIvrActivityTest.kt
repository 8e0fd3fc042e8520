package co.lorbemex.android.app.call.inappivr.incall

import android.content.ComponentName
import android.os.Binder
import co.lorbemex.android.service.UjetInAppIvrCallService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The in-app IVR screen shows the in-app IVR call dialog, once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetInAppIvrActivityTest {

    @Test
    fun showsTheInAppIvrCallDialog() {
        val app = SupportSdkFixture.init()
        // The screen binds the in-app IVR call service; here it answers with a plain binder (no call running).
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, UjetInAppIvrCallService::class.java), Binder())
        val controller = Robolectric.buildActivity(UjetInAppIvrActivity::class.java).setup()
        SupportSdkFixture.idle()

        val fm = controller.get().supportFragmentManager
        val dialog = fm.findFragmentByTag(InAppIvrCallDialogFragment::class.java.simpleName)
        assertTrue(dialog is InAppIvrCallDialogFragment && dialog.showsDialog)
        assertEquals(1, fm.fragments.count { it is InAppIvrCallDialogFragment })
    }
}
