/*
 * Runs an email-contact screen: it builds and styles a name, email and message form with up to
 * five attachment previews, and hands user input to an EmailPresenter that it creates in onCreate.
 * The presenter calls back through the EmailContract.View methods here to toggle progress,
 * warnings, the send button and result dialogs. The media-source and alert dialogs report back
 * through the parent fragment manager under DIALOG_REQUEST_KEY, and onFragmentResult routes those
 * results by request code. Listeners call static companion handlers that take the fragment as
 * their first argument. View references exist only between onCreateView and onDestroyView, so
 * every use of them goes through a safe call, while the presenter lives as long as the retained
 * fragment instance.
 */
package co.lorbemex.android.clean.presentation.email

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import co.lorbemex.android.R
import co.lorbemex.android.UjetEventType
import co.lorbemex.android.app.common.BaseFragment
import co.lorbemex.android.app.common.MenuData
import co.lorbemex.android.app.csat.UjetCsatActivity
import co.lorbemex.android.app.survey.UjetSurveyActivity
import co.lorbemex.android.clean.data.email.EmailRepositoryImpl
import co.lorbemex.android.clean.domain.email.usecase.SendEmail
import co.lorbemex.android.clean.domain.enduser.usecase.GetEndUser
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.clean.domain.menu.usecase.GetMenuPath
import co.lorbemex.android.clean.domain.menu.usecase.GetMenus
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenu
import co.lorbemex.android.clean.presentation.UjetBaseActivity
import co.lorbemex.android.clean.presentation.media.source.MediaSourceDialogFragment
import co.lorbemex.android.common.util.EventNotificationDataHelper
import co.lorbemex.android.common.util.StringUtil
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.libs.graffiti.Graffiti
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.commons.util.FileUtil
import co.lorbemex.android.commons.util.ResizeTextAccessibilityUtil
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.extensions.registerNavigationBarMenu
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.internal.UjetInternal
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.libs.materialcamera.util.Degrees
import co.lorbemex.android.receiver.NetworkConnectionReceiver
import co.lorbemex.android.service.UjetChatService
import co.lorbemex.android.smartaction.manager.SmartActionManager
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.textview.AutoResizeTextView
import co.lorbemex.android.ui.util.DesignUtil
import java.util.Locale

/**
 * Screen fragment that implements the view side of the email contract; the presenter drives it and
 * the companion holds its event handlers.
 */
class EmailFragment : BaseFragment(), EmailContract.View {

    /**
     * Warning text seen at the previous focus change of the email field; when the same text shows
     * again, its content description is cleared and then set back to that text.
     */
    var lastEmailWarning: String? = null
    /**
     * Same role as lastEmailWarning, but for the message warning, compared in the message field's
     * focus listener.
     */
    var lastMessageWarning: String? = null
    /**
     * Built in onCreate and null if no activity was attached then, in which case each handler that
     * checks it does nothing.
     */
    var presenter: EmailPresenter? = null
    var instructionMessage: AutoResizeTextView? = null
    var maxLengthWarning: TextView? = null
    var emailWarning: TextView? = null
    var messageWarning: TextView? = null
    var sizeLimitText: TextView? = null
    var attachmentText: TextView? = null
    var attachmentTextOptional: TextView? = null
    var attachmentMissingWarning: TextView? = null
    var sendButton: FancyButton? = null
    var nameEditText: EditText? = null
    var emailEditText: EditText? = null
    var messageEditText: EditText? = null
    var addAttachmentImage: ImageView? = null
    /**
     * Five preview slots in layout order; slot i shows presenter.selectedMediaFiles[i] and any
     * slot at or beyond the selected count is hidden by refreshAttachmentViews.
     */
    var attachmentLayouts: Array<RelativeLayout>? = null
    /**
     * Read from the "customer_email" argument in onCreate and passed unchanged to the presenter.
     */
    var customerEmail: String? = null

    /**
     * Read from the "email_deflection_type" argument and forwarded to the presenter along with
     * deflectedFromCall.
     */
    var deflectionType: String? = null
    var deflectedFromCall: Boolean = false
    /**
     * Read by setAttachEnabled, refreshAttachmentViews and the size-limit text watcher; see
     * onAddAttachmentClicked for when it is set.
     */
    var pendingAttachmentFocus = false
    var attachmentPreviewLayout: LinearLayout? = null
    var attachmentAddLayout: RelativeLayout? = null
    /**
     * Registered in onResume and unregistered in onPause; handleSendClick reads isOffline from it
     * before building an email.
     */
    val networkReceiver = NetworkConnectionReceiver(null, null)
    /**
     * Only files in these two states count toward the remaining and total byte figures in
     * showMediaPicker, so files already marked Uploading are left out of both sums.
     */
    val attachmentStatuses = listOf(MediaFile.Status.Selected, MediaFile.Status.Pending)

    /**
     * Hides the character-count warning; the message watcher calls this whenever the message is
     * empty or at or under the warning threshold.
     */
    override fun showLoading() {
        maxLengthWarning?.visibility = View.GONE
    }

    /**
     * Treats any typed message as unsent work; the exit handlers use this to decide between a
     * confirmation dialog and leaving at once.
     */
    override fun isSending(): Boolean = messageEditText?.text.toString().isNotEmpty()

    /**
     * Disables the send button and shows its busy indicator; hideProgress undoes both steps.
     */
    override fun showProgress() {
        sendButton?.isEnabled = false
        sendButton?.setIndicatorVisible(
            true
        )
    }

    /**
     * Shows or hides the add-attachment image, and when it becomes visible while an attachment
     * focus is pending, moves both input focus and accessibility focus onto it. The flag is
     * cleared only when an activity is present, so without one the focus move waits for a later
     * call.
     */
    override fun setAttachEnabled(visible: Boolean) {
        addAttachmentImage?.visibility = if (visible) View.VISIBLE else View.GONE
        addAttachmentImage?.let {
            if (visible && pendingAttachmentFocus) {
                activity?.let { activity ->
                    it.requestFocus()
                    val accessibilityManager =
                        activity.getSystemService(Context.ACCESSIBILITY_SERVICE)
                            as AccessibilityManager
                    AccessibilityUtil.setupInitialFocus(accessibilityManager, it)
                    pendingAttachmentFocus = false
                }
            }
        }
    }

    /**
     * Called from onAttach so results from the media-source and alert dialogs are heard while this
     * fragment is attached; onDetach clears the same key.
     */
    fun registerResultListener() {
        parentFragmentManager.setFragmentResultListener(
            DIALOG_REQUEST_KEY, this
        ) { requestKey: String, result: Bundle ->
            onFragmentResult(this, requestKey, result)
        }
    }

    override fun refreshAttachmentInfo() {
        refreshAttachmentViews()
    }

