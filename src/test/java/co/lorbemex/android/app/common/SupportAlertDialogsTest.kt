/*
 * Shows each dialog fragment in a host activity and runs the main looper so the dialog is created,
 * then reads its views and clicks its buttons. Dialogs that answer through the fragment result API
 * post under the request key "key", and show registers a listener that collects each Bundle. After
 * every click the looper is idled again, so the posted result and the dismissal are processed
 * before the assertions. One dialog answers through its onDismissListener instead of a result.
 */
package co.lorbemex.android.app.common

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import co.lorbemex.android.R
import co.lorbemex.android.app.confirmation.ConfirmationDialogFragment
import co.lorbemex.android.app.error.AlertDialogFragment
import co.lorbemex.android.app.error.ConnectivityDialogFragment
import co.lorbemex.android.app.error.ResizeTextDialogFragment
import co.lorbemex.android.clean.presentation.email.EmailAlertDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The SDK's alert dialogs: what each shows, and the answer its buttons post to the caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class SupportAlertDialogsTest {

    /**
     * When results is null no listener is set; the connectivity and resize-text dialogs are shown
     * that way.
     */
    private fun show(dialog: DialogFragment, results: MutableList<Bundle>? = null): FragmentActivity {
        val activity = SupportSdkFixture.host()
        results?.let { list ->
            activity.supportFragmentManager.setFragmentResultListener("key", activity) { _, bundle -> list += bundle }
        }
        dialog.show(activity.supportFragmentManager, "dialog")
        // DialogFragment.show commits a fragment transaction; idling the looper runs it, so
        // requireDialog has a dialog to return.
        shadowOf(activity.mainLooper).idle()
        return activity
    }

    /**
     * Searches the dialog's window rather than the fragment view, and the !! makes a missing id
     * fail the test at the lookup.
     */
    private fun DialogFragment.view(id: Int): View = requireDialog().findViewById(id)!!

    @Test
    fun alert_showsMessage_confirmPostsOk() {
        SupportSdkFixture.init()
        val results = mutableListOf<Bundle>()
        val dialog = AlertDialogFragment.newInstance("key", 7, "Order not found", false)
        val activity = show(dialog, results)

        assertEquals("Order not found", (dialog.view(R.id.description) as TextView).text.toString())
        dialog.view(R.id.confirm).performClick()
        shadowOf(activity.mainLooper).idle()

        // -1 is the value of Activity.RESULT_OK; request_code echoes the 7 given to newInstance,
        // and the click also removes the dialog.
        assertEquals(-1, results.single().getInt("result_code"))
        assertEquals(7, results.single().getInt("request_code"))
        assertFalse(dialog.isAdded)
    }

    @Test
    fun connectivity_showsButtonText_buttonDismissesAndNotifies() {
        SupportSdkFixture.init()
        var dismissed = false
        val dialog = ConnectivityDialogFragment().apply {
            arguments = Bundle().apply {
                putString("dialog_message", "Reconnecting")
                putString("button_text", "Hang up")
            }
            // This dialog reports through this callback rather than a fragment result, so show is
            // called without a result list.
            onDismissListener = { dismissed = true }
        }
        val activity = show(dialog)

        assertEquals("Reconnecting", (dialog.view(R.id.description) as TextView).text.toString())
        val button = dialog.view(R.id.confirm) as co.lorbemex.android.ui.button.FancyButton
        assertEquals("Hang up", button.text.toString())
        button.performClick()
        shadowOf(activity.mainLooper).idle()

        assertTrue(dismissed)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun resizeText_showsItsMessage() {
        SupportSdkFixture.init()
        val dialog = ResizeTextDialogFragment().apply {
            arguments = Bundle().apply { putString("dialog_message", "Text size is too large") }
        }
        show(dialog)

        assertEquals("Text size is too large", (dialog.view(R.id.description) as TextView).text.toString())
    }

    @Test
    fun basicAlert_positiveButtonPostsPositive() {
        SupportSdkFixture.init()
        val results = mutableListOf<Bundle>()
        val dialog = BasicAlertDialogFragment.create("End chat", "End this chat?", "Yes", "No", 4)
        // The key is put straight into the arguments under ARG_REQUEST_KEY so the result is posted
        // under the key the listener watches.
        dialog.requireArguments().putString("ARG_REQUEST_KEY", "key")
        val activity = show(dialog, results)

        (dialog.requireDialog() as AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(activity.mainLooper).idle()

        // getResult turns the posted Bundle back into the Result value for the button that was
        // pressed.
        assertEquals(BasicAlertDialogFragment.Result.DIALOG_POSITIVE_CLICKED, BasicAlertDialogFragment.getResult(results.single()))
    }

    @Test
    fun confirmation_showsTextAfterResume_secondButtonPostsItsExtra() {
        SupportSdkFixture.init()
        val results = mutableListOf<Bundle>()
        val dialog = ConfirmationDialogFragment.newInstance("key", 5, "Leave", "Leave the queue?", "Stay", "Leave")
        val activity = show(dialog, results)
        // The dialog fills in its text 50 ms after it resumes.
        val shown = dialog.view(R.id.description) as TextView
        // Tries up to 50 rounds, each sleeping 10 ms of real time and advancing the looper clock
        // by 100 ms, and stops once text appears; a single advance already covers the 50 ms delay.
        repeat(50) { if (shown.text.isEmpty()) { Thread.sleep(10); shadowOf(activity.mainLooper).idleFor(java.time.Duration.ofMillis(100)) } }

        assertEquals("Leave the queue?", (dialog.view(R.id.description) as TextView).text.toString())
        // With both button labels given, the second button is expected to be visible.
        assertEquals(View.VISIBLE, dialog.view(R.id.second_button).visibility)
        dialog.view(R.id.second_button).performClick()
        shadowOf(activity.mainLooper).idle()

        // The second button marks its click with this boolean extra and also carries back request
        // code 5.
        assertTrue(results.single().getBoolean(ConfirmationDialogFragment.KEY_EXTRAS_SECOND_BUTTON_CLICKED))
        assertEquals(5, results.single().getInt("request_code"))
    }

    @Test
    fun emailAlert_changesLost_discardPostsTrue() {
        SupportSdkFixture.init()
        val results = mutableListOf<Bundle>()
        // The arguments are key, request code 2, no title, the message and two flags; with these,
        // confirm is expected to be hidden and discard is expected to post true with result -1.
        val dialog = EmailAlertDialogFragment.newInstance("key", 2, null, "Discard your email?", true, false)
        val activity = show(dialog, results)

        assertEquals(View.GONE, dialog.view(R.id.confirm).visibility)
        dialog.view(R.id.discard_button).performClick()
        shadowOf(activity.mainLooper).idle()

        assertTrue(results.single().getBoolean("extras_clicked_button_details"))
        assertEquals(-1, results.single().getInt("result_code"))
    }
}
