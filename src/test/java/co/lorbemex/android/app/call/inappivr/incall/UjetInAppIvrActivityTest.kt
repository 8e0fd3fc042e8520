package co.lorbemex.android.app.call.inappivr.incall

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
        SupportSdkFixture.init()
        val controller = Robolectric.buildActivity(UjetInAppIvrActivity::class.java).setup()
        SupportSdkFixture.idle()

        val fm = controller.get().supportFragmentManager
        val dialog = fm.findFragmentByTag(InAppIvrCallDialogFragment::class.java.simpleName)
        assertTrue(dialog is InAppIvrCallDialogFragment && dialog.showsDialog)
        assertEquals(1, fm.fragments.count { it is InAppIvrCallDialogFragment })
    }
}
