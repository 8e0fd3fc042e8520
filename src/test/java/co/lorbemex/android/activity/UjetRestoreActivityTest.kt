/*
 * Starts the restore screen through UjetRestoreActivity.startRestore and builds the activity from
 * the intent that call queues. It then checks what the activity does during setup: the toast it
 * shows, the activity it starts and that it finishes.
 */
package co.lorbemex.android.activity

import android.content.Intent
import co.lorbemex.android.R
import co.lorbemex.android.app.call.incall.UjetCallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.SupportSdkFixture

/** The restore screen: a call restore tells of the error, reopens the call screen and closes itself. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetRestoreActivityTest {

    @Test
    fun callRestore_showsTheErrorReopensTheCallAndFinishes() {
        val app = SupportSdkFixture.init()
        UjetRestoreActivity.startRestore(app, "lost", RuntimeException("lost"), 1)
        // startRestore only queues an intent; the activity is built from it on the next step.
        val intent: Intent = shadowOf(app).nextStartedActivity

        val activity = Robolectric.buildActivity(UjetRestoreActivity::class.java, intent).setup().get()

        // The toast shows the SDK's unknown call error string, not the message "lost" that was
        // passed in.
        assertEquals(app.getString(R.string.ujet_error_call_unknown), ShadowToast.getTextOfLatestToast())
        // The call screen's start is read from the restore activity's own shadow, since that
        // activity launches it.
        assertEquals(UjetCallActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
