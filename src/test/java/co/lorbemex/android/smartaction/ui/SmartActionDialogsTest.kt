/*
 * Each test builds one smart action dialog fragment and shows it on a host activity through the
 * show helper. It then drives the dialog's views with text or clicks. The outcome is checked on
 * the dialog, the host activity, the ongoing smart action or the start-for-result request
 * Robolectric recorded on the host. Every test calls SupportSdkFixture.init first. The gallery
 * tests register an app for ACTION_GET_CONTENT beforehand, so that the library choice has an
 * activity to resolve to.
 */
package co.lorbemex.android.smartaction.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import co.lorbemex.android.R
import co.lorbemex.android.smartaction.manager.SmartActionManager
import co.lorbemex.android.clean.presentation.media.source.MediaSourceDialogFragment
import co.lorbemex.android.smartaction.ui.photo.selected.PhotoSelectedDialogFragment
import co.lorbemex.android.smartaction.ui.photo.source.PhotoSourceDialogFragment
import co.lorbemex.android.smartaction.ui.video.source.VideoSourceDialogFragment
import co.lorbemex.android.smartaction.ui.screenshot.confirm.ScreenshotConfirmDialogFragment
import co.lorbemex.android.smartaction.ui.screenshot.preview.ScreenshotPreviewDialogFragment
import co.lorbemex.android.smartaction.ui.text.TextRequestDialogFragment
import co.lorbemex.android.smartaction.ui.video.preview.VideoPreviewDialogFragment
import co.lorbemex.android.smartaction.data.SmartActionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The smart action dialogs the agent or the end user opens during a call or chat. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class SmartActionDialogsTest {

    /**
     * Shows the dialog under the tag "dialog" and runs the main looper, so the dialog's creation
     * and view setup are finished before the test looks up its views. The host is returned so
     * tests can check finishing and started activities on it.
     */
    private fun show(dialog: DialogFragment): FragmentActivity {
        val activity = SupportSdkFixture.host()
        dialog.show(activity.supportFragmentManager, "dialog")
        shadowOf(activity.mainLooper).idle()
        return activity
    }

    @Test
    fun textRequest_enablesSendForText_andWarnsNearTheLimit() {
        SupportSdkFixture.init()
        val dialog = TextRequestDialogFragment()
        val activity = show(dialog)
        val input = dialog.requireDialog().findViewById<EditText>(R.id.text_request)!!
        val send = dialog.requireDialog().findViewById<View>(R.id.send)!!
        val warning = dialog.requireDialog().findViewById<TextView>(R.id.max_length_warning)!!
        // With the input still empty, the send button starts disabled.
        assertFalse(send.isEnabled)

        input.setText("Order 1234")
        assertTrue(send.isEnabled)
        assertEquals(View.GONE, warning.visibility)

        // 240 characters are entered, and the looper is run before the check so that any update
        // posted by the text change has been applied to the warning.
        input.setText("x".repeat(240))
        shadowOf(activity.mainLooper).idle()
        assertEquals(View.VISIBLE, warning.visibility)
    }

    @Test
    fun screenshotConfirm_takeScreenshotSwitchesToPreview_andLeavesTheScreen() {
        SupportSdkFixture.init()
        // The ongoing smart action is set to SCREENSHOT for id 5 before the dialog opens; the
        // click is expected to move it to SCREENSHOT_PREVIEW and finish the host.
        SmartActionManager.localRepository.setOngoingSmartAction(5, SmartActionType.SCREENSHOT, true)
        val dialog = ScreenshotConfirmDialogFragment()
        val activity = show(dialog)

        dialog.requireDialog().findViewById<View>(R.id.take_screenshot_button)!!.performClick()

        assertEquals(SmartActionType.SCREENSHOT_PREVIEW, SmartActionManager.localRepository.getOngoingSmartAction()?.type)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun photoSelected_withNoPhotos_offersCancel_whichCloses() {
        SupportSdkFixture.init()
        val dialog = PhotoSelectedDialogFragment()
        val activity = show(dialog)
        // The send view is read as a FancyButton to compare its label: with no photos selected it
        // carries the common cancel string.
        val send = dialog.requireDialog().findViewById<co.lorbemex.android.ui.button.FancyButton>(R.id.send)!!

        assertEquals(activity.getString(R.string.ujet_common_cancel), send.text.toString())
        send.performClick()
        shadowOf(activity.mainLooper).idle()

        // After the click and a looper run, the dialog is no longer added to its fragment manager.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun videoPreview_withNoVideo_closes() {
        SupportSdkFixture.init()
        val dialog = VideoPreviewDialogFragment()
        val activity = show(dialog)
        // A second looper run lets any work the dialog posted while starting complete; with no
        // video set, the dialog is expected to have removed itself.
        shadowOf(activity.mainLooper).idle()

        assertFalse(dialog.isAdded)
    }

    /** A gallery app that answers the "get content" request of [type]. */
    private fun installGallery(type: String) {
        // The package manager matches the intent by action and type, so each test registers the
        // exact type its dialog asks for; without a match the library choice would have nothing to
        // start.
        shadowOf(SupportSdkFixture.app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_GET_CONTENT).setType(type),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "gallery.Pick" } }
        )
    }

    @Test
    fun photoSource_selectFromLibrary_asksTheGalleryForImages() {
        SupportSdkFixture.init()
        installGallery("image/*")
        val dialog = PhotoSourceDialogFragment()
        val activity = show(dialog)

        dialog.requireDialog().findViewById<View>(R.id.select_library)!!.performClick()

        // Takes the next recorded start-for-result request off the host shadow's queue and reads
        // the intent it carried.
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, asked.action)
        assertEquals("image/*", asked.type)
        // The default passed is false, so this holds only if the intent explicitly allows several
        // images.
        assertTrue(asked.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
    }

    @Test
    fun videoSource_selectFromLibrary_asksTheGalleryForOneVideo() {
        SupportSdkFixture.init()
        installGallery("video/*")
        val dialog = VideoSourceDialogFragment()
        val activity = show(dialog)

        dialog.requireDialog().findViewById<View>(R.id.select_library)!!.performClick()

        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("video/*", asked.type)
        // The default passed here is true, so the assertion holds only if the intent sets the
        // extra to false explicitly, asking for one video.
        assertFalse(asked.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true))
    }

    @Test
    fun mediaSource_libraryItem_asksForAnyFiles() {
        SupportSdkFixture.init()
        val dialog = MediaSourceDialogFragment()
        val activity = show(dialog)

        // This dialog is an AlertDialog whose list holds the source choices; item 0 is clicked
        // through performItemClick with a view taken from its adapter.
        val list = (dialog.requireDialog() as android.app.AlertDialog).listView
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        shadowOf(activity.mainLooper).idle()

        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, asked.action)
        assertEquals("*/*", asked.type)
    }

    @Test
    fun screenshotPreview_retakeLeavesTheScreenToTakeAnother() {
        SupportSdkFixture.init()
        val dialog = ScreenshotPreviewDialogFragment()
        val activity = show(dialog)
        // The looper is advanced by one second, so delayed posts from the dialog's start have run
        // before retake is clicked.
        shadowOf(activity.mainLooper).idleFor(java.time.Duration.ofSeconds(1))

        dialog.requireDialog().findViewById<View>(R.id.retake)!!.performClick()

        assertTrue(activity.isFinishing)
    }
}
