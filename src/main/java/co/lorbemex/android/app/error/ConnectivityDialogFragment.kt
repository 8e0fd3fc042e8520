/*
 * Shows a blocking dialog while the call's network connection is lost, with a progress indicator
 * and one button that closes it. The message and button label come from arguments, with built-in
 * strings as fallbacks. The base class's dismissDialog hook is ignored, so only the button or an
 * explicit dismiss call closes it, and every dismiss also runs onDismissListener. show and
 * dismissIfShowing guard against adding the dialog twice and against failures while dismissing.
 */
package co.lorbemex.android.app.error

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.FragmentManager
import co.lorbemex.android.R
import co.lorbemex.android.app.common.BaseDialogFragment
import co.lorbemex.android.app.common.DialogBuilder
import co.lorbemex.android.app.common.DialogBuilderImpl
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.widgets.UjetProgressBar

/**
 * Dialog to indicate that call is reconnecting
 */
internal class ConnectivityDialogFragment : BaseDialogFragment() {

    private var message: String? = null
    private var buttonText: String? = null

    var onDismissListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When arguments are null, run is skipped and both texts stay null, so no fallback strings
        // are applied.
        arguments?.run {
            message = getString(KEY_MESSAGE) ?: getString(R.string.ujet_call_network_connection_lost)
            buttonText = getString(KEY_BUTTON_TEXT) ?: getString(R.string.ujet_incall_disconnect)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: DialogBuilder = DialogBuilderImpl(this, ujetStyle)
        builder.layoutResId = R.layout.ujet_dialog_connectivity
        builder.title = builder.context.resources.getString(R.string.ujet_error_connectivity_issue)
        builder.gravity = Gravity.CENTER
        builder.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val dialog = builder.setExitVisible(false).build()

        description = message
        useDialogTextColor = false
        updateDescription()

        val btnDisconnect = dialog.findViewById<FancyButton>(R.id.confirm).apply {
            ujetStyle.let { UjetViewStyler.stylePrimaryButton(it, this) }
            text = buttonText
            setOnClickListener { onButtonClick(it) }
        }

        // The safe cast leaves the bar untinted if the view is not a UjetProgressBar. SRC_IN
        // replaces its colors with the primary color.
        val progressBar = dialog.findViewById<View>(R.id.progressBar) as? UjetProgressBar
        progressBar?.colorFilter = (
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ujetStyle.colorPrimary, BlendModeCompat.SRC_IN)
        )

        return dialog
    }

    /**
     * Tries a normal dismiss first. If that throws, it logs the error and, only when a
     * FragmentManager is given, finds the instance by tag and retries with
     * dismissAllowingStateLoss, which does not fail after state has been saved. A second failure
     * is logged and swallowed.
     */
    fun dismissIfShowing(fragmentManager: FragmentManager?) {
        try {
            if (isAdded && !isRemoving) {
                super.dismiss()
            }
        } catch (exception: Exception) {
            Logger.error("failed to dismiss reconnection dialog: ${exception.message}")
            val fragment = fragmentManager?.findFragmentByTag("Connectivity Dialog Fragment") as ConnectivityDialogFragment?
            fragment?.let {
                try {
                    it.dismissAllowingStateLoss()
                } catch (retryException: Exception) {
                    Logger.error("failed to dismiss reconnection dialog: ${retryException.message}")
                }
            }
        }
    }

    override fun dismissDialog() {
        // Ignored: the dialog stays open
    }

    override fun dismiss() {
        // Passes no FragmentManager, so the tag-based retry never runs from this path.
        dismissIfShowing(null)
        onDismissListener?.invoke()
    }

    override fun show(transaction: FragmentManager, tag: String?) {
        // Skips a second show while the dialog is on screen and not being removed, so repeated
        // calls do not add it again.
        if (dialog?.isShowing == true) {
            if (!isRemoving) {
                return
            }
        }
        super.show(transaction, tag)
    }

    private fun onButtonClick(view: View) {
        dismiss()
    }

    companion object {

        private const val DEFAULT_RESULT = 0
        private const val KEY_MESSAGE = "dialog_message"
        private const val KEY_BUTTON_TEXT = "button_text"
    }
}
