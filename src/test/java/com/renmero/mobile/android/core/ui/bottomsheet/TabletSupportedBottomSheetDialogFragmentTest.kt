/*
 * Shows a small TabletSupportedBottomSheetDialogFragment subclass in a Robolectric
 * FragmentActivity and reads the resulting BottomSheetDialog's behavior. The subclass fixes the
 * peek height source and records whether the show hook ran. show() commits the fragment
 * transaction and drains the main looper, so the on-show work is done before the assertions. One
 * case compares maxWidth with Material's bottom sheet max width, and the other compares it with
 * the full display width.
 */
package com.renmero.mobile.android.core.ui.bottomsheet

import android.app.Application
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.google.android.material.R as MaterialR

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabletSupportedBottomSheetDialogFragmentTest {

    class Sheet(override val isTabletSupported: Boolean) : TabletSupportedBottomSheetDialogFragment() {
        /**
         * Set by onDialogShow, so the test can tell that the hook ran.
         */
        var hookRan = false

        /**
         * A distinctive value, so the peek height assertion can pass only if the value came from
         * this override.
         */
        override fun getMaxSheetHeight(): Int = 123

        // A content view, so the dialog wraps it in the sheet container as real sheets do
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)

        override fun onDialogShow(dialog: Dialog, dialogInterface: DialogInterface) {
            hookRan = true
        }
    }

    private fun show(sheet: Sheet): BottomSheetDialog {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Applies a Material theme before show, so the BottomSheetDialog is created with Material
        // theme attributes available.
        activity.setTheme(MaterialR.style.Theme_MaterialComponents_Light_NoActionBar)
        sheet.show(activity.supportFragmentManager, "sheet")
        // Runs the show transaction now instead of later, so the fragment's dialog exists when the
        // caller reads it.
        activity.supportFragmentManager.executePendingTransactions()
        // Drains the main looper, so anything posted during showing has run before the caller
        // reads the behavior.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test with a ClassCastException if the fragment creates any other
        // dialog type.
        return sheet.dialog as BottomSheetDialog
    }

    @Test
    fun onShowRunsTheHookThenSetsPeekHeightAndTabletMaxWidth() {
        val sheet = Sheet(isTabletSupported = true)
        val dialog = show(sheet)

        assertTrue(sheet.hookRan)
        // 123 is the value that getMaxSheetHeight returns in Sheet.
        assertEquals(123, dialog.behavior.peekHeight)
        assertEquals(
            sheet.resources.getDimensionPixelSize(MaterialR.dimen.material_bottom_sheet_max_width),
            dialog.behavior.maxWidth,
        )
    }

    @Test
    fun withoutTabletSupportTheSheetTakesTheScreenWidth() {
        val sheet = Sheet(isTabletSupported = false)
        val dialog = show(sheet)

        // With tablet support off, maxWidth equals the screen width in pixels, so the sheet is not
        // narrowed.
        assertEquals(sheet.resources.displayMetrics.widthPixels, dialog.behavior.maxWidth)
    }
}
