/*
 * Builds the scheduled call activity with an empty ujet_activity_extras bundle and checks that it
 * adds the scheduling dialog under its tag. It then calls onScheduledCallFinished directly and
 * expects the activity to finish and start the main support activity.
 */
package co.lorbemex.android.app.call.scheduled.call

import android.content.Intent
import android.os.Bundle
import co.lorbemex.android.activity.UjetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The scheduled call screen: it shows the scheduling dialog; when it ends, the support screen comes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetScheduledCallActivityTest {

    @Test
    fun showsTheSchedulingDialog_finishedReopensSupport() {
        val app = SupportSdkFixture.init()
        val intent = Intent(app, UjetScheduledCallActivity::class.java).putExtra("ujet_activity_extras", Bundle())
        val activity = Robolectric.buildActivity(UjetScheduledCallActivity::class.java, intent).setup().get()
        SupportSdkFixture.idle()

        assertTrue(activity.supportFragmentManager.findFragmentByTag("ScheduledCallDialogFragment") is ScheduledCallDialogFragment)

        // Called directly, with no dialog interaction, to exercise only the activity's finish
        // path.
        activity.onScheduledCallFinished()
        assertTrue(activity.isFinishing)
        // nextStartedActivity takes the queued intent; only its component class name is compared.
        assertEquals(UjetActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
