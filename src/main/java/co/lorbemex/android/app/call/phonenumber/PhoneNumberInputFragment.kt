/*
 * Collects a phone number for a call request and reports UI events to a presenter, which does the
 * validation and the call creation. onCreate reads the call type and options from the arguments
 * and builds the presenter with its use cases. onCreateView inflates one of two layouts and wires
 * the shared number views. User input reaches the presenter through the text watcher and button
 * clicks. The presenter calls back through the view contract methods. Results from the region
 * picker and the recording-consent dialog come back through one fragment-result listener whose key
 * is this class's simple name.
 */
package co.lorbemex.android.app.call.phonenumber

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import co.lorbemex.android.R
import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.app.ActivityHelper
import co.lorbemex.android.app.FragmentHelper
import co.lorbemex.android.app.call.regionCode.RegionCodeFragment
import co.lorbemex.android.app.call.scheduled.confirm.ScheduleConfirmDialogFragment
import co.lorbemex.android.app.common.BaseFragment
import co.lorbemex.android.app.confirmation.ConfirmationDialogFragment
import co.lorbemex.android.app.csat.UjetCsatActivity
import co.lorbemex.android.app.error.AlertDialogFragment
import co.lorbemex.android.app.survey.UjetSurveyActivity
import co.lorbemex.android.clean.domain.company.usecase.GetCompany
import co.lorbemex.android.clean.domain.device.usecase.GetPhoneNumber
import co.lorbemex.android.clean.domain.device.usecase.SavePhoneNumber
import co.lorbemex.android.clean.domain.enduser.usecase.GetEndUser
import co.lorbemex.android.clean.domain.inappivrcall.usecase.InformInAppIvrCall
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenu
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenuId
import co.lorbemex.android.common.util.ApplicationUtil
import co.lorbemex.android.common.util.RecordingPermissionUtils
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.UjetContext
import co.lorbemex.android.data.constant.CallCreateType
import co.lorbemex.android.extensions.registerNavigationBarMenu
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetViewStyler
import java.util.Date
import java.util.Locale

/**
 * Acts as the contract's view, while all state about the number lives in the presenter. Every
 * presenter call is null-safe, so if onCreate returns before building the presenter, clicks and
 * text changes do nothing.
 */
internal class PhoneNumberInputFragment : BaseFragment(), PhoneNumberInputContract.View {
    /**
     * Stays null when onCreate exits early, for example when the call type argument is missing.
     */
    var presenter: PhoneNumberInputPresenter? = null
    private var nextButton: FancyButton? = null
    private var skipButton: FancyButton? = null
    private var disclaimerView: TextView? = null
    private var countryCodeView: TextView? = null
    private var phoneNumberInput: EditText? = null
    private var callCreateType: CallCreateType? = null
    /**
     * Read from the arguments in onCreate, before onCreateView uses it to set the skip button's
     * visibility in the in-app IVR layout.
     */
    private var skipButtonVisible: Boolean = false
    private var phoneDeflectionType: String? = null
    private var countryCodeLayout: LinearLayout? = null

    /**
     * Opens the region picker only while the view held by the presenter reports itself active.
     * This keeps a late click from pushing a fragment after the screen has gone.
     */
    val countryCodeClickListener = View.OnClickListener {
        if (presenter?.view?.isActive() == true) {
            presenter?.view?.showRegionPicker()
        }
    }

