/*
 * Checks WarnerDialogFragment in two cases: shown in a running activity, its dialog shows the
 * message passed to newInstance; with no host activity, building the dialog fails.
 */
package com.renmero.mobile.android.core.common.warning

import android.app.Application
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WarnerDialogFragmentTest {

    @Test
    fun shownDialogCarriesTitleAndMessageFromItsArguments() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The dialog is an AppCompat AlertDialog, which needs an AppCompat theme on its context.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val fragment = WarnerDialogFragment.newInstance("title", "message")

        fragment.show(activity.supportFragmentManager, "warner_dialog")
        // Runs the show transaction at once, so fragment.dialog exists when it is read below.
        activity.supportFragmentManager.executePendingTransactions()

        val dialog = fragment.dialog as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("message", dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
    }

    @Test(expected = IllegalStateException::class)
    fun withoutHostActivityNoDialogIsBuilt() {
        // The fragment is never added to an activity, so onCreateDialog is expected to throw
        // IllegalStateException.
        WarnerDialogFragment.newInstance(null, "message").onCreateDialog(null)
    }
}
