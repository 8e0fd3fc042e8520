/*
 * Shows a generic alert with a message, an optional title, an optional icon and one confirm
 * button, and reports how it closed through the Fragment Result API. onCreate reads the arguments
 * written by newInstance and onCreateDialog applies them to the dialog. sendResult echoes back the
 * request key and code from those arguments. Confirming posts result code -1, while the base
 * class's dismissDialog hook posts 0. Both then go through dismiss, which also fires
 * onDismissListener.
 */
package co.lorbemex.android.app.error

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import co.lorbemex.android.R
import co.lorbemex.android.app.common.BaseDialogFragment
import co.lorbemex.android.app.common.DialogBuilder
import co.lorbemex.android.app.common.DialogBuilderImpl
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetViewStyler

internal class AlertDialogFragment : BaseDialogFragment() {

    private var message: String? = null
    private var confirmButtonMessage: String? = null
    private var alertIconEnabled = false

    /**
     * Invoked on every dismiss call, even when the fragment is not added and no dialog is actually
     * closed.
     */
    var onDismissListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            message = it.getString(EXTRA_MESSAGE)
            confirmButtonMessage = it.getString(EXTRA_CONFIRM_BUTTON_MESSAGE)
            // Bundle.getString with a default falls back when the key is missing or holds null.
            // Since newInstance stores EXTRA_TITLE as null, the title becomes the common error
            // string when EXTRA_ERROR is true and stays null when it is false.
            title = it.getString(
                EXTRA_TITLE,
                if (it.getBoolean(
                        EXTRA_ERROR, false
                    )
                ) getString(R.string.ujet_common_error)
                else null
            )

            alertIconEnabled = it.getBoolean(EXTRA_ALERT_ICON_ENABLED, false)
        }

        // A missing message leaves nothing to show, so the fragment dismisses itself at once,
        // which also runs onDismissListener.
        if (message == null) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: DialogBuilder = DialogBuilderImpl(this, ujetStyle)
        builder.layoutResId = R.layout.ujet_dialog_alert
        builder.title = title
        builder.gravity = Gravity.CENTER
        builder.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val dialog = builder.setExitVisible(false).build()

        description = message
        useDialogTextColor = false
        updateDescription()

        val icon = dialog.findViewById<ImageView>(R.id.icon)
        icon.apply {
            setImageResource(R.drawable.ujet_ic_alert)
            visibility = if (alertIconEnabled) View.VISIBLE else View.GONE
        }

        val confirm = dialog.findViewById<FancyButton>(R.id.confirm)
        ujetStyle.let { style ->
            confirm?.let { UjetViewStyler.stylePrimaryButton(style, it) }
        }

        // newInstance never sets this key, so the button keeps its layout text unless the
        // arguments carry a confirm label.
        confirmButtonMessage?.let {
            confirm.text = it
        }

        confirm.setOnClickListener { onConfirmClick(it) }

        return dialog
    }

    override fun dismiss() {
        // Skips the real dismissal when the fragment is not attached or is already being removed.
        if (isAdded && !isRemoving) {
            super.dismiss()
        }

        onDismissListener?.invoke()
    }

    private fun onConfirmClick(view: View) {
        sendResult(RESULT_CODE_OK)
        dismiss()
    }

    override fun dismissDialog() {
        sendResult(DEFAULT_RESULT)
        dismiss()
    }

    private fun sendResult(resultCode: Int) {
        // Nothing is posted without a request key. The request code falls back to Int.MIN_VALUE
        // when absent. For example, a caller listening on key "k" with request code 7 receives
        // request_code 7 and result_code -1 after confirm.
        val requestKey = arguments?.getString(ARGS_REQUEST_KEY, null)
        val extras = bundleOf(
            REQUEST_CODE to (arguments?.getInt(ARGS_REQUEST_CODE, Int.MIN_VALUE) ?: Int.MIN_VALUE),
                    ARGS_RESULT_CODE to resultCode
        )

        if (requestKey != null) {
            parentFragmentManager.setFragmentResult(requestKey, extras)
        }
    }

    companion object {

        const val DEFAULT_RESULT = 0
        private const val RESULT_CODE_OK = -1
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_MESSAGE = "message"
        private const val EXTRA_CONFIRM_BUTTON_MESSAGE = "confirm_button_message"
        private const val EXTRA_ERROR = "error"
        private const val EXTRA_ALERT_ICON_ENABLED = "alert_icon_enabled"
        private const val ARGS_REQUEST_KEY = "args_request_key"
        private const val ARGS_REQUEST_CODE = "args_request_code"
        private const val REQUEST_CODE = "request_code"
        private const val ARGS_RESULT_CODE = "result_code"

        fun newInstance(
            requestKey: String,
            requestCode: Int,
            message: String,
            alertIconEnabled: Boolean
        ): AlertDialogFragment {
            return AlertDialogFragment().apply {
                arguments = bundleOf(
                    EXTRA_TITLE to null,
                    EXTRA_MESSAGE to message,
                    EXTRA_ERROR to false,
                    EXTRA_ALERT_ICON_ENABLED to alertIconEnabled,
                        ARGS_REQUEST_KEY to requestKey,
                        ARGS_REQUEST_CODE to requestCode
                )
            }
        }
    }
}
