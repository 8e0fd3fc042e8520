/*
 * Drives a phone-number entry screen: it loads a saved number, the end user's number and the
 * selected menu's recording option, then picks a region, calling code and national number to show.
 * While the user types, libphonenumber formats the digits and checks them against an example
 * number's length. On submit it saves the number and hands "+code number" to a create delegate
 * that matches the call type, or first asks to confirm when recording needs the user's consent.
 * The fields regionCode, callingCode and phoneNumber are shared state that loading, typing and
 * submitting all read and overwrite, and initPhoneNumber must run before submit has useful values.
 */
package co.lorbemex.android.app.call.phonenumber

import android.content.Context
import android.text.Editable

import androidx.fragment.app.FragmentActivity

import co.lorbemex.android.R
import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.app.call.phonenumber.callCreate.CallCreateDelegate
import co.lorbemex.android.app.call.phonenumber.callCreate.InAppIvrCallCreateDelegate
import co.lorbemex.android.app.call.phonenumber.callCreate.ScheduledCallCreateDelegate
import co.lorbemex.android.clean.domain.EmptyUseCaseCallback
import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.company.usecase.GetCompany
import co.lorbemex.android.clean.domain.device.usecase.GetPhoneNumber
import co.lorbemex.android.clean.domain.device.usecase.SavePhoneNumber
import co.lorbemex.android.clean.domain.enduser.usecase.GetEndUser
import co.lorbemex.android.clean.domain.inappivrcall.usecase.InformInAppIvrCall
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenu
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenuId
import co.lorbemex.android.clean.entity.device.PhoneNumber
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.UjetContext
import co.lorbemex.android.data.constant.CallCreateType
import co.lorbemex.android.libs.logger.Logger

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

import java.util.Date
import java.util.Locale

/**
 * Presents the phone-number screen, reading and writing its number state on every view event.
 */
