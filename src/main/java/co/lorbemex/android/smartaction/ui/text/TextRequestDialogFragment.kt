/*
 * Shows a dialog that collects a short text from the user and passes it either to the smart action
 * result flow or, when a communication is ongoing, to the API as a text message. onCreate builds
 * the presenter from a boolean argument, onCreateDialog styles the views and attaches the text
 * watcher, and onResume asks the presenter to prefill the input. Each edit trims the text, stores
 * it on the presenter and toggles the send button and the length warning. Send, cancel and
 * dismissDialog call finish when the view is still active, and finish closes the dialog and clears
 * the smart action through the router.
 */
package co.lorbemex.android.smartaction.ui.text

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import co.lorbemex.android.R
import co.lorbemex.android.api.request.SendTextRequest
import co.lorbemex.android.app.common.BaseDialogFragment
import co.lorbemex.android.app.common.DialogBuilderImpl
import co.lorbemex.android.clean.presentation.psa.PsaPresenter
import co.lorbemex.android.extensions.applyScreenSizeToDialog
import co.lorbemex.android.libs.materialcamera.util.Degrees
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.helper.SmartActionResultsDelegate
import co.lorbemex.android.smartaction.manager.SmartActionManager
import co.lorbemex.android.smartaction.routers.SmartActionRouter
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetViewStyler

class TextRequestDialogFragment : BaseDialogFragment(), TextRequestContract.View {

    private var inputField: EditText? = null
    private var warningView: TextView? = null
    private var sendButton: FancyButton? = null
    /**
     * Set in onCreate, so it is null before then; while it is null the watcher and click handlers
     * do nothing.
     */
    private var presenter: TextRequestPresenter? = null

