/*
 * Shows a message dialog whose width follows the user's font scale. When the font size exceeds the
 * accessibility limit, the dialog wraps its content. Otherwise it spans the display width minus a
 * margin. Every close path goes through dismissIfShowing, and show avoids re-adding a dialog that
 * is already visible.
 */
package co.lorbemex.android.app.error

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import co.lorbemex.android.R
import co.lorbemex.android.app.common.BaseDialogFragment
import co.lorbemex.android.app.common.DialogBuilderImpl
import co.lorbemex.android.commons.util.ResizeTextAccessibilityUtil
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.ui.util.DesignUtil

/**
 * Dialog whose width depends on whether the font size exceeds the accessibility limit
 */
internal class ResizeTextDialogFragment : BaseDialogFragment() {

    private var message: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
            // Runs only when arguments exist; otherwise message stays null.
            message = getString(KEY_MESSAGE) ?: getString(R.string.ujet_greeting_navigation_title)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // For example, a 1080 px wide display with a 48 px margin dimension gives a width of 1032.
        // getDimension returns a float, which toInt truncates. Without a context the dialog wraps
        // its content.
        val width: Int = context?.let {
            if (ResizeTextAccessibilityUtil.isFontSizeExceededLimit(it)) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                DesignUtil.getDisplayMetrics(it).widthPixels -
                    it.resources.getDimension(co.lorbemex.android.ui.R.dimen.ujet_picker_layout_margin).toInt()
            }
        } ?: ViewGroup.LayoutParams.WRAP_CONTENT


        val builder = DialogBuilderImpl(this, ujetStyle)
        builder.layoutResId = R.layout.ujet_dialog_resize_text
        builder.gravity = Gravity.CENTER
        builder.height = ViewGroup.LayoutParams.WRAP_CONTENT
        builder.width = width
        val dialog = builder.setExitVisible(false).build()

        description = message
        useDialogTextColor = true
        updateDescription()

        (dialog.findViewById<View>(R.id.dialog_layout_view) as? LinearLayout)?.apply {
            setBackgroundColor(ujetStyle.dividerBackgroundColor)
        }
        return dialog
    }

    /**
     * On failure it looks the fragment up by tag and calls this method again with no manager. The
     * retry therefore happens at most once, and a second failure ends in the log only.
     */
    fun dismissIfShowing(fragmentManager: FragmentManager?) {
        try {
            if (isAdded && !isRemoving) {
                super.dismiss()
            }
        } catch (exception: Exception) {
            Logger.error("failed to dismiss reconnection dialog: ${exception.message}")
            val fragment = fragmentManager?.findFragmentByTag("Resize Text Dialog Fragment") as ResizeTextDialogFragment?
            fragment?.let {
                it.dismissIfShowing(null)
            }
        }
    }

    /**
     * Unlike the connectivity dialog, the base hook closes this one too, and no dismiss listener
     * runs.
     */
    override fun dismissDialog() {
        dismissIfShowing(null)
    }

    override fun dismiss() {
        dismissIfShowing(null)
    }

    override fun show(transaction: FragmentManager, tag: String?) {
        if (dialog?.isShowing == true) {
            if (!isRemoving) {
                return
            }
        }
        super.show(transaction, tag)
    }

    companion object {

        private const val DEFAULT_RESULT = 0
        private const val KEY_MESSAGE = "dialog_message"
    }
}
