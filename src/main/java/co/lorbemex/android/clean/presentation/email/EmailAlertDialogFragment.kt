/*
 * Shows a centered alert dialog whose text and flags come from its arguments, and reports which
 * button closed it to the parent fragment manager as a fragment result. newInstance packs the
 * inputs into a Bundle, onCreate unpacks them with the same keys, and onCreateDialog builds the
 * layout, toggles the success icon and the button sets, and wires each button to a companion
 * handler. Every handler ends in submitResult, which posts RESULT_OK; dismissDialog posts
 * DEFAULT_RESULT_CODE instead, and both post only when a request key was given before dismissing.
 */
package co.lorbemex.android.clean.presentation.email

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import co.lorbemex.android.R
import co.lorbemex.android.app.common.BaseDialogFragment
import co.lorbemex.android.app.common.DialogBuilderImpl
import co.lorbemex.android.libs.materialcamera.util.Degrees
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetViewStyler

class EmailAlertDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * Result code sent by dismissDialog; it differs from the RESULT_OK sent by submitResult,
         * so the listener can tell a plain dismissal from a button press.
         */
        const val DEFAULT_RESULT_CODE = 0

        fun newInstance(
            requestKey: String,
            requestCode: Int,
            title: String?,
            message: String,
            changesLostAlertDialog: Boolean,
            isEmailDelivered: Boolean
        ): EmailAlertDialogFragment {
            // These keys must match the ones onCreate reads; a mismatch silently falls back to
            // null, false or 0 there.
            val args = Bundle().apply {
                putString("title", title)
                putString("message", message)
                putBoolean("changes_lost_alert_dialog", changesLostAlertDialog)
                putBoolean("is_email_delivered", isEmailDelivered)
                putString("args_request_key", requestKey)
                putInt("args_request_code", requestCode)
            }
            return EmailAlertDialogFragment().apply {
                arguments = args
            }
        }

        @Suppress("UNUSED_PARAMETER")
        fun onDiscardClicked(fragment: EmailAlertDialogFragment, v: View) {
            // Discard is the only path that reports true in the clicked-button flag; confirm and
            // continue both report false.
            fragment.submitResult(true)
        }

        @Suppress("UNUSED_PARAMETER")
        fun onConfirmClicked(fragment: EmailAlertDialogFragment, v: View) {
            fragment.submitResult(false)
        }

        @Suppress("UNUSED_PARAMETER")
        fun onContinueClicked(fragment: EmailAlertDialogFragment, v: View) {
            fragment.submitResult(false)
        }
    }

    private var message: String? = null
    private var changesLostAlertDialog: Boolean = false
    private var isEmailDelivered: Boolean = false
    private var requestKey: String? = null
    private var requestCode: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        if (args != null) {
            message = args.getString("message")
            title = args.getString("title", null)
            changesLostAlertDialog = args.getBoolean("changes_lost_alert_dialog", false)
            isEmailDelivered = args.getBoolean("is_email_delivered", false)
            requestKey = args.getString("args_request_key")
            requestCode = args.getInt("args_request_code")
        }

        // No message, whether from missing arguments or an absent key, means dismiss is requested
        // at once.
        if (message == null) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = DialogBuilderImpl(this, ujetStyle)
                .setLayout(R.layout.ujet_dialog_alert_email, Gravity.CENTER)
                .setTitle(title)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setExitVisible(false)
                .build()
        // Both fields are set before updateDescription runs, so that call sees the message and the
        // cleared color flag.
        description = message
        useDialogTextColor = false
        updateDescription()

        val emailSuccessIcon = dialog.findViewById<ImageView>(R.id.email_success_icon)
        emailSuccessIcon.setImageResource(ujetStyle.emailSuccessIcon)
        // GONE rather than INVISIBLE, so an undelivered email leaves no blank space where the icon
        // would be.
        emailSuccessIcon.visibility = if (isEmailDelivered) View.VISIBLE else View.GONE

        val oneTimePasswordShowButton = dialog.findViewById<FancyButton>(R.id.confirm)
        UjetViewStyler.stylePrimaryButton(ujetStyle, oneTimePasswordShowButton)
        oneTimePasswordShowButton.setOnClickListener { view -> onConfirmClicked(this, view) }

        val continueButton = dialog.findViewById<FancyButton>(R.id.continue_button)
        UjetViewStyler.stylePrimaryButton(ujetStyle, continueButton)
        continueButton.setOnClickListener { view -> onContinueClicked(this, view) }

        val discardButton = dialog.findViewById<FancyButton>(R.id.discard_button)
        UjetViewStyler.stylePrimaryButton(ujetStyle, discardButton)
        discardButton.setOnClickListener { view -> onDiscardClicked(this, view) }

        val buttonContainer = dialog.findViewById<LinearLayout>(R.id.buttonContainer)

        // Example: changesLostAlertDialog true shows buttonContainer and hides the confirm button;
        // false does the reverse, so only one of the two is ever visible.
        if (changesLostAlertDialog) {
            buttonContainer.visibility = View.VISIBLE
            oneTimePasswordShowButton.visibility = View.GONE
        }
        else {
            buttonContainer.visibility = View.GONE
            oneTimePasswordShowButton.visibility = View.VISIBLE
        }

        // In landscape the description area drops its minimum height and padding, and the icon
        // gets fixed pixel margins, but only if its layout params support margins.
        if (Degrees.isLandscape(Degrees.getDisplayRotation(context))) {
            val descriptionContainer = dialog.findViewById<LinearLayout>(R.id.descriptionLayout)
            descriptionContainer.setMinimumHeight(0)
            descriptionContainer.setPadding(0, 0, 0, 0)

            val layoutParams = emailSuccessIcon.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                val params = layoutParams as ViewGroup.MarginLayoutParams?
                params!!.setMargins(45, 45, 45, 20)
                emailSuccessIcon.layoutParams = params
            }
        }
        return dialog
    }

    /**
     * clickedButton goes out under extras_clicked_button_details together with requestCode and
     * RESULT_OK.
     */
    private fun submitResult(clickedButton: Boolean) {
        val data = Bundle()
        data.putInt("request_code", requestCode)
        data.putInt("result_code", Activity.RESULT_OK)
        data.putBoolean("extras_clicked_button_details", clickedButton)
        (requestKey)?.let {
            // Without a request key nothing is posted, yet the dialog is still dismissed below.
            parentFragmentManager.setFragmentResult(it, data)
        }
        dismiss()
    }

    /**
     * Unlike submitResult, this bundle carries no clicked-button flag, so a listener reading it
     * gets the Bundle default of false.
     */
    override fun dismissDialog() {
        val data = Bundle()
        data.putInt("request_code", requestCode)
        data.putInt("result_code", DEFAULT_RESULT_CODE)
        (requestKey)?.let {
            parentFragmentManager.setFragmentResult(it, data)
        }
        dismiss()
    }

}