internal class PhoneNumberInputPresenter(
    context: FragmentActivity,
    private val ujetContext: UjetContext,
    private val localRepository: LocalRepository,
    apiManager: ApiManager,
    val callCreateType: CallCreateType,
    private val callSubject: String?,
    imageTicketId: String?,
    private val scheduledDate: Date?,
    val view: PhoneNumberInputContract.View,
    private val useCaseHandler: UseCaseHandler,
    private val savePhoneNumberUseCase: SavePhoneNumber,
    private val getPhoneNumberUseCase: GetPhoneNumber,
    getCompanyUseCase: GetCompany,
    getSelectedMenuId: GetSelectedMenuId,
    private val getSelectedMenuUseCase: GetSelectedMenu,
    private val getEndUserUseCase: GetEndUser,
    chooseLanguage: ChooseLanguage,
    informInAppIvrCall: InformInAppIvrCall
) : PhoneNumberInputContract.Presenter {

    /**
     * Kept as a plain Context for the string lookups in submitPhoneNumber.
     */
    private val context: Context = context
    val phoneNumberUtil = PhoneNumberUtil.getInstance()
    /** The IVR number the screen was opened with, which a skipped input dials directly. */
    val ivrPhoneNumber: String?
        get() = callSubject
    /**
     * Only Scheduled and InAppIvrCall get a delegate; any other type leaves it null, which makes
     * loadInitialData finish the view.
     */
    val callCreateDelegate: CallCreateDelegate? = when (callCreateType) {
        CallCreateType.Scheduled -> {
            ScheduledCallCreateDelegate(context, ujetContext, apiManager, localRepository,
                    view, useCaseHandler, chooseLanguage, getSelectedMenuId, imageTicketId)
        }
        CallCreateType.InAppIvrCall -> {
            InAppIvrCallCreateDelegate(context, ujetContext, useCaseHandler, getCompanyUseCase,
                    getSelectedMenuId, informInAppIvrCall, chooseLanguage, view, imageTicketId)
        }
        else -> null
    }

    /**
     * Two-letter region used for parsing and validation; stays null until initPhoneNumber picks
     * one.
     */
    var regionCode: String? = null

    /**
     *  Shall be used for computation, will show in UI all the time
     */
    var callingCode: String? = null

    /**
     * National digits without calling code, spaces or dashes; null until loaded, and set to ""
     * when the field is cleared.
     */
    var phoneNumber: String? = null
    /**
     * Normalized digits from the previous keystroke, so a shrinking input can be told apart from a
     * growing one.
     */
    private var previousInput: String? = null
    /**
     * Digit count of the region's example number, set by formatAndDisplayNumber; while null,
     * length-based invalid warnings are off.
     */
    private var digitCount: Int? = null

    // These shall be necessary to load in order to show in the view
    private var endUserPhoneNumber: String? = null
    /**
     * Number saved on the device, which initPhoneNumber prefers over the end user's number.
     */
    private var savedPhoneNumber: PhoneNumber? = null

    // Flag if all data has been loaded from the database
    private var endUserLoaded = false
    /**
     * Set by success or error alike, so a failed load still lets initPhoneNumber run.
     */
    private var savedNumberLoaded = false

    // if true then ask the user before recording
    private var recordingAskUser = false

    /**
     * Normalizes, reformats and validates the edited text, and writes it back into the field when
     * it differs.
     */
    public fun onPhoneNumberChanged(editable: Editable) {
        val fullNumber = editable.toString()
        // Strips '+', '-', parentheses and whitespace, so "+1 (415) 555-2671" becomes
        // "14155552671".
        val normalizedPhoneNumber = fullNumber.replace("[-+()\\s]".toRegex(), "")

        if (normalizedPhoneNumber.isEmpty()) {
            phoneNumber = ""
        } else {
            // Feed the calling code first so the formatter knows the country
            val formatter = phoneNumberUtil.getAsYouTypeFormatter(callingCode)
            // The formatter is fed '+' and the calling code before the user's digits, so its
            // output starts with "+code".
            formatter.inputDigit('+')

            callingCode?.let { code ->
                for (i in 0.until(code.length)) {
                    formatter.inputDigit(code[i])
                }
            }

            // format the user's input digit by digit
            var formattedNumber = ""
            for (i in 0.until(normalizedPhoneNumber.length)) {
                // Each inputDigit returns the whole text formatted so far; only the last result is
                // kept.
                formattedNumber = formatter.inputDigit(normalizedPhoneNumber[i])
            }

            // If the formatter returns "+1 415-555-2671" for calling code "1", dropping "+1" and
            // then spaces and dashes leaves "4155552671".
            formattedNumber = formattedNumber.replace("+$callingCode", "")
            formattedNumber = formattedNumber.replace("[- ]".toRegex(), "")

            phoneNumber = formattedNumber
        }

        // if the formatter puts in an extra character or something
        // not in our local number we need to show it in UI
        if (phoneNumber != fullNumber) {
            // Replacing the editable's text changes the field in place, so the user sees the
            // digits the presenter keeps.
            editable.replace(0, editable.length, phoneNumber)
        }

        try {
            // A parse failure, such as on text with no digits, goes to the catch below and shows
            // the invalid state.
            val phoneNumberParsed = phoneNumberUtil.parse(phoneNumber, regionCode)
            val validPhoneNumber = phoneNumberUtil.isValidNumber(phoneNumberParsed)
            if (view.isActive) {
                view.setNumberValid(validPhoneNumber)

                // Counts the user's normalized digits, not the reformatted phoneNumber.
                val currentInputCount = normalizedPhoneNumber.length
                val previousInputCount = previousInput?.length ?: 0
                if (digitCount != null) {
                    val desiredLength = digitCount!!
                    // Warns only when the number is invalid, has reached the example length and
                    // did not shrink; with digitCount 10, typing a tenth digit after nine warns,
                    // while deleting from eleven digits to ten does not.
                    if (!validPhoneNumber && (currentInputCount >= desiredLength) && (currentInputCount >= previousInputCount)) {
                        view.showInvalidNumber()
                    }
                }
            }
        } catch (e: NumberParseException) {
            view.showInvalidNumber()
        }
        // Stored after validation, so the next keystroke compares with this one.
        previousInput = normalizedPhoneNumber
    }

    /**
     * Set the regionCode, callingCode, and phoneNumber in the view
     */
    fun initPhoneNumber() {
        // get optimum country code
        if (savedPhoneNumber != null) {
            // A saved number is used only when its region matches the region already chosen.
            if (regionCode != null && regionCode == savedPhoneNumber!!.regionCode) {
                phoneNumber = savedPhoneNumber?.phoneNumber
                callingCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(regionCode).toString()
            }
        }

        // With no region chosen yet, the saved number supplies region, number and calling code
        // together.
        if (regionCode == null && savedPhoneNumber != null) {
            regionCode = savedPhoneNumber!!.regionCode
            phoneNumber = savedPhoneNumber?.phoneNumber
            callingCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(regionCode).toString()
        }

        // The end user's number fills in only when no saved number gave one.
        if (phoneNumber.isNullOrEmpty() && !endUserPhoneNumber.isNullOrEmpty()) {
            phoneNumber = endUserPhoneNumber
        }

        // Falls back to the default locale's country, then to the US; the calling code is derived
        // here only in this fallback.
        if (regionCode.isNullOrEmpty()) {
            regionCode = Locale.getDefault().country
            if (regionCode.isNullOrEmpty()) {
                // if the default locale is bogus
                regionCode = Locale.US.country
            }

            callingCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(regionCode).toString()
        }

        // The view gets the calling code with a leading '+', e.g. "+1".
        if (callingCode?.isNotEmpty() == true && view.isActive) {
            view.showCallingCode("+$callingCode")
        }

        // Needs regionCode and callingCode set above, since the example number and digitCount
        // depend on both.
        formatAndDisplayNumber()

        // Re-parses the chosen number and formats it internationally, then strips the "+code"
        // prefix, spaces and dashes, leaving bare national digits; on a parse failure phoneNumber
        // keeps its value.
        try {
            phoneNumber = phoneNumberUtil.parse(phoneNumber, regionCode)
                    .let {
                        phoneNumberUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
                    }.let {
                        (it.replace("+$callingCode", ""))
                                .replace("[- ]".toRegex(), "")
                    }
        } catch (e: NumberParseException) {
        }
        // A null number is shown as an empty field.
        val initNumber = phoneNumber ?: ""

        if (view.isActive) {
            view.setPhoneNumber(initNumber)
        }

        try {
            val phoneNumberParsed = phoneNumberUtil.parse(initNumber, regionCode)
            if (view.isActive) {
                view.setNumberValid(phoneNumberUtil.isValidNumber(phoneNumberParsed))
            }
        } catch (e: NumberParseException) {
            // do nothing
        }
    }

    /**
     * Shows an example national number for the region and records its digit count for the length
     * check in onPhoneNumberChanged.
     */
    private fun formatAndDisplayNumber() {
        // update the view (formatted after getting the extra sh** out of the way)
        val numberType = if (regionCode == "TA") {
            // Region "TA" uses a fixed-line example, and every other region a mobile one.
            PhoneNumberUtil.PhoneNumberType.FIXED_LINE
        } else {
            PhoneNumberUtil.PhoneNumberType.MOBILE
        }

        val example = phoneNumberUtil.getExampleNumberForType(regionCode, numberType)
                .let {
                    // using the example number as a reference
                    // get it's pretty format
                    phoneNumberUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
                }.let {
                    // remove the calling code and space, leaving just the formatted number
                    (it.replace("+$callingCode", ""))
                            .replace("[- ]".toRegex(), "")
                }

        // Counts only digits, so an example formatted as "+1 201-555-0123" with calling code "1"
        // becomes "2015550123" and gives 10.
        digitCount = example.filter(Character::isDigit).length

        if (view.isActive) {
            view.showNationalNumber(example)
        }
    }

    /** Leaving the screen may still offer the rating of the last communication. */
    fun onBackPressed() = checkRatePrompt()

    /**
     * Does nothing unless the stored rate-possible flag is true.
     */
    fun checkRatePrompt() {
        val rateRepository = localRepository.rateRepository
        val ratePossible = rateRepository.preferences
                .getBoolean("co.lorbemex.android.rate.possible", false)
        if (ratePossible) {
            val communication = rateRepository.communication
            // With a survey enabled, the flag is cleared and the survey marked unanswered before
            // the submitted notice shows, so the prompt is not offered again.
            if (communication?.surveyEnabled() == true) {
                rateRepository.setRatePossible(false)
                rateRepository.markSurveyUnanswered()
                view.showRateSubmitted()
            } else {
                // Without a survey, the rate dialog appears only when the repository allows
                // rating.
                if (rateRepository.canRate()) {
                    view.showRateDialog()
                }
            }
        }
    }

    /**
     * Gets all the data from the database
     */
    override fun loadInitialData() {
        // An unsupported call type closes the screen, may offer the rate prompt, and skips all
        // loading.
        if (callCreateDelegate == null) {
            Logger.warning("Invalid call create type: %s", callCreateType)
            if (view.isActive) {
                view.finish()
                checkRatePrompt()
            }
            return
        }

        // The delegate starts before the three loads below are launched.
        callCreateDelegate.start()

        // The end-user and saved-number loads can finish in either order; each sets its own flag
        // and runs initPhoneNumber only if it sees the other's flag already set.
        useCaseHandler.executeInBackgroundWithCallback(getEndUserUseCase, GetEndUser.RequestValues(),
                object : UseCase.UseCaseCallback<GetEndUser.ResponseValue> {
                    override fun onSuccess(value: GetEndUser.ResponseValue) {
                        endUserPhoneNumber = value.endUser.phoneNumber
                        endUserLoaded = true
                        if (savedNumberLoaded) {
                            initPhoneNumber()
                        }
                    }

                    override fun onError() {
                        endUserLoaded = true
                        if (savedNumberLoaded) {
                            initPhoneNumber()
                        }
                    }
                })

        // The saved number loads on the main thread, while the end user loads in the background.
        useCaseHandler.executeOnMainThread(getPhoneNumberUseCase, GetPhoneNumber.RequestValues(),
                object : UseCase.UseCaseCallback<GetPhoneNumber.ResponseValue> {
                    override fun onSuccess(value: GetPhoneNumber.ResponseValue) {
                        savedPhoneNumber = value.phoneNumber
                        savedNumberLoaded = true
                        if (endUserLoaded) {
                            initPhoneNumber()
                        }
                    }

                    override fun onError() {
                        savedNumberLoaded = true
                        if (endUserLoaded) {
                            initPhoneNumber()
                        }
                    }
                })

        useCaseHandler.executeOnMainThread(getSelectedMenuUseCase,
                GetSelectedMenu.RequestValues(ujetContext.companyKey), object : EmptyUseCaseCallback<GetSelectedMenu.ResponseValue>() {
            override fun onSuccess(value: GetSelectedMenu.ResponseValue) {
                // An empty or missing option allows no recording and asks nothing, "record_always"
                // allows recording without asking, "record_ask_user" asks without allowing it, and
                // any other value does neither.
                val recordingOption = value.menu.recordingOption
                var permitted = false
                recordingAskUser = if (recordingOption.isNullOrEmpty()) {
                    permitted = false
                    false
                } else {
                    permitted = "record_always" == recordingOption
                    "record_ask_user" == recordingOption
                }
                if (view.isActive) {
                    view.setRecordingPermitted(permitted)
                }
            }

            // A failed menu load treats recording as not allowed and not to be asked.
            override fun onError() {
                recordingAskUser = false
                if (view.isActive) {
                    view.setRecordingPermitted(false)
                }
            }
        })
    }

    /**
     * Ends the consent step: it reports the recording status, then asks the delegate to create the
     * call; an inactive view stops both.
     */
    fun onRecordingPermissionResult(granted: Boolean) {
        if (!view.isActive) {
            return
        }
        // The granted flag matters only when the menu asks the user; otherwise the status is
        // always "not asked".
        val recStatus: String = if (recordingAskUser) {
            if (granted) {
                "recording_permission_granted"
            } else {
                "recording_permission_denied"
            }
        } else {
            "recording_permission_not_asked"
        }
        view.setRecordingStatus(recStatus)

        // Include the country calling code
        if (callingCode == null || phoneNumber == null) {
            return
        }

        // Make a call creation request
        val formattedPhoneNumber = String.format("+%s %s", callingCode, phoneNumber)
        callCreateDelegate?.onCallCreated(formattedPhoneNumber, callSubject, scheduledDate)
    }

    /**
     * Checks the scheduled time and the number, saves the number, then creates the call or asks
     * for confirmation first.
     */
    fun submitPhoneNumber() {
        // A scheduled time already past offers a reschedule, whose confirm callback shows the
        // confirmed state and the rate prompt, and no call is created.
        if (scheduledDate != null && scheduledDate.before(Date())) {
            val title = context.getString(R.string.ujet_schedule_time_error_title)
            val message = context.getString(R.string.ujet_schedule_time_error_message)
            val confirm = context.getString(R.string.ujet_common_reschedule)

            view.showRescheduleDialog(title, message, confirm) {
                view.showScheduleConfirmed()
                checkRatePrompt()
            }
            return
        }

        // An empty or missing number shows a dialog with the invalid-number message and stops.
        if (phoneNumber.isNullOrEmpty()) {
            view.showRescheduleDialog(message =
            context.getString(R.string.ujet_ask_phone_number_invalid_message))
            return
        }

        // Save the latest phone number
        if (callingCode != null && phoneNumber != null && regionCode != null) {
            val number = PhoneNumber(callingCode!!, phoneNumber!!, regionCode!!)
            // The save runs in the background and no result is awaited before the call is created.
            useCaseHandler.executeInBackground(savePhoneNumberUseCase, SavePhoneNumber.RequestValues(number))

            if (view.isActive) {
                // A scheduled call whose menu asks about recording shows a confirmation instead of
                // creating the call here.
                if (callCreateType == CallCreateType.Scheduled && recordingAskUser) {
                    view.showScheduleConfirmation()
                } else {
                    // No permission request necessary
                    view.setRecordingStatus("recording_permission_not_asked")

                    // Include the country calling code
                    if (callingCode == null || phoneNumber == null) {
                        return
                    }
                    // Make a call creation request
                    val formattedPhoneNumber = String.format("+%s %s", callingCode, phoneNumber)
                    callCreateDelegate?.onCallCreated(formattedPhoneNumber, callSubject, scheduledDate)

                    // Only in-app IVR calls check the rate prompt right after creation.
                    if (callCreateType == CallCreateType.InAppIvrCall) {
                        checkRatePrompt()
                    }
                }
            }

        }
    }
}