    /**
     * Moves the attachment labels under whichever warning will be visible. An empty message shows
     * the message warning and anchors both labels below it; otherwise the message warning is
     * hidden and both labels go below the length warning. The elvis return leaves the whole
     * method, so if the anchor view is null the second label is not moved either.
     */
    override fun hideKeyboard() {
        val emailText = TextUtils.isEmpty(messageEditText?.text.toString())
        if (emailText) {
            messageWarning?.visibility = View.VISIBLE
            run {
                val layoutParams =
                    attachmentText?.layoutParams as? RelativeLayout.LayoutParams
                if (layoutParams != null) {
                    layoutParams.addRule(
                        RelativeLayout.BELOW,
                        (messageWarning ?: return).id
                    )
                }
            }
            run {
                val layoutParams =
                    attachmentTextOptional?.layoutParams as? RelativeLayout.LayoutParams
                if (layoutParams != null) {
                    layoutParams.addRule(
                        RelativeLayout.BELOW,
                        (messageWarning ?: return).id
                    )
                }
            }
        }else {
            messageWarning?.visibility = View.GONE
            run {
                val layoutParams =
                    attachmentText?.layoutParams as? RelativeLayout.LayoutParams
                if (layoutParams != null) {
                    layoutParams.addRule(
                        RelativeLayout.BELOW,
                        (maxLengthWarning ?: return).id
                    )
                }
            }
            run {
                val layoutParams =
                    attachmentTextOptional?.layoutParams as? RelativeLayout.LayoutParams
                if (layoutParams != null) {
                    layoutParams.addRule(
                        RelativeLayout.BELOW,
                        (maxLengthWarning ?: return).id
                    )
                }
            }
        }
    }