    /**
     * Reports a result for the "text" payload id and closes the dialog, the same steps as
     * onCancelClick.
     */
    override fun dismissDialog() {
        presenter?.let { presenter ->
            SmartActionManager.reportActionResult(PUSH_PAYLOAD_ID)
            if (presenter.view.isActive) {
                presenter.view.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key both yield false; the value becomes fromSmartAction,
        // which later picks between saving the text and setting it as the smart action result.
        val showFullText = arguments?.getBoolean("TextRequestDialogFragmentKey", false) ?: false
        presenter = TextRequestPresenter(this, showFullText)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An empty or null hint falls back to the default title string.
        var title = if (presenter != null) SmartActionManager.getPreSessionActionHint(SmartActionType.TEXT) else null
        if (title.isNullOrEmpty()) {
            title = context?.getString(R.string.ujet_text_title)
        }
        val builder = DialogBuilderImpl(this, ujetStyle)
                .setLayoutResId(R.layout.ujet_dialog_request_text)
                .setTitle(title)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setExitVisible(false)
                .applyScreenSizeToDialog(context)

        val dialog = builder.build()

        // Set cancel button properties.
        val cancelButton = dialog.findViewById<FancyButton>(R.id.cancel_button)
        cancelButton?.setCustomTypeFace(ujetStyle.typeFace)
        cancelButton?.let { UjetViewStyler.styleInvertedButton(ujetStyle, it) }
        cancelButton?.setOnClickListener { onCancelClick() }

        // Set description properties.
        val description = dialog.findViewById<TextView>(R.id.description)
        val descriptionText = if (presenter != null) SmartActionManager.getPreSessionActionLabel(SmartActionType.TEXT) else null
        // A null or empty label hides the description rather than leaving an empty line.
        if (descriptionText.isNullOrEmpty()) {
            description.visibility = View.GONE
        } else {
            description.visibility = View.VISIBLE
            UjetViewStyler.overrideTypeface(ujetStyle, description)
            UjetViewStyler.styleSecondaryText(ujetStyle, description)
            description.text = descriptionText
        }

        // Set text input properties.
        inputField = dialog.findViewById<EditText>(R.id.text_request)?.apply {
            UjetViewStyler.styleSecondaryEditText(ujetStyle, this)
            UjetViewStyler.overrideTypeface(ujetStyle, this)
            // From here on every edit goes through textWatcher, which keeps presenter.inputText in
            // step with the field.
            addTextChangedListener(textWatcher)
        }

        // Set warning message properties.
        warningView = dialog.findViewById<TextView>(R.id.max_length_warning)?.apply {
            setTextColor(ujetStyle.colorText)
            UjetViewStyler.overrideTypeface(ujetStyle, this)
            visibility = View.GONE
        }

        // Set send button properties.
        sendButton = dialog.findViewById<FancyButton>(R.id.send)?.apply {
            UjetViewStyler.stylePrimaryButton(ujetStyle, this)
            // Send starts disabled and is enabled only by the watcher once the trimmed text has
            // between 1 and 255 characters.
            isEnabled = false
            setOnClickListener { onSendClick() }
        }

        // Apply landscape specific constraints
        if (Degrees.isLandscape(Degrees.getDisplayRotation(context))) {
            dialog.findViewById<RelativeLayout>(R.id.layout)?.run {
                val params = layoutParams as ViewGroup.LayoutParams
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = params
            }
            inputField?.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
        }

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // These views belong to the dialog's view, so the references are dropped here; later calls
        // such as setSendEnabled then do nothing through their safe calls.
        inputField = null
        warningView = null
        sendButton = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume; the presenter skips prefilling when inputText already holds text,
        // so typed input is not overwritten.
        presenter?.prefillText()
    }

    override fun setSendEnabled(enabled: Boolean) {
        sendButton?.isEnabled = enabled
    }

    override fun showLengthWarning(length: Int) {
        // For example, a length of 240 fills the limit string with "240" and "255".
        val args = arrayOf(length.toString(), MAX_LABEL_LENGTH.toString())
        val message = getString(R.string.ujet_text_limit).format(*args)
        warningView?.text = message
        warningView?.visibility = View.VISIBLE
    }

    override fun hideWarning() {
        warningView?.visibility = View.GONE
    }

    override fun finish() {
        // Dismisses first, then clears the smart action on the host activity only if the fragment
        // is still attached.
        dismiss()

        activity?.apply {
            SmartActionRouter.clearSmartAction(this)
        }
    }

    override fun setInputText(text: String) {
        inputField?.setText(text)
    }

    private val textWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            presenter?.let { presenter ->
                if (presenter.view.isActive) {
                    // Trims characters with codes up to the space character from both ends, so
                    // input made only of whitespace has length 0.
                    val updatedText = s.toString().trim { it <= ' ' }
                    presenter.inputText = updatedText
                    val length = updatedText.length

                    // Example: 0 characters disables send, 1 to 255 enable it, 256 disables it
                    // again.
                    if (length in MIN_LABEL_LENGTH..MAX_LABEL_LENGTH) {
                        presenter.view.setSendEnabled(true)
                    } else {
                        presenter.view.setSendEnabled(false)
                    }

                    // 255 × 0.875 = 223.125, so the warning appears from 224 characters on and
                    // stays visible past 255 while send is disabled.
                    if (length > MAX_LABEL_LENGTH * TEXT_LENGTH_WARNING_THRESHOLD) {
                        presenter.view.showLengthWarning(length)
                    } else {
                        presenter.view.hideWarning()
                    }
                }
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    private fun onSendClick() {
        // Does nothing to send when inputText is null, but the dialog still closes below whenever
        // the view is active.
        presenter?.let { presenter ->
            presenter.inputText?.let { text ->
                val needCallbackResult = presenter.fromSmartAction
                val smartActionResultsCallback = SmartActionManager.smartActionResultCallback
                val ongoingCommunication = SmartActionResultsDelegate.localRepository.ongoingCommunication
                // With no ongoing communication, non-empty text is saved as input when
                // fromSmartAction is false or set as the text result when it is true, and is then
                // sent as a TEXT result with the manager's callback.
                if (ongoingCommunication == null) {
                    if (text.isNotEmpty()) {
                        if (!needCallbackResult) {
                            SmartActionManager.saveInputText(text)
                        } else {
                            SmartActionManager.setTextResult(text)
                        }
                        SmartActionResultsDelegate.sendSmartActionResult(
                                SmartActionType.TEXT, text, smartActionResultsCallback as PsaPresenter?)
                    }
                } else if (!needCallbackResult) {
                    // Attach the ongoing smart action id only when one is set
                    val smartActionId = if (SmartActionResultsDelegate.localRepository.ongoingSmartActionId > 0) {
                        // A non-positive id becomes null, so the request carries no smart action
                        // id. When a communication is ongoing and fromSmartAction is true, nothing
                        // is sent.
                        SmartActionResultsDelegate.localRepository.ongoingSmartActionId
                    } else {
                        null
                    }
                    SmartActionResultsDelegate.apiManager.sendText(
                            ongoingCommunication.displayName,
                            ongoingCommunication.id,
                            SendTextRequest(text, smartActionId),
                            SmartActionResultsDelegate.sendTextActionResults)
                }
            }
            if (presenter.view.isActive) {
                presenter.view.finish()
            }
        }
    }

    private fun onCancelClick() {
        // The result is reported only when the presenter exists; the dialog then closes if the
        // view is active.
        presenter?.let { presenter ->
            SmartActionManager.reportActionResult(PUSH_PAYLOAD_ID)
            if (presenter.view.isActive) {
                presenter.view.finish()
            }
        }
    }

    companion object {

        private const val MIN_LABEL_LENGTH = 1
        private const val MAX_LABEL_LENGTH = 255
        private const val PUSH_PAYLOAD_ID = "text"

        /**
         * Fraction of MAX_LABEL_LENGTH above which the length warning is shown.
         */
        internal const val TEXT_LENGTH_WARNING_THRESHOLD = 0.875f
    }
}
