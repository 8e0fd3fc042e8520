/*
 * Builds UjetCsatActivity with new_comm_state true, runs queued work, and finds
 * CsatRatingDialogFragment by tag to check that it is shown as a dialog. It then calls
 * returnToUjetFromSubmit directly and reads the next started intent from Robolectric's shadow,
 * checking that it targets UjetActivity and carries the new_comm_state flag on.
 */
package co.lorbemex.android.app.csat

import android.content.Intent
import co.lorbemex.android.app.csat.rating.CsatRatingDialogFragment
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

/** The rating screen: it shows the rating dialog; a submitted rating after a new communication reopens the support screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetCsatActivityTest {

    @Test
    fun showsTheRatingDialog_submitReopensSupportForANewComm() {
        val app = SupportSdkFixture.init()
        val intent = Intent(app, UjetCsatActivity::class.java).putExtra("new_comm_state", true)
        val activity = Robolectric.buildActivity(UjetCsatActivity::class.java, intent).setup().get()
        SupportSdkFixture.idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("CsatRatingDialogFragment")
        // showsDialog true means the fragment runs as a dialog window, not as an embedded view.
        assertTrue(dialog is CsatRatingDialogFragment && dialog.showsDialog)

        // Calls the submit return path directly instead of rating through the dialog, so no server
        // request is involved.
        activity.returnToUjetFromSubmit()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(UjetActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("new_comm_state", false))
    }
}