    /**
     * Attached in onResume and removed in onPause, so the presenter sees edits only while the
     * fragment is resumed and the watcher is never registered twice.
     */
    private val phoneNumberTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(cs: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {
            // The presenter gets every edit first, and it may call setNumberValid to enable or
            // disable the next button.
            presenter?.onPhoneNumberChanged(editable)
            phoneNumberInput?.let {
                // Hint spells the typed characters out one by one, separated by spaces
                val spacedNumber = editable.replace(".".toRegex(), "$0 ")
                it.hint = if (spacedNumber.isEmpty()) "(201) 555-0123" else spacedNumber
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every dependency below needs a live activity, so the screen closes instead of building a
        // presenter without one.
        if (activity == null) {
            finish()
            return
        }

        val args: Bundle = arguments ?: run {
            Logger.warning("Call create type doesn't exists")
            finish()
            return
        }

        // A missing call type returns without finishing, which leaves presenter null. An unknown
        // name makes CallCreateType.valueOf throw IllegalArgumentException.
        val callCreateTypeStr = args.getString(ARGS_CALL_CREATE_TYPE_KEY) ?: return
        callCreateType = CallCreateType.valueOf(callCreateTypeStr)

        val ivrPhoneNumber: String? = args.getString(ARGS_IVR_PHONE_NUMBER_KEY)
        skipButtonVisible = args.getBoolean(ARGS_SKIP_BUTTON_VISIBILITY)
        phoneDeflectionType = args.getString(ARGS_PHONE_DEFLECTION_TYPE)
        // The safe cast leaves scheduledDate null when the key is absent or holds a value of
        // another type; newInstance never sets this key.
        val scheduledDate: Date? = args.getSerializable(ARGS_SCHEDULED_DATE) as? Date

        val ujetContext: UjetContext = ujetContext
        val localRepository = LocalRepository.getInstance(activity!!, Configuration.getInstance())
        val apiManager: ApiManager = this.apiManager
        // The call type is re-checked with a null-safe return because the property is mutable.
        // Each use case gets its own repository from Injection, built from the activity.
        presenter = PhoneNumberInputPresenter(
            activity!!,
            ujetContext,
            localRepository,
            apiManager,
            callCreateType ?: return,
            ivrPhoneNumber,
            phoneDeflectionType,
            scheduledDate,
            this,
            Injection.provideUseCaseHandler(),
            SavePhoneNumber(Injection.provideDeviceRepository(activity!!)),
            GetPhoneNumber(Injection.provideDeviceRepository(activity!!)),
            GetCompany(Injection.provideCompanyRepository(activity!!)),
            GetSelectedMenuId(Injection.provideMenuRepository(activity!!)),
            GetSelectedMenu(
                Injection.provideMenuRepository(activity!!),
                Injection.provideLanguageChooser(activity!!)
            ),
            GetEndUser(Injection.provideEndUserRepository(activity!!)),
            ChooseLanguage(Injection.provideLanguageChooser(activity!!)),
            InformInAppIvrCall(Injection.provideInAppIvrCallRepository(activity!!))
        )

        // Registered in onCreate with this fragment as lifecycle owner, so results delivered while
        // the fragment is stopped wait until it starts again.
        registerResultListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The in-app IVR layout adds a skip button and has no disclaimer. Every other call type
        // uses the plain layout with a recording disclaimer.
        val view = if (callCreateType == CallCreateType.InAppIvrCall) {
            createInAppIvrView(inflater, container)
        } else {
            createNormalIvrView(inflater, container)
        }
        // Runs after inflation so phoneNumberInput exists when the restored text is posted to it.
        restoreSavedPhoneNumber(savedInstanceState)
        registerNavigationBarMenu(
            R.menu.ujet_menu_exit,
            { menuItem: MenuItem -> announceTitleLater(menuItem.title.toString()) },
            { itemId: Int -> onNavigationMenuItemSelected(itemId) }
        )
        return view
    }

    /**
     * Returns true for the two items it handles, which marks the event as consumed, and false for
     * any other id.
     */
    private fun onNavigationMenuItemSelected(itemId: Int): Boolean {
        when (itemId) {
            // Exit closes the activity first and then asks the presenter whether to show the
            // rating prompt.
            R.id.ujet_menu_item_exit -> presenter?.let {
                if (it.view.isActive()) {
                    it.view.finish()
                }
                it.checkRatePrompt()
            }
            // When a fragment tagged LoadingStateFragment is present, Up closes the whole activity
            // instead of popping one screen.
            android.R.id.home -> if (parentFragmentManager.findFragmentByTag("LoadingStateFragment") != null) {
                finish()
            } else {
                presenter?.let {
                    if (it.view.isActive()) {
                        // Despite its name, showScheduleConfirmed pops one back-stack entry, or
                        // finishes when this is the only entry, so here it acts as back
                        // navigation.
                        it.view.showScheduleConfirmed()
                        AccessibilityUtil.isBackButtonClicked = true
                    }
                    if (it.callCreateType == CallCreateType.InAppIvrCall) {
                        it.checkRatePrompt()
                    }
                }
            }
            else -> return false
        }
        return true
    }

    private fun createInAppIvrView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(
            R.layout.ujet_fragment_phone_number_input_in_app_ivr, container, false
        ).also { view ->
            UjetViewStyler.styleFragmentBottomBackground(ujetStyle, view)

            val title: TextView = view.findViewById(R.id.title_view)
            UjetViewStyler.overrideTypeface(ujetStyle, title)
            UjetViewStyler.stylePrimaryText(ujetStyle, title)
            title.isAllCaps = true
            // Uses the short title string, while the plain layout uses
            // ujet_ask_phone_number_title.
            title.setText(R.string.ujet_ask_phone_number_title_lite)
            title.contentDescription = getString(R.string.ujet_ask_phone_number_title_lite)

            // Must run before the typeface line below, because it assigns phoneNumberInput.
            setupPhoneNumberViews(view)

            phoneNumberInput?.typeface = ujetStyle.typeFace

            skipButton = view.findViewById<FancyButton>(R.id.skip_and_call_button)?.also { button ->
                UjetViewStyler.styleFlatButton(ujetStyle, button)
                button.visibility =
                    if (skipButtonVisible) View.GONE else View.VISIBLE
                // Disables both buttons so no second submission can start. It then skips
                // validation and hands the IVR phone number straight to the presenter's
                // call-create delegate, with null for the other two arguments.
                button.setOnClickListener {
                    nextButton?.isEnabled = false
                    nextButton?.setIndicatorVisible(true)
                    button.isEnabled = false

                    presenter?.let {
                        if (it.callCreateType == CallCreateType.InAppIvrCall) {
                            it.checkRatePrompt()
                        }
                        it.callCreateDelegate?.onCallCreated(null, it.ivrPhoneNumber, null)
                    }
                }
            }

            val description: TextView = view.findViewById(R.id.description)
            UjetViewStyler.overrideTypeface(ujetStyle, description)
            UjetViewStyler.styleSecondaryText(ujetStyle, description)

        }
    }

    private fun createNormalIvrView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.ujet_fragment_phone_number_input, container, false)
            .also { root ->
                UjetViewStyler.styleFragmentBottomBackground(ujetStyle, root)

                val titleView: TextView = root.findViewById(R.id.title_view)
                UjetViewStyler.overrideTypeface(ujetStyle, titleView)
                UjetViewStyler.stylePrimaryText(ujetStyle, titleView)
                titleView.text = getString(R.string.ujet_ask_phone_number_title)

                root.findViewById<View>(R.id.description).visibility = View.GONE

                disclaimerView = root.findViewById<TextView>(R.id.disclaimer)
                // Starts hidden; the presenter shows it later with setRecordingPermitted(true).
                setRecordingPermitted(false)

                setupPhoneNumberViews(root)
            }
    }

    override fun setRecordingStatus(status: String) {
        val activity = activity
        // Needs an attached activity for its application context; the call is dropped otherwise.
        if (activity == null || !isAdded) return
        val context = activity.applicationContext
        RecordingPermissionUtils.saveRecordingPermissionStatus(status, context)
    }

    override fun setRecordingPermitted(permitted: Boolean) {
        // Null in the in-app IVR layout, which has no disclaimer, so there this method does
        // nothing.
        if (disclaimerView != null) {
            UjetViewStyler.overrideTypeface(ujetStyle, disclaimerView!!)
            UjetViewStyler.styleSecondaryText(ujetStyle, disclaimerView!!)
            disclaimerView!!.visibility = if (permitted) View.VISIBLE else View.GONE
        }
    }

    override fun showRescheduleDialog(
        title: String?,
        description: String,
        confirmButtonMessage: String?,
        onDismissListener: (() -> Unit)?
    ) {
        if (!isAdded) return

        // The submit click disabled the next button and showed its progress indicator, so they are
        // restored here to let the user try again once the dialog is dismissed.
        nextButton?.isEnabled = true
        nextButton?.setIndicatorVisible(false)

        val errorDialog = AlertDialogFragment()
        val args = Bundle()
        // These string keys are read by AlertDialogFragment itself, so renaming them here breaks
        // the dialog.
        args.putString("title", title)
        args.putString("message", description)
        args.putString("confirm_button_message", confirmButtonMessage)
        args.putBoolean("error", true)
        args.putBoolean("alert_icon_enabled", false)
        errorDialog.arguments = args
        errorDialog.onDismissListener = onDismissListener

        errorDialog.show(parentFragmentManager, "AlertDialogFragment")
    }

    override fun onDestroyView() {
        nextButton = null
        skipButton = null
        countryCodeView = null
        phoneNumberInput = null
        countryCodeLayout = null
        // Cleared with the views so a later onResume does not move focus to a layout that no
        // longer exists.
        AccessibilityUtil.isCountryCodeClicked = false
        super.onDestroyView()
    }

    override fun onPause() {
        // Removed before the keyboard is hidden, so changes made while paused never reach the
        // presenter.
        phoneNumberInput?.removeTextChangedListener(phoneNumberTextWatcher)

        val inputMethodManager: InputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        phoneNumberInput?.let {
            // The window token is null once the view is detached, and then there is no keyboard to
            // hide.
            it.windowToken?.let { windowToken ->
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
            }
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        val title = getString(R.string.ujet_common_support).uppercase(Locale.getDefault())

        setActionBarTitle(title)

        // Runs on every resume, so the presenter reloads its initial data each time the screen
        // comes back, for example after the region picker pops.
        presenter?.loadInitialData()

        phoneNumberInput?.addTextChangedListener(phoneNumberTextWatcher)

        // Set when the user opened the region picker, so returning from it puts accessibility
        // focus back on the country code row.
        if (AccessibilityUtil.isCountryCodeClicked) {
            countryCodeLayout?.requestFocus()
            countryCodeLayout?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }

        setupAccessibility()
    }

    private fun setupAccessibility() {
        // Posted so the toolbar and its menu item views exist before key handlers are attached to
        // them.
        view?.post {
            val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)

            if (toolbar != null) {

                val closeButton = getMenuItemView(toolbar, R.id.ujet_menu_item_exit)
                // Down on the close button moves focus to the country code row.
                AccessibilityUtil.setupKeyboardAccessibility(
                    closeButton,
                    onDpadDown = {
                        countryCodeLayout?.requestFocus()
                        true
                    }
                )

                AccessibilityUtil.setupKeyboardAccessibility(
                    upButton,
                    onTab = {
                        countryCodeLayout?.requestFocus()
                        true
                    }
                )

                // Down on the country code row goes to the next button only when it is enabled.
                // The handler returns true either way, so the key is consumed even when focus does
                // not move.
                AccessibilityUtil.setupKeyboardAccessibility(
                    countryCodeLayout,
                    onDpadDown = {
                        if (nextButton?.isEnabled == true) {
                            nextButton?.requestFocus()
                        }
                        true
                    }
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves an empty string when there is no input; restoreSavedPhoneNumber ignores empty
        // values.
        val phoneNumber: String = phoneNumberInput?.text?.toString() ?: ""
        outState.putString(ARGS_PHONE_NUMBER, phoneNumber)
    }

    override fun setNumberValid(valid: Boolean) {
        // The only place the next button is enabled outside error recovery, so validity is decided
        // entirely by the presenter.
        nextButton?.isEnabled = valid
    }

    override fun setPhoneNumber(phoneNumber: String) {
        phoneNumberInput?.setText(phoneNumber)
    }

    override fun showCallingCode(callingCode: String) {
        countryCodeView?.text = callingCode
        // Marks the calling-code text as a button for accessibility services, since tapping its
        // row opens the picker.
        countryCodeView?.let { AccessibilityUtil.addButtonRole(it) }
    }

    override fun showNationalNumber(hint: String) {
        phoneNumberInput?.hint = hint
    }

    /**
     * Only announces through the accessibility service; sighted users get no visible message from
     * this method.
     */
    override fun showInvalidNumber() {
        val accessibilityService: Any? =
            activity?.getSystemService(Context.ACCESSIBILITY_SERVICE)
        val accessibilityManager: AccessibilityManager? =
            accessibilityService as? AccessibilityManager
        accessibilityManager?.let {
            val message: String = getString(R.string.ujet_ask_phone_number_invalid_title)
            AccessibilityUtil.invokeTalkbackAnnouncementEvent(it, message)
        }
    }

    override fun showRegionPicker() {
        // The request key and code set here are the values registerResultListener checks when the
        // picker returns a region.
        FragmentHelper.pushFragment(this, RegionCodeFragment().apply {
            arguments = bundleOf(
                "args_request_key" to PhoneNumberInputFragment::class.java.simpleName,
                "args_request_code" to REQUEST_REGION_CODE
            )
        }, "RegionCodeFragment")
    }

    override fun showScheduleConfirmation() {
        val activity: Activity = activity ?: return
        if (!isAdded) return

        // The app name is put into the HTML string resource, and the markup is then reduced to
        // plain text for the dialog.
        val message = HtmlCompat.fromHtml(
            getString(R.string.ujet_ask_to_record_description, ApplicationUtil.getAppName(activity.applicationContext)),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        ).toString()

        // The yes and no buttons come back as the first and second button flags under
        // REQUEST_RECORDING_PERMISSION.
        ConfirmationDialogFragment.newInstance(
            PhoneNumberInputFragment::class.java.simpleName,
            REQUEST_RECORDING_PERMISSION,
            getString(R.string.ujet_channel_title),
            message,
            getString(R.string.ujet_common_yes),
            getString(R.string.ujet_common_no)
        ).also {
            it.show(parentFragmentManager, "Confirmation Dialog Fragment")
        }
    }

    override fun showScheduleConfirmed() {
        // One entry is treated as this screen alone, so there is nothing to pop back to and the
        // activity closes instead.
        if (parentFragmentManager.backStackEntryCount > 1) {
            parentFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun goBack() = showScheduleConfirmed()

    override fun showRateDialog() {
        val activity: Activity? = activity
        if (activity == null || !isAdded) return

        // Closes the current task before launching the rating activity from the same activity
        // context.
        ActivityHelper.closeTask(activity)

        UjetCsatActivity.launch(activity)
    }

    override fun showRateSubmitted() {
        val activity: Activity? = activity
        if (activity == null || !isAdded) return

        ActivityHelper.closeTask(activity)

        UjetSurveyActivity.start(activity)
    }

    override fun showError(message: String) {
        if (!isAdded) return
        // Shows the message as an alert, reusing this class's simple name as the result key with
        // request code 1000, which registerResultListener does not handle.
        AlertDialogFragment.newInstance(
            PhoneNumberInputFragment::class.java.simpleName,
            1000, message, true
        ).show(parentFragmentManager, "AlertDialogFragment")
    }

    override fun showInputError(reason: Int, message: String?) {
        if (!isAdded) return
        val activity: Activity? = activity
        if (activity != null && isAdded) {
            // The deflection failure event is dispatched only for a non-empty message. The
            // schedule confirm dialog below is shown in every case once the fragment is added.
            if (message?.isNotEmpty() == true) {
                Injection.provideDeflectedEventManager(activity)
                    .dispatchDeflectionInputFailed(reason, message)
            }
        }
        ScheduleConfirmDialogFragment().show(parentFragmentManager, "ScheduleConfirmDialogFragment")
    }

    override fun finish() {
        activity?.finish()
    }

    private fun setupPhoneNumberViews(root: View) {
        nextButton = root.findViewById(R.id.next_button)
        // Starts disabled until the presenter validates a number. A click disables it and the skip
        // button and shows the indicator, which blocks double submission.
        nextButton?.apply {
            isEnabled = false
            setOnClickListener {
                isEnabled = false
                setIndicatorVisible(true)
                skipButton?.isEnabled = false

                presenter?.submitPhoneNumber()
            }
            UjetViewStyler.stylePrimaryButton(ujetStyle, this)
        }

        countryCodeView = root.findViewById<TextView>(R.id.country_code)?.also {
            UjetViewStyler.overrideTypeface(ujetStyle, it)
            UjetViewStyler.stylePrimaryText(ujetStyle, it)
        }

        root.findViewById<ImageView>(R.id.country_code_icon).let {
            it.setColorFilter(ujetStyle.colorPrimary)
        }

        // The whole row, not only the text, opens the region picker.
        countryCodeLayout = root.findViewById<LinearLayout>(R.id.country_code_layout).also {
            it.setOnClickListener(countryCodeClickListener)
        }

        phoneNumberInput = root.findViewById(R.id.phone_number)
        phoneNumberInput?.let {
            UjetViewStyler.stylePrimaryEditText(ujetStyle, it)
            UjetViewStyler.overrideTypeface(ujetStyle, it)
        }

        phoneNumberInput?.let {
            AccessibilityUtil.overrideContentDescription(it, getString(R.string.ujet_ask_phone_number_title))
        }

        root.findViewById<View>(R.id.phone_number_under_bar).setBackgroundColor(ujetStyle.colorPrimary)
        // Tapping anywhere in the boundary focuses the input, moves the caret to the end and opens
        // the soft keyboard.
        root.findViewById<View>(R.id.phone_number_boundary).setOnClickListener {
            phoneNumberInput?.apply {
                requestFocus()
                setSelection(length())
                val inputMethodManager: InputMethodManager =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                phoneNumberInput?.let { inputMethodManager.showSoftInput(it, 0) }
            }
        }

        root.findViewById<LinearLayout>(R.id.phone_number_layout)
            .setBackgroundColor(ujetStyle.pickerBackgroundColor)
    }

    private fun registerResultListener() {
        parentFragmentManager.setFragmentResultListener(
            PhoneNumberInputFragment::class.java.simpleName,
            this
        ) { key, bundle ->
            if (key == PhoneNumberInputFragment::class.java.simpleName) {
                val code = bundle.getInt("request_code")
                val resultCode = bundle.getInt("result_code")

                when (code) {
                    REQUEST_REGION_CODE -> {
                        if (resultCode == Activity.RESULT_OK) {
                            val regionCode = bundle.getString("region_code")
                            // A new region resets the presenter's state. Its calling code comes
                            // from getCountryCodeForRegion, for example "US" gives "1". The old
                            // number is cleared, and then initPhoneNumber runs.
                            presenter.also {
                                it?.regionCode = regionCode
                                it?.callingCode = it?.phoneNumberUtil?.getCountryCodeForRegion(regionCode).toString()
                                it?.phoneNumber = null
                            }.also {
                                it?.initPhoneNumber()
                            }
                        }
                    }
                    REQUEST_RECORDING_PERMISSION -> {
                        when (resultCode) {
                            // A cancelled consent dialog gets no recording answer; the next button
                            // is restored so the user can submit again.
                            Activity.RESULT_CANCELED -> {
                                nextButton?.setIndicatorVisible(false)
                                nextButton?.isEnabled = true
                            }
                            Activity.RESULT_OK -> {
                                when {
                                    // First button means recording allowed and second means
                                    // declined. A result with neither flag changes nothing.
                                    bundle.getBoolean("extras_first_button_clicked", false) -> {
                                        presenter?.onRecordingPermissionResult(true)
                                    }
                                    bundle.getBoolean("extras_second_button_clicked", false) -> {
                                        presenter?.onRecordingPermissionResult(false)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun restoreSavedPhoneNumber(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            val phoneNumber = it.getString(ARGS_PHONE_NUMBER)
            if (phoneNumber != null && phoneNumber.isNotEmpty()) {
                // Posted so the text is set once the restored view handles its message queue, not
                // during inflation.
                phoneNumberInput?.post { setPhoneNumber(phoneNumber) }
            }
        }
    }

    companion object {
        private const val ARGS_CALL_CREATE_TYPE_KEY = "call_create_type"
        private const val ARGS_IVR_PHONE_NUMBER_KEY = "ivr_phone_number"
        private const val ARGS_SKIP_BUTTON_VISIBILITY = "skip_button_visibility"
        private const val ARGS_PHONE_DEFLECTION_TYPE = "phone_deflection_type"
        private const val ARGS_SCHEDULED_DATE = "scheduled_date"
        private const val ARGS_PHONE_NUMBER = "phone_number"
        /**
         * Request codes shared with RegionCodeFragment and ConfirmationDialogFragment through
         * their argument bundles.
         */
        private const val REQUEST_REGION_CODE = 9
        private const val REQUEST_RECORDING_PERMISSION = 1005

        /**
         * Always creates the in-app IVR variant without a scheduled date; any other call type
         * needs its own argument bundle with these keys.
         */
        fun newInstance(ivrPhoneNumber: String?, skipButtonVisible: Boolean, phoneDeflectionType: String?) =
            PhoneNumberInputFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_CALL_CREATE_TYPE_KEY, CallCreateType.InAppIvrCall.name)
                    putString(ARGS_IVR_PHONE_NUMBER_KEY, ivrPhoneNumber)
                    putBoolean(ARGS_SKIP_BUTTON_VISIBILITY, skipButtonVisible)
                    putString(ARGS_PHONE_DEFLECTION_TYPE, phoneDeflectionType)
                }
            }
    }
}