    /**
     * Only toggles the missing-attachment warning: true shows it and false hides it.
     * onAttachmentRemoved passes true and an added attachment passes false, and nothing happens
     * while the fragment is detached.
     */
    override fun setSendButtonEnabled(enabled: Boolean) {
        if (activity == null || !isAdded) {
            return
        }
        attachmentMissingWarning?.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Opens the media-source dialog with this fragment's request key and REQUEST_ADD_ATTACHMENT;
     * its answer comes back through onFragmentResult. commitAllowingStateLoss lets the add go
     * through even after state has been saved.
     */
    override fun showUnsentDialog() {
        val bundle = Bundle()
        bundle.putString("args_request_key", DIALOG_REQUEST_KEY)
        bundle.putInt("args_request_code", REQUEST_ADD_ATTACHMENT)

        val fragment: Fragment = MediaSourceDialogFragment()
        fragment.arguments = bundle

        val fm = fragmentManager
        if (isAdded && fm != null) {
            fm.beginTransaction()
                .add(fragment, TAG_MEDIA_SOURCE_DIALOG)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Fills the length warning with the current count and the limit; for example a 9000-character
     * message formats the limit string with "9000" and "10000". The same text becomes the content
     * description so the polite live region reads it.
     */
    override fun showAttachmentCount(count: Int) {
        val format = getString(R.string.ujet_text_limit)
        val attachmentText =
            String.format(format, count.toString(), MAX_MESSAGE_LENGTH.toString())
        maxLengthWarning?.text = attachmentText
        maxLengthWarning?.contentDescription = attachmentText
        maxLengthWarning?.visibility = View.VISIBLE
    }

    /**
     * Picks one of three dialogs. A confirmation uses REQUEST_DISMISS; a successful send (dismiss)
     * has no title, clears pending smart-action uploads and uses REQUEST_FINISH; anything else is
     * a send error with RESULT_NONE, which onFragmentResult ignores. The early return avoids
     * showing a dialog once state is saved, because DialogFragment.show commits a transaction and
     * that throws after onSaveInstanceState.
     */
    override fun showSendResult(showConfirmation: Boolean, dismiss: Boolean) {
        if (!isAdded || isStateSaved) {
            return
        }
        var title: String? = null
        val text: String
        val requestCode: Int
        if (showConfirmation) {
            title = getString(R.string.ujet_email_dismiss_alert_title)
            text = getString(R.string.ujet_email_dismiss_alert_message)
            requestCode = REQUEST_DISMISS
        } else if (dismiss) {
            text = getString(R.string.ujet_email_sent_message)
            SmartActionManager.clearPendingUploads()
            requestCode = REQUEST_FINISH
        } else {
            title = getString(R.string.ujet_email_sending_error_title)
            text = getString(R.string.ujet_email_sending_error_message)
            requestCode = RESULT_NONE
        }
        val dialog =
            EmailAlertDialogFragment.newInstance(DIALOG_REQUEST_KEY, requestCode, title, text, showConfirmation, dismiss)
        dialog.show(parentFragmentManager, TAG_EMAIL_ALERT_DIALOG)
    }

    override fun hideProgress() {
        sendButton?.isEnabled = true
        sendButton?.setIndicatorVisible(
            false
        )
    }

    /**
     * Closes the host activity; does nothing when the fragment is detached.
     */
    override fun finish() {
        if (activity != null) {
            activity!!.finish()
        }
    }

    override fun setCanSend(enabled: Boolean) {
        sendButton?.isEnabled = enabled
    }

    override fun setUserName(name: String) {
        nameEditText?.setText(name)
    }

    /**
     * Starts the CSAT screen only while the fragment is attached.
     */
    override fun showRatePrompt() {
        if (activity == null || !isAdded) {
            return
        }
        UjetCsatActivity.launch(activity!!)
    }

    override fun setUserEmail(email: String) {
        emailEditText?.setText(email)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerResultListener()
    }

    /**
     * Reads the launch arguments, retains the instance across configuration changes and wires
     * every use case and repository into a new presenter. If there is no activity yet, it returns
     * before the presenter is built and all later presenter calls are skipped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            deflectionType = it.getString("email_deflection_type")
            deflectedFromCall = it.getBoolean("deflected_from_call", false)
            customerEmail = it.getString("customer_email")
        }
        // Keeps this instance, and so the presenter and its selected attachments, alive when the
        // activity is recreated; only the views are rebuilt.
        retainInstance = true

        val activity = activity ?: return
        val ujetContext = Injection.provideUjetContext(activity)
        val useCaseHandler = Injection.provideUseCaseHandler()
        val getSelectedMenu = GetSelectedMenu(
            Injection.provideMenuRepository(activity),
            Injection.provideLanguageChooser(activity)
        )
        val getMenuPath = GetMenuPath(
            Injection.provideMenuRepository(activity),
            Injection.provideLanguageChooser(activity)
        )
        val getMenus = GetMenus(
            Injection.provideMenuRepository(activity),
            Injection.provideLanguageChooser(activity)
        )
        val chooseLanguage =
            ChooseLanguage(Injection.provideLanguageChooser(activity))
        val getEndUser =
            GetEndUser(Injection.provideEndUserRepository(activity))

        val uploadRepository = Injection.provideUploadRepository(activity)

        val localRepository = LocalRepository.getInstance(
            activity, Configuration.getInstance()
        )
        val apiManager = Injection.provideApiManager(activity)
        // The email repository is a shared singleton created on first use here, so later fragments
        // reuse the instance stored in EmailRepositoryImpl.instance.
        var emailRepository = EmailRepositoryImpl.instance
        if (emailRepository == null) {
            emailRepository = EmailRepositoryImpl(apiManager)
            EmailRepositoryImpl.instance = emailRepository
        }
        val sendEmail = SendEmail(emailRepository)
        val deflectedEventManager = Injection.provideDeflectedEventManager(activity)
        presenter = EmailPresenter(
            ujetContext,
            this,
            useCaseHandler,
            getSelectedMenu,
            getMenuPath,
            getMenus,
            chooseLanguage,
            getEndUser,
            uploadRepository,
            localRepository,
            sendEmail,
            deflectedEventManager,
            customerEmail,
            deflectionType,
            deflectedFromCall
        )
        // Starts with no pending focus move, so the size-limit watcher may call showMediaPicker
        // from the first text change on.
        pendingAttachmentFocus = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates the form, styles each label and field from ujetStyle, stores the views the
        // contract methods need, wires listeners and refreshes the previews. The null checks let a
        // layout without a given view still inflate; ujetStyle itself must be non-null or the !!
        // access throws.
        val view = inflater.inflate(R.layout.ujet_fragment_email, container, false)
        view.setBackgroundColor(ujetStyle!!.primaryBackgroundColor)
        val userNameTextView = view.findViewById<TextView>(R.id.end_user_name)
        if (null != userNameTextView) {
            UjetViewStyler.stylePrimaryText(ujetStyle, userNameTextView)
            UjetViewStyler.overrideTypeface(ujetStyle, userNameTextView)
        }
        val userNameOptionalTextView = view.findViewById<TextView>(R.id.end_user_name_optional_text)
        if (null != userNameOptionalTextView) {
            UjetViewStyler.styleSecondaryText(ujetStyle, userNameOptionalTextView)
            UjetViewStyler.overrideTypeface(ujetStyle, userNameOptionalTextView)
            // Optional fields get their label wrapped in parentheses, while the email and message
            // labels use the required-text string in the same form.
            userNameOptionalTextView.text =
                "(" + getString(R.string.ujet_common_optional) + ")"
        }

        val userNameEditText = view.findViewById<EditText>(R.id.name_edit_text)
        if (null != userNameEditText) {
            userNameEditText.background = emailStateBackground()
            userNameEditText.setTextColor(ujetStyle!!.textSecondaryColor)
            userNameEditText.setHintTextColor(ujetStyle!!.pickerTextNoCenterColor)
            UjetViewStyler.overrideTypeface(ujetStyle, userNameEditText)
            // Screen readers hear the hint followed by the optional word rather than the hint
            // alone.
            val userNameDescription = getString(R.string.ujet_email_name_input_hint) + " " + getString(R.string.ujet_common_optional)
            AccessibilityUtil.overrideContentDescription(userNameEditText, userNameDescription)
        }
        nameEditText = userNameEditText
        val emailTextView = view.findViewById<TextView>(R.id.end_user_email)
        UjetViewStyler.stylePrimaryText(ujetStyle, emailTextView)
        UjetViewStyler.overrideTypeface(ujetStyle, emailTextView)

        val emailOptionalTextView = view.findViewById<TextView>(R.id.end_user_email_optional_text)
        if (null != emailOptionalTextView) {
            UjetViewStyler.styleSecondaryText(ujetStyle, emailOptionalTextView)
            UjetViewStyler.overrideTypeface(ujetStyle, emailOptionalTextView)
            emailOptionalTextView.text = "(" + getString(R.string.ujet_survey_required_text) + ")"
        }
        emailWarning = view.findViewById(R.id.email_edit_text_warning)
        if (null != emailWarning) {
            UjetViewStyler.overrideTypeface(ujetStyle, emailWarning!!)
        }
        emailWarning?.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
        val emailEditTextEditText = view.findViewById<EditText>(R.id.email_edit_text)
        if (null != emailEditTextEditText) {
            emailEditTextEditText.background = emailStateBackground()
            emailEditTextEditText.setTextColor(ujetStyle!!.textSecondaryColor)
            emailEditTextEditText.setHintTextColor(ujetStyle!!.pickerTextNoCenterColor)
            UjetViewStyler.overrideTypeface(ujetStyle, emailEditTextEditText)
            val emailDescription = getString(R.string.ujet_email_email_input_hint) + " " + getString(R.string.ujet_survey_required_text)
            AccessibilityUtil.overrideContentDescription(emailEditTextEditText, emailDescription)
            // Email is validated only when the field loses focus; see onEmailFocusChanged.
            emailEditTextEditText.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
                onEmailFocusChanged(this, emailEditTextEditText, v, hasFocus)
            }
        }
        emailEditText = emailEditTextEditText
        val messageTextView = view.findViewById<TextView>(R.id.message_text_view)
        UjetViewStyler.stylePrimaryText(ujetStyle, messageTextView)
        UjetViewStyler.overrideTypeface(ujetStyle, messageTextView)

        val messageOptionalTextView = view.findViewById<TextView>(R.id.message_text_view_optional_text)
        if (null != messageOptionalTextView) {
            UjetViewStyler.styleSecondaryText(ujetStyle, messageOptionalTextView)
            UjetViewStyler.overrideTypeface(ujetStyle, messageOptionalTextView)
            messageOptionalTextView.text = "(" + getString(R.string.ujet_survey_required_text) + ")"
        }
        val instructionMessageTextView =view.findViewById<AutoResizeTextView>(R.id.instruction_message)
        if (null != instructionMessageTextView) {
            instructionMessageTextView.visibility = View.GONE
            UjetViewStyler.styleSecondaryText(ujetStyle, instructionMessageTextView)
            UjetViewStyler.overrideTypeface(ujetStyle, instructionMessageTextView)
        }
        instructionMessage = instructionMessageTextView

        messageWarning = view.findViewById(R.id.message_edit_text_warning)
        messageWarning?.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
        messageWarning?.let { UjetViewStyler.overrideTypeface(ujetStyle, it) }
        val messageEditTextEditText = view.findViewById<EditText>(R.id.message_edit_text)
        if (null != messageEditTextEditText) {
            messageEditTextEditText.background = emailStateBackground()
            messageEditTextEditText.setTextColor(ujetStyle!!.textSecondaryColor)
            messageEditTextEditText.setHintTextColor(ujetStyle!!.pickerTextNoCenterColor)
            UjetViewStyler.overrideTypeface(ujetStyle, messageEditTextEditText)
            val messageDescription = getString(R.string.ujet_email_message_input_hint) + " " + getString(R.string.ujet_survey_required_text)
            AccessibilityUtil.overrideContentDescription(messageEditTextEditText, messageDescription)
            // Revalidates on every keystroke. The message is valid at 1 to 10000 characters. The
            // warning threshold is 10000 × 0.875 = 8750, so 8750 characters hides the count and
            // 8751 shows it. The send button state is recomputed afterwards.
            messageEditTextEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val p = presenter
                    if (p != null) {
                        val message = s.toString()
                        if (p.view.isActive) {
                            p.messageValid =
                                !TextUtils.isEmpty(message) && message.length <= MAX_MESSAGE_LENGTH
                            // Show the length warning once the message passes 87.5% of the limit
                            if (!TextUtils.isEmpty(message) &&
                                message.length > MAX_MESSAGE_LENGTH * INITIAL_MAX_TEXT_WARNING_SIZE
                            ) {
                                p.view.showAttachmentCount(message.length)
                            } else {
                                p.view.showLoading()
                            }
                            p.view.setCanSend(p.canSend())
                        }
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
            // When the message field loses focus, the send state is recomputed and hideKeyboard
            // repositions the attachment labels for the current message.
            messageEditTextEditText.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (!hasFocus) {
                    val presenter = presenter
                    if (presenter != null && presenter.view.isActive) {
                        presenter.view.setCanSend(presenter.canSend())
                        presenter.view.hideKeyboard()
                    }
                }
                // Runs on every focus change; a visible warning whose text matches the last one
                // has its description cleared before it is set to the same text again.
                messageWarning?.let {
                    if (it.visibility == View.VISIBLE) {
                        if (lastMessageWarning == it.text.toString()) {
                            it.contentDescription = ""
                        }
                        lastMessageWarning = it.text.toString()
                        it.contentDescription = it.text.toString()
                    }
                }
            }
            // Prefills the message with any text request from SmartActionManager; the post defers
            // setText until after the view is built, and setText then triggers the watcher above,
            // so the prefilled text is validated like typed text.
            val textRequestDescription = SmartActionManager.getTextRequestText()
            if (!textRequestDescription.isNullOrEmpty()) {
                messageEditTextEditText.post { setTextValue(messageEditTextEditText, textRequestDescription) }
            }
        }
        messageEditText = messageEditTextEditText
        val maxLengthWarningTextView = view.findViewById<TextView>(R.id.max_length_warning)
        if (null != maxLengthWarningTextView) {
            maxLengthWarningTextView.setTextColor(ujetStyle!!.colorText)
            UjetViewStyler.overrideTypeface(ujetStyle, maxLengthWarningTextView)
            maxLengthWarningTextView.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
            // Hidden until the message passes the warning threshold.
            maxLengthWarningTextView.visibility = View.GONE
        }
        maxLengthWarning = maxLengthWarningTextView
        val attachmentTextView = view.findViewById<TextView>(R.id.attachment_text_view)
        if (null != attachmentTextView) {
            UjetViewStyler.stylePrimaryText(ujetStyle, attachmentTextView)
            UjetViewStyler.overrideTypeface(ujetStyle, attachmentTextView)
        }
        attachmentText = attachmentTextView

        val attachmentOptionalTextView = view.findViewById<TextView>(R.id.attachment_text_view_optional_text)
        if (null != attachmentOptionalTextView) {
            UjetViewStyler.styleSecondaryText(ujetStyle, attachmentOptionalTextView)
            UjetViewStyler.overrideTypeface(ujetStyle, attachmentOptionalTextView)
            attachmentOptionalTextView.text = "(" + getString(R.string.ujet_common_optional) + ")"
        }
        attachmentTextOptional = attachmentOptionalTextView
        val sizeLimitTextView = view.findViewById<TextView>(R.id.size_limit_text)
        if (null != sizeLimitTextView) {
            UjetViewStyler.styleSecondaryText(ujetStyle, sizeLimitTextView)
            UjetViewStyler.overrideTypeface(ujetStyle, sizeLimitTextView)
            sizeLimitTextView.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
            // Any change to the size-limit text, which showAttachmentSize makes, rebuilds its
            // accessibility description through showMediaPicker unless a focus move back to the
            // add button is still pending.
            sizeLimitTextView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    if (!pendingAttachmentFocus) {
                        showMediaPicker()
                    }
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {}
            })
        }
        sizeLimitText = sizeLimitTextView
        val attachmentMissingWarning =
            view.findViewById<TextView>(R.id.attachment_missing_warning)
        if (null != attachmentMissingWarning) {
            attachmentMissingWarning.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
            attachmentMissingWarning.contentDescription = getString(R.string.ujet_email_attachments_error_psa)
            attachmentMissingWarning.visibility = View.GONE
            UjetViewStyler.overrideTypeface(ujetStyle, attachmentMissingWarning)
        }
        this@EmailFragment.attachmentMissingWarning = attachmentMissingWarning
        val sendButton = view.findViewById<FancyButton>(R.id.send_button)
        if (null != sendButton) {
            sendButton.text = getString(R.string.ujet_common_send)
            UjetViewStyler.stylePrimaryButton(ujetStyle, sendButton)
            sendButton.setCustomTypeFace(ujetStyle!!.typeFace)
            // Stays disabled until the presenter calls setCanSend with true.
            sendButton.isEnabled = false
            sendButton.setOnClickListener { v: View -> handleSendClick(this, sendButton, v) }
        }
        this@EmailFragment.sendButton = sendButton
        attachmentPreviewLayout = view.findViewById(R.id.attachment_preview_layout)
        // Exactly five slots, matching the "/ 5" used in the attachment title strings.
        attachmentLayouts = arrayOf(
            view.findViewById(R.id.attachment_1),
            view.findViewById(R.id.attachment_2),
            view.findViewById(R.id.attachment_3),
            view.findViewById(R.id.attachment_4),
            view.findViewById(R.id.attachment_5)
        )
        val attachmentAddLayout =
            view.findViewById<RelativeLayout>(R.id.attachment_add)
        var addAttachment: ImageView? = null
        if (attachmentAddLayout != null) {
            addAttachment = attachmentAddLayout.findViewById(R.id.imageView)
            if (addAttachment != null) {
                addAttachment.isClickable = true
                addAttachment.contentDescription =
                    getString(R.string.ujet_email_attachments_title) + "+" +
                            getString(R.string.ujet_common_optional)
                AccessibilityUtil.addButtonRole(addAttachment)
                displayMetrics?.let {
                    // The add button width is a fraction of screen width, e.g. 1080 px / 3.5 = 308
                    // px, while the send button takes the full screen width.
                    addAttachment.layoutParams.width = (it.widthPixels / 3.5).toInt()
                    sendButton?.layoutParams?.width = it.widthPixels
                    addAttachment.requestLayout()
                }
                addAttachment.setOnClickListener { v: View ->
                    onAddAttachmentClicked(this, v)
                }
            }
        }
        addAttachmentImage = addAttachment
        attachmentAddLayout?.let {
            val removeButtonAttachment = it.findViewById<ImageButton>(R.id.removeButton)
            if (removeButtonAttachment != null) {
                removeButtonAttachment.isClickable = true
                removeButtonAttachment.contentDescription = getString(R.string.ujet_email_attachments_remove_alert_message)
                removeButtonAttachment.visibility = View.GONE
            }
        }
        this@EmailFragment.attachmentAddLayout = attachmentAddLayout
        // The first callback announces the selected item's title; the second handles the item by
        // id in onOptionsItemSelected.
        registerNavigationBarMenu(R.menu.ujet_menu_exit,
            { menuItem: MenuItem -> onMenuItemSelected(this, menuItem) },
            { menuItem: Int -> onOptionsItemSelected(this, menuItem) })

        // Handle accessibility content layout for large text size
        if (ResizeTextAccessibilityUtil.isLargeTextAccessibilityEnabled(view.context)) {
            val scrollView = view.findViewById<ScrollView>(R.id.scroll_view_container)
            // Adds 20 dp of horizontal padding on both sides only when large-text accessibility is
            // on.
            scrollView.setPadding(
                DesignUtil.dpToPx(scrollView.context, 20).toInt(),
                0,
                DesignUtil.dpToPx(scrollView.context, 20).toInt(),
                0
            )
        }

        if (activity != null && isAdded) {
            // Sets the upper-case channel title and the up arrow on the host's support action bar
            // when one exists.
            val baseActivity = activity as UjetBaseActivity?
            val actionBar = baseActivity?.supportActionBar
            if (actionBar != null) {
                val actionBarTitle = getString(R.string.ujet_channel_menu_email)
                actionBar.setTitle(actionBarTitle.uppercase(Locale.getDefault()))
                actionBar.setDisplayHomeAsUpEnabled(true)
            }
        }
        // Brings the previews in line with the presenter's selection, which survives a view
        // rebuild because the instance is retained.
        refreshAttachmentViews()
        return view
    }

    /**
     * Clears every stored upload when the fragment itself is destroyed rather than on a view
     * rebuild, so attachments survive rotation but not leaving the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.uploadRepository?.clearAll()
    }

    /**
     * Drops every view reference so nothing holds the old view tree, and cancels delayed handler
     * work such as the size-limit description post, so none of it runs after the views are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        instructionMessage = null
        maxLengthWarning = null
        attachmentMissingWarning = null
        emailWarning = null
        messageWarning = null
        sizeLimitText = null
        attachmentText = null
        attachmentTextOptional = null
        sendButton = null
        nameEditText = null
        emailEditText = null
        messageEditText = null
        addAttachmentImage = null
        attachmentLayouts = null
        attachmentPreviewLayout = null
        attachmentAddLayout = null
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the registration in onAttach for the same request key.
        parentFragmentManager.clearFragmentResultListener(DIALOG_REQUEST_KEY)
    }

    override fun onPause() {
        super.onPause()
        // Stops listening for network changes while the screen is not in the foreground.
        activity?.let { networkReceiver.unregister(it) }
    }

    override fun onResume() {
        super.onResume()
        // Reloads presenter data, re-registers the network receiver and rebuilds keyboard
        // accessibility on every resume, not just the first.
        presenter?.loadData()
        activity?.let { networkReceiver.register(it) }
        setupAccessibility()
    }

    /**
     * Main-thread handler for delayed accessibility updates; onDestroyView removes all of its
     * callbacks.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Builds fresh metrics on each access and returns null while detached. If the window manager
     * is missing, the metrics stay at zero values, which would give zero-sized previews.
     */
    val displayMetrics: DisplayMetrics?
        get() {
            if (activity == null || !isAdded) {
                return null
            }
            val metrics = DisplayMetrics()
            val windowManager = activity?.windowManager
            if (windowManager != null) {
                windowManager.defaultDisplay?.getMetrics(metrics)
            }
            return metrics
        }

    /**
     * A successful send closes the activity, while anything else only pops this fragment off the
     * back stack.
     */
    override fun setSendReady(sent: Boolean) {
        if (sent) {
            finish()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Stops the chat service with an explicit intent so any running chat ends once the email
     * succeeds.
     */
    override fun showSuccessMessage() {
        Logger.debug("Stopping potentially ongoing chats")
        context?.stopService(Intent(context, UjetChatService::class.java))
    }

    /**
     * Builds a new state-list background per call, with a normal and a pressed rounded rectangle
     * sharing the stroke and corner radius. Each input field calls this, so each gets its own
     * drawable.
     */
    fun emailStateBackground(): StateListDrawable {
        val strokeWidth = resources
            .getDimensionPixelSize(co.lorbemex.android.ui.R.dimen.ujet_channel_button_stroke)
        val cornerRadius = ujetStyle!!.buttonRadius
        val normal = DesignUtil.createRoundedRectangleDrawable(
            ujetStyle!!.primaryBackgroundColor,
            ujetStyle!!.pickerSeparatorColor, strokeWidth, cornerRadius
        )
        val pressed = DesignUtil.createRoundedRectangleDrawable(
            ujetStyle!!.textFocusBackgroundColor,
            ujetStyle!!.pickerSeparatorColor, strokeWidth, cornerRadius
        )
        return DesignUtil.getStateListDrawable(normal, pressed)
    }

    /**
     * The toolbar lookup is posted so it runs after layout, when the exit menu item view can be
     * found. The exit item gets a callback that moves focus to the name field and one that runs
     * onExitClicked, and the up button gets name-focus and back handlers.
     */
    fun setupAccessibility() {
        view?.post {
            activity?.findViewById<Toolbar?>(R.id.toolbar)?.let {
                val exitMenuItem = BaseFragment.getMenuItemView(it, R.id.ujet_menu_item_exit)
                AccessibilityUtil.setupKeyboardAccessibility(
                    exitMenuItem, null, null,
                    { v: View -> onNameFocusRequested(this, v) },
                    null,
                    { v ->
                        onExitClicked(this, v)
                    },
                    null,
                    null
                )
            }
        }
        AccessibilityUtil.setupKeyboardAccessibility(
            upButton,
            { v -> requestNameFocus(this, v) },
            null,
            null,
            null,
            { v -> onBackClicked(this, v) },
            null,
            null
        )
    }

    /**
     * Despite its name, this only rebuilds the size-limit content description; it clears it at
     * once and sets the new text after ACCESSIBILITY_WAIT_TIMER. The description depends on the
     * count: with none selected it uses the general size limit, with five it reports the total
     * size, and otherwise it reports the remaining bytes in MB, e.g. "(2 / 5)" followed by the
     * remaining figure.
     */
    override fun showMediaPicker() {
        sizeLimitText?.contentDescription = ""
        activity?.also {
            val uploadRepository = Injection.provideUploadRepository(it)
            val sizeLimitMB = FileUtil.getFileSizeInMB(
                uploadRepository.remainingBytes(attachmentStatuses)
            )
            activity?.also { activity ->
                val uploadRepositoryForTotal = Injection.provideUploadRepository(activity)
                val totalSizeLimitMB = FileUtil.getFileSizeInMB(
                    uploadRepositoryForTotal.totalFileSize(attachmentStatuses)
                )
                val selectedFileCount = presenter?.selectedMediaCount
                val titleAccessibility = String.format(
                    getString(R.string.ujet_email_attachments_title) + " (%1\$s / 5)",
                    selectedFileCount.toString()
                )
                val titleDescription = when (selectedFileCount) {
                    0 -> {
                        getString(R.string.ujet_email_size_limit)
                    }
                    5 -> {
                        String.format(
                            getString(R.string.ujet_email_attachments_description) + " MB",
                            totalSizeLimitMB.toString()
                        )
                    }
                    else -> {
                        String.format(
                            getString(R.string.ujet_email_attachments_remaining_description) + " MB",
                            sizeLimitMB.toString()
                        )
                    }
                }
                // The delayed post is cancelled in onDestroyView together with other handler
                // callbacks.
                mainHandler.postDelayed(
                    {
                        setSizeLimitDescription(
                            this@EmailFragment,
                            titleAccessibility,
                            titleDescription
                        )
                    },
                    AccessibilityUtil.ACCESSIBILITY_WAIT_TIMER
                )
            }
        }
    }

    /**
     * Sizes each preview slot from the screen, loads a thumbnail into each slot that has a
     * selected file and hides the rest. For a 1080×2400 portrait screen, height = int(2400 / 3.5)
     * / 2 = 685 / 2 = 342 px and width = int(1080 / 3.5) = 308 px. In landscape the height is not
     * halved but the width is. It returns early without a context.
     */
    fun refreshAttachmentViews() {
        val ctx = context ?: return

        attachmentLayouts?.let {
            it.forEachIndexed { index, constraintLayout ->
                val attachmentImageView = (constraintLayout).findViewById<ImageView>(R.id.imageView)
                val removeButton = (constraintLayout).findViewById<ImageButton>(R.id.removeButton)
                val defaultSize = displayMetrics?.let { displayMetric ->
                    displayMetric.heightPixels / 3.5
                }
                    ?.toInt() ?: DesignUtil.dpToPx(ctx, 80).toInt()
                val defaultSizeWidth = displayMetrics?.let { displayMetric ->
                    displayMetric.widthPixels / 3.5
                }
                    ?.toInt() ?: DesignUtil.dpToPx(ctx, 100).toInt()

                displayMetrics?.also {
                    attachmentImageView.layoutParams.apply {
                        this.height =
                            if (Degrees.isLandscape(
                                    Degrees.getDisplayRotation(ctx)
                                )
                            ) defaultSize else defaultSize / 2
                    }
                    attachmentImageView.layoutParams.apply {
                        this.width =
                            if (Degrees.isLandscape(
                                    Degrees.getDisplayRotation(ctx)
                                )
                            ) defaultSizeWidth / 2 else defaultSizeWidth
                    }
                    attachmentImageView.requestLayout()
                }
                if (index < (presenter?.selectedMediaFiles?.size ?: 0)) {
                    presenter?.let {
                        // A null entry skips this slot and leaves its visibility as it was.
                        val mediaFile = it.selectedMediaFiles[index] ?: return@let
                        // The thumbnail is loaded without the disk cache, so each refresh reads it
                        // again.
                        Graffiti.with(activity)
                            .from(mediaFile.thumbnailFilename)
                            .diskCache(false)
                            .into(attachmentImageView)
                        // Each shown slot's remove button is rebound to its current file, so a
                        // slot that now holds a different file removes the right one.
                        removeButton.setOnClickListener { v: View ->
                            onAttachmentRemoved(
                                this, mediaFile, v
                            )
                        }
                        constraintLayout.visibility = View.VISIBLE
                        mediaFile.originalFilename?.let {
                            // Drops everything up to and including the first slash:
                            // "images/photo.jpg" gives "photo.jpg", "a/b/c.jpg" gives "b/c.jpg",
                            // and a name without a slash is kept whole because indexOf returns -1.
                            attachmentImageView.contentDescription =
                                it.substring(it.indexOf("/", 0) + 1)
                            // After a file is added, focus goes back to the add button and the
                            // pending flag is cleared.
                            if (pendingAttachmentFocus) {
                                val view = addAttachmentImage ?: return
                                activity?.let { activity ->
                                    view.requestFocus()
                                    val accessibilityManager =
                                        activity.getSystemService(Context.ACCESSIBILITY_SERVICE)
                                                as AccessibilityManager
                                    AccessibilityUtil.setupInitialFocus(
                                        accessibilityManager,
                                        view
                                    )
                                    pendingAttachmentFocus = false
                                }
                            }
                        }
                    }
                } else {
                    constraintLayout.visibility = View.GONE
                }
            }
        }
        // Asks the preview area's parent to bring the add-attachment layout into focus after each
        // refresh.
        attachmentPreviewLayout?.parent?.let { parent ->
            parent.requestChildFocus(attachmentAddLayout, attachmentAddLayout)
        }
    }

    /**
     * Shows the given address in the instruction message, which onCreateView starts hidden.
     */
    override fun setEmailAddress(customerEmail: String) {
        instructionMessage?.text = customerEmail
        instructionMessage?.visibility = View.VISIBLE
    }

    /**
     * Forwards the submitted-email event data to the host app's event listener, if one is set.
     */
    override fun setEndUserFields(data: HashMap<String, Any?>) {
        Injection.provideUjetEventNotificationManager()
        val listener = UjetInternal.ujetEventListener
        listener?.onEvent(UjetEventType.EmailSubmitted, data)
    }

    /**
     * Finishes the host activity and then starts the survey with that same activity as the
     * launching context.
     */
    override fun showRateDialog() {
        if (activity == null || !isAdded) {
            return
        }
        activity!!.finish()
        UjetSurveyActivity.start(activity!!)
    }

    /**
     * Reports an email-clicked event to the host app's listener when one is set.
     */
    override fun trackEvent(data: HashMap<String, Any>) {
        Injection.provideUjetEventNotificationManager()
        val listener = UjetInternal.ujetEventListener
        listener?.onEvent(UjetEventType.EmailClicked, data)
    }

    /**
     * Sets the attachment title with the selected count out of five and the size text by count:
     * the general limit for 0, the total size for 5, and otherwise the per-file limit. Changing
     * the size text also fires its watcher, which may rebuild the accessibility description.
     */
    override fun showAttachmentSize(
        sizeLimitPerFileMB: Double,
        totalSizeLimitMB: Double,
        selectedFileCount: Int
    ) {
        val titleAccessibility = String.format(
            getString(R.string.ujet_email_attachments_title) + " (%1\$s / 5)",
            selectedFileCount.toString()
        )
        val titleDescription = when (selectedFileCount) {
            0 -> {
                getString(R.string.ujet_email_size_limit)
            }
            5 -> {
                String.format(
                    getString(R.string.ujet_email_attachments_description) + " MB",
                    totalSizeLimitMB.toString()
                )
            }
            else -> {
                String.format(
                    getString(R.string.ujet_email_attachments_remaining_description) + " MB",
                    sizeLimitPerFileMB.toString()
                )
            }
        }
        attachmentText?.text = titleAccessibility
        sizeLimitText?.text = titleDescription
    }

    /**
     * Picks the empty or the invalid message for the email warning, then hides the warning only
     * when the field holds a non-empty address that StringUtil accepts. If there is no presenter,
     * enable is null and the warning stays visible.
     */
    override fun setSendEnabled(enabled: Boolean?) {
        if (TextUtils.isEmpty(emailEditText?.text.toString())) {
            emailWarning?.text = getString(R.string.ujet_email_email_input_error_empty)
        } else {
            emailWarning?.text = getString(R.string.ujet_email_email_input_error_invalid)
        }
        val enable = presenter?.let {
            val email = emailEditText?.text.toString()
            if (TextUtils.isEmpty(email)) {
                false
            } else {
                StringUtil.isValidEmail(email)
            }
        }
        emailWarning?.let {
            it.visibility = if (enable == true) View.GONE else View.VISIBLE
        }
    }

    /**
     * Handlers take the fragment explicitly so the listeners set in onCreateView and
     * setupAccessibility can pass this and reach its fields.
     */
    companion object {
        /**
         * Hard message limit: the watcher marks a message longer than this invalid and uses it to
         * show the count.
         */
        private const val MAX_MESSAGE_LENGTH = 10000
        private const val INITIAL_MAX_TEXT_WARNING_SIZE = 0.875 // 87.5%
        /**
         * Used as both the fragment-result key and the request key passed to both dialogs, so
         * onFragmentResult can reject results under other keys.
         */
        const val DIALOG_REQUEST_KEY = "EmailFragment"

        /**
         * The request codes are distinct and each matches one branch of onFragmentResult;
         * RESULT_NONE matches none, so the error dialog's result is ignored.
         */
        private const val REQUEST_ADD_ATTACHMENT = 101

        private const val REQUEST_DISMISS = 100

        private const val REQUEST_FINISH = 102

        private const val RESULT_NONE = 0

        private const val TAG_MEDIA_SOURCE_DIALOG = "MediaSourceDialogFragment"

        private const val TAG_EMAIL_ALERT_DIALOG = "EmailAlertDialogFragment"

        /**
         * Sends the email in the background. When offline, it shows an error dialog (if state
         * allows) and stops. Otherwise it reads the three fields, adds a smart-action footer when
         * needed, shows progress, reports the submitted event, records that an email was sent,
         * marks the attachments as uploading and runs SendEmail, with EmailPresenterCallback
         * handling the outcome.
         */
        fun handleSendClick(
            fragment: EmailFragment,
            sendButton: FancyButton,
            view: View?
        ) {
            if (fragment.networkReceiver.isOffline) {
                val message = fragment.getString(
                    R.string.ujet_call_network_connection_lost
                )
                if (fragment.isAdded && !fragment.isStateSaved) {
                    val title = fragment.getString(R.string.ujet_common_error)
                    EmailAlertDialogFragment.newInstance(
                        DIALOG_REQUEST_KEY, RESULT_NONE, title,
                        message, false, false
                    )
                        .show(fragment.parentFragmentManager, TAG_EMAIL_ALERT_DIALOG)
                }
                return
            }
            val presenter = fragment.presenter
            val context = sendButton.context
            // Without a presenter or a context, the click does nothing and progress is never
            // shown.
            if (presenter == null || context == null) {
                return
            }

            val email = fragment.emailEditText?.text.toString()
            var message = fragment.messageEditText?.text.toString()
            val name = fragment.nameEditText?.text.toString()
            Logger.verbose("Email Send Button Clicked")

            if (!presenter.view.isActive) {
                return
            }
            val isPrimaryValidationKeyEnabled = SmartActionManager.isVerificationEnabled()
            // When a smart action was shown, the body gets HTML line breaks, a dashed separator
            // and a verified or unverified note chosen by
            // SmartActionManager.isVerificationEnabled.
            if (presenter.smartActionShown) {
                val builder = StringBuilder(message)
                builder.append("<br/> <br/> ------- <br/>")
                if (isPrimaryValidationKeyEnabled) {
                    builder.append(context.getString(R.string.ujet_psa_email_message_verified))
                } else {
                    builder.append(context.getString(R.string.ujet_psa_email_message_unverified))
                }
                message = builder.toString()
            }
            presenter.view.showProgress()
            val menuData = MenuData(
                presenter.menuId.toString(),
                presenter.selectedMenu.name,
                presenter.menuPath,
                presenter.ujetContext.menuKey
            )
            val hasAttachments = presenter.selectedMediaFiles.size > 0
            val eventData = HashMap<String, Any?>()
            EventNotificationDataHelper.addCommonParams(eventData)
            eventData["menu_name"] = menuData.name
            eventData["menu_id"] = menuData.id
            eventData["menu_path"] = menuData.path
            // menu_key is added to the event only when the menu data has a non-empty key.
            if (!TextUtils.isEmpty(menuData.key)) {
                eventData["menu_key"] = menuData.key
            }
            eventData["event_name"] = UjetEventType.EmailSubmitted.value
            eventData["has_attachments"] = hasAttachments
            presenter.view.setEndUserFields(eventData)
            // The sent flag is stored before the background send starts, so it is set even if the
            // send then fails.
            presenter.localRepository.setEmailSent(true)

            // Mark the selected attachments as uploading before the email is sent
            val uploadFiles = presenter.selectedMediaFiles
            val uploadRepository = presenter.uploadRepository
            val status = MediaFile.Status.Uploading
            // The status changes are made between beginUpdate and endUpdate on the upload
            // repository, and the same file objects are then passed as the request's attachment
            // array.
            uploadRepository.beginUpdate()
            for (file in uploadFiles) {
                file?.status = status
            }
            uploadRepository.endUpdate()
            presenter.useCaseHandler.executeInBackgroundWithCallback(
                presenter.sendEmail,
                SendEmail.RequestValues(
                    email, message, name,
                    presenter.menuId.toString(), presenter.language, uploadFiles.toTypedArray()
                ),
                EmailPresenterCallback(presenter)
            )
        }

        /**
         * The up button's back callback routes to presenter.onSendClicked, as the home option does
         * in onOptionsItemSelected, and returns true to mark the event handled.
         */
        fun onBackClicked(emailFragment: EmailFragment, v: View): Boolean {
            val presenter = emailFragment.presenter
            presenter?.onSendClicked()
            return true
        }

        /**
         * Opens the media-source dialog only while the presenter's view is active, but sets the
         * flag below in every case.
         */
        fun onAddAttachmentClicked(emailFragment: EmailFragment, v: View) {
            val presenter = emailFragment.presenter
            if (presenter != null && presenter.view.isActive) {
                presenter.view.showUnsentDialog()
            }
            // This is set after the media source dialog is requested. It makes setAttachEnabled
            // and refreshAttachmentViews move focus back to the add button. It is set back to
            // false once that focus has moved, or in onCreate; until then the size-limit watcher
            // skips showMediaPicker.
            emailFragment.pendingAttachmentFocus = true
        }

        /**
         * Asks for confirmation when a message has been typed or a smart action was shown;
         * otherwise it leaves through presenter.handleBack. The exit branch of
         * onOptionsItemSelected applies the same rule.
         */
        fun onExitClicked(emailFragment: EmailFragment, v: View): Boolean {
            val presenter = emailFragment.presenter
            if (presenter != null && presenter.view.isActive) {
                if (presenter.view.isSending || presenter.smartActionShown) {
                    presenter.view.showSendResult(true, false)
                } else {
                    presenter.handleBack()
                }
            }
            return true
        }

        /**
         * Moves focus to the name field and reports the event as handled.
         */
        fun requestNameFocus(emailFragment: EmailFragment, view: View?): Boolean {
            emailFragment.nameEditText?.requestFocus()
            return true
        }

        /**
         * Joins the title, the optional word and the size text with spaces, e.g. "<title> (2 / 5)
         * <optional> <remaining>", as the size-limit content description.
         */
        fun setSizeLimitDescription(
            emailFragment: EmailFragment,
            titleAccessibility:String,
            titleDescription:String
        ) {
            emailFragment.sizeLimitText?.contentDescription =
                titleAccessibility + " " + emailFragment.getString(
                    R.string.ujet_common_optional
                ) + " " + titleDescription
        }

        /**
         * Same as requestNameFocus; used by the exit menu item's keyboard handler.
         */
        fun onNameFocusRequested(emailFragment: EmailFragment, v: View?): Boolean {
            emailFragment.nameEditText?.requestFocus()
            return true
        }

        /**
         * On blur, stores whether the address is non-empty and accepted by StringUtil, updates the
         * email warning through setSendEnabled and recomputes the send state. On every focus
         * change, a visible warning has its description refreshed, first cleared when its text
         * matches the last one.
         */
        fun onEmailFocusChanged(
            emailFragment: EmailFragment,
            emailEditTextEditText: EditText,
            v: View?,
            hasFocus: Boolean
        ) {
            if (!hasFocus) {
                val presenter = emailFragment.presenter
                if (presenter != null) {
                    val email = emailEditTextEditText.text.toString()
                    if (presenter.view.isActive) {
                        presenter.emailValid =
                            !TextUtils.isEmpty(email) && StringUtil.isValidEmail(email)
                        presenter.view.setSendEnabled(true)
                        presenter.view.setCanSend(presenter.canSend())
                    }
                }
            }
            emailFragment.emailWarning?.let {
                if (it.visibility == View.VISIBLE) {
                    if (emailFragment.lastEmailWarning
                        == it.text.toString()
                    ) {
                        it.contentDescription = ""
                    }
                    emailFragment.lastEmailWarning = it.text.toString()
                    it.contentDescription = it.text.toString()
                }
            }
        }

        /**
         * Handles dialog results under this fragment's key, read from "request_code",
         * "result_code" and "extras_clicked_button_details". Anything under another key, or with a
         * result other than Activity.RESULT_OK, is dropped.
         */
        fun onFragmentResult(
            emailFragment: EmailFragment,
            requestKey: String,
            result: Bundle
        ) {
            val requestCode = result.getInt("request_code")
            val resultCode = result.getInt("result_code")
            val clickedSmartActionDetail =
                result.getBoolean("extras_clicked_button_details", false)
            if (DIALOG_REQUEST_KEY != requestKey || resultCode != Activity.RESULT_OK) {
                return
            }

            val presenter: EmailPresenter?
            when (requestCode) {
                // A confirmation result leaves the screen only when the dialog reports the details
                // button was clicked; that path also clears pending smart-action uploads.
                REQUEST_DISMISS -> if (clickedSmartActionDetail) {
                    SmartActionManager.clearPendingUploads()
                    presenter = emailFragment.presenter
                    presenter?.handleBack()
                }
                // After the media source dialog returns OK, the presenter updates the attachment
                // state, the missing-attachment warning is hidden unless a smart-action dialog is
                // showing, the send state is recomputed and the size description is rebuilt.
                REQUEST_ADD_ATTACHMENT -> {
                    presenter = emailFragment.presenter
                    presenter?.let {
                        it.updateAttachmentState()
                        if (it.view.isActive &&
                            !SmartActionManager.dialogShowing
                        ) {
                            it.view.setSendButtonEnabled(false)
                            it.view.setCanSend(it.canSend())
                        }
                        it.view.showMediaPicker()
                    }
                }
                // Reached after the success dialog, and leaves the screen through handleBack.
                REQUEST_FINISH -> {
                    presenter = emailFragment.presenter
                    presenter?.handleBack()
                }
            }
        }

        fun onMenuItemSelected(emailFragment: EmailFragment, menuItem: MenuItem) {
            // Announces the item's title later for accessibility.
            val title = menuItem.title.toString()
            emailFragment.announceTitleLater(title)
        }

        /**
         * Handles the exit item with the same confirmation rule as onExitClicked and the home item
         * with presenter.onSendClicked. It returns true for those two ids and false for any other,
         * so other items fall through to other handlers.
         */
        fun onOptionsItemSelected(emailFragment: EmailFragment, id: Int): Boolean {
            if (id == R.id.ujet_menu_item_exit) {
                val presenter = emailFragment.presenter
                if (presenter != null && presenter.view.isActive) {
                    if (presenter.view.isSending || presenter.smartActionShown) {
                        presenter.view.showSendResult(
                            true,
                            false
                        )
                    } else {
                        presenter.handleBack()
                    }
                }
                return true
            } else if (id == android.R.id.home) {
                emailFragment.presenter?.onSendClicked()
                return true
            }
            return false
        }

        /**
         * Removes the file from the upload repository by local id, updates presenter state, shows
         * the missing-attachment warning unless a smart-action dialog is showing, then refreshes
         * the previews and the size description. A file without a local id returns from the whole
         * method inside let, so the refresh steps are skipped too.
         */
        fun onAttachmentRemoved(
            emailFragment: EmailFragment,
            mediaFile: MediaFile,
            removeButton: View?
        ) {
            val presenter = emailFragment.presenter
            presenter?.let {
                val id = mediaFile.localId ?: return
                it.uploadRepository.removeByLocalId(id)
                it.updateAttachmentState()
                if (it.view.isActive &&
                    !SmartActionManager.dialogShowing
                ) {
                    it.view.setSendButtonEnabled(true)
                    it.view.setCanSend(it.canSend())
                }
            }
            emailFragment.refreshAttachmentViews()
            emailFragment.showMediaPicker()
        }

        /**
         * Replacing the text fires the message watcher, so the prefilled text is validated.
         */
        fun setTextValue(messageEditTextEditText: EditText, emailText: String) {
            messageEditTextEditText.setText(emailText)
        }
    }
}
