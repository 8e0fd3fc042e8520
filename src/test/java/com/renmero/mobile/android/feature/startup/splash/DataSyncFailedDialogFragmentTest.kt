/*
 * Shows `DataSyncFailedDialogFragment` in a `FragmentActivity` built by Robolectric and checks
 * that its message comes from resources. It then clicks the positive button and checks that the
 * confirm listener ran once and the dialog closed.
 */
package com.renmero.mobile.android.feature.startup.splash

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.renmero.mobile.android.core.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The data sync failure dialog: it shows its message, and confirming runs the listener and closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataSyncFailedDialogFragmentTest {

    @Test
    fun confirmingRunsTheListenerAndDismisses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // AppCompat's `AlertDialog` needs a `Theme.AppCompat` descendant, or it fails when
        // created.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        var confirmed = 0
        val fragment = DataSyncFailedDialogFragment.newInstance().apply { setConfirmListener { confirmed++ } }

        fragment.show(activity.supportFragmentManager, "data_sync_failed")
        // Runs the `show` transaction now, so `fragment.dialog` exists before it is read.
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = fragment.dialog as AlertDialog
        assertEquals(activity.getString(ResourceIds.dataSyncFailedMessage), dialog.findViewById<TextView>(android.R.id.message)?.text.toString())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs work posted to the main looper, such as the dismissal, before `isShowing` is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, confirmed)
        assertFalse(dialog.isShowing)
    }
}
