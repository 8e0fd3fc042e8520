/*
 * Lets the user pick a time slot for a scheduled call and then pushes PhoneNumberInputFragment
 * with the chosen date. onCreate restores any saved slots and position and builds the presenter
 * with them. onResume calls loadInitialData, and the presenter drives the screen through
 * showLoading, showError, showTimeSlots and enableNextButton. The picker callbacks write the
 * chosen index into the presenter. The Next button reads the slot at that index from the
 * presenter's cachedTimeSlots and parses it into a date. The exit and back paths, whether from the
 * menu or the keyboard, finish the activity or pop the back stack, then ask the presenter for a
 * rate prompt.
 */
package co.lorbemex.android.app.call.scheduled.timepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import co.lorbemex.android.R
import co.lorbemex.android.activity.UjetActivity
import co.lorbemex.android.app.ActivityHelper
import co.lorbemex.android.app.FragmentHelper
import co.lorbemex.android.app.call.phonenumber.PhoneNumberInputFragment
import co.lorbemex.android.app.common.BaseFragment
import co.lorbemex.android.app.csat.UjetCsatActivity
import co.lorbemex.android.app.survey.UjetSurveyActivity
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenuId
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.commons.util.TimeUtil
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.constant.CallCreateType
import co.lorbemex.android.extensions.registerNavigationBarMenu
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.internal.UjetInternal
import co.lorbemex.android.libs.materialcamera.util.Degrees
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.picker.Picker
import co.lorbemex.android.ui.picker.PickerSettings
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.widgets.UjetProgressBar
import java.util.Date

internal class ScheduleTimePickerFragment : BaseFragment(), ScheduleTimePickerContract.View {
    private var picker: Picker? = null
    private var nextButton: FancyButton? = null
    private var stateView: TextView? = null
    private var progressBar: UjetProgressBar? = null
    /**
     * Stays null when onCreate has no context; every presenter?. call then does nothing.
     */
    var presenter: ScheduleTimePickerPresenter? = null
    /**
     * Read from the fragment arguments and only forwarded to the phone number input.
     */
    private var deflectionType: String? = null
    /**
     * Kept only so onSaveInstanceState can store the last slots shown.
     */
    private var timeSlots: Array<String>? = null
    /**
     * Follows the picker's center item and is saved, so a recreated fragment starts on the same
     * slot.
     */
    private var selectedPosition: Int = 0

    override fun showLoading() {
        stateView?.visibility = View.VISIBLE
        stateView?.setText(R.string.ujet_common_loading)
        progressBar?.visibility = View.VISIBLE
        // INVISIBLE rather than GONE, so the picker keeps its layout space while loading.
        picker?.visibility = View.INVISIBLE
    }

    override fun showError() {
        stateView?.visibility = View.VISIBLE
        stateView?.setText(R.string.ujet_common_error)
        progressBar?.visibility = View.INVISIBLE
        picker?.visibility = View.INVISIBLE
    }

    override fun enableNextButton() {
        // The button is created disabled in onCreateView and stays so until the presenter enables
        // it.
        nextButton?.isEnabled = true
    }

    override fun showTimeSlots(timeSlots: Array<String>, position: Int) {
        this.timeSlots = timeSlots

        // The position sets which slot the picker starts on; for example, a restored position of 3
        // starts on the fourth slot.
        val settings = PickerSettings.Builder()
            .withBackgroundColor(ujetStyle.pickerBackgroundColor)
            .withItems(timeSlots, position)
            .build()

        picker?.run {
            setSettings(settings, nextButton)
            UjetViewStyler.stylePickerView(ujetStyle, this)
            visibility = View.VISIBLE
        }

        stateView?.visibility = View.INVISIBLE
        progressBar?.visibility = View.INVISIBLE
    }

    override fun openSurveyScreen() {
        activity?.run {
            if (isAdded) {
                ActivityHelper.closeTask(this)
                UjetSurveyActivity.start(this)
            }
        }
    }

    override fun finish() {
        activity?.finish()
    }

    override fun goBack() {
        // With more than one back stack entry this pops to the previous fragment; with one or
        // none, the whole activity finishes.
        if (parentFragmentManager.backStackEntryCount > 1) {
            parentFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun openCsatScreen() {
        activity?.run {
            if (isAdded) {
                ActivityHelper.closeTask(this)
                UjetCsatActivity.launch(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are read before the context check, so the deflection type is set even when
        // no presenter is built.
        deflectionType = arguments?.getString("schedule_call_deflection_type")
        val context = context ?: return

        // On first creation the bundle is null: the presenter then gets an empty array and
        // position 0.
        timeSlots = savedInstanceState?.getStringArray("ujet_cached_schedule_call_time_slots")
        // These keys must match the ones written in onSaveInstanceState.
        selectedPosition = savedInstanceState?.getInt("ujet_picker_selected_position") ?: defaultPosition

        presenter = ScheduleTimePickerPresenter(
            context,
            ujetContext,
            apiManager,
            LocalRepository.getInstance(
                context,
                Configuration.getInstance()
            ),
            this,
            Injection.provideUseCaseHandler(),
            GetSelectedMenuId(Injection.provideMenuRepository(context)),
            ChooseLanguage(Injection.provideLanguageChooser(context)),
            timeSlots ?: arrayOf(),
            selectedPosition
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.ujet_fragment_single_choice, container, false)
        UjetViewStyler.styleFragmentBackground(ujetStyle, view)

        picker = view.findViewById(R.id.picker)

        // Every callback writes into the presenter's selectedTimeSlotIndex, which is what the Next
        // button reads.
        picker?.setOnClickItemPickerListener(object : Picker.PickerItemClickListener {
            override fun getLanguageCode(item: String?): String? {
                // Items are times, so no language code is given for them.
                return null
            }

            override fun onItemClickPicker(
                itemIndex: Int,
                nextIndex: Int,
                item: String
            ) {
                // The index used is nextIndex, not itemIndex; focus then moves to Next so a
                // keyboard user can confirm right away.
                presenter?.selectedTimeSlotIndex = nextIndex
                nextButton?.requestFocus()
            }

            override fun onCenterItemChanged(centerItemPosition: Int) {
                // The local copy is kept for saving state, and the presenter copy is kept for the
                // Next button.
                selectedPosition = centerItemPosition
                presenter?.selectedTimeSlotIndex = centerItemPosition
            }
        })

        val titleView = view.findViewById<TextView>(R.id.title_view)
        UjetViewStyler.overrideTypeface(ujetStyle, titleView)
        UjetViewStyler.stylePrimaryText(ujetStyle, titleView)
        titleView.text = getString(R.string.ujet_schedule_time_title)

        val descriptionView = view.findViewById<TextView>(R.id.description)
        UjetViewStyler.overrideTypeface(ujetStyle, descriptionView)
        UjetViewStyler.styleSecondaryText(ujetStyle, descriptionView)
        descriptionView.setText(R.string.ujet_schedule_time_description)

        val nextButton = view.findViewById<FancyButton>(R.id.next_button)
        nextButton?.run {
            isEnabled = false
            text = getString(R.string.ujet_common_next)
            UjetViewStyler.stylePrimaryButton(ujetStyle, this)
            setOnClickListener {
                presenter?.run {
                    // selectedTimeSlotIndex must lie within cachedTimeSlots; a slot that fails to
                    // parse passes a null date on to the phone number input.
                    val timeSlot = cachedTimeSlots?.get(selectedTimeSlotIndex)
                    val scheduledDate = TimeUtil.parseTime(timeSlot)
                    if (this.view.isActive) {
                        this.view.openPhoneNumberInput(scheduledDate)
                    }
                }
            }
        }
        // The field is only set after the button is fully configured.
        this.nextButton = nextButton

        val stateView = view.findViewById<TextView>(R.id.state)
        stateView?.run {
            UjetViewStyler.styleSecondaryText(ujetStyle, this)
            UjetViewStyler.overrideTypeface(ujetStyle, this)
        }
        this.stateView = stateView

        val progressBar = view.findViewById<UjetProgressBar>(R.id.progressBar)
        // SRC_IN tints the whole progress bar with the light gray color.
        progressBar.colorFilter = (
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(progressBar.context, co.lorbemex.android.ui.R.color.ujet_gray_lighter),
                BlendModeCompat.SRC_IN
            )
        )
        this.progressBar = progressBar

        picker?.setNestedScrollable(true)

        // The landscape flag comes from the current display rotation when the view is created.
        picker?.registerGlobalLayoutListener(
            view.findViewById<RelativeLayout>(R.id.main_container),
            titleView,
            descriptionView,
            nextButton,
            picker,
            Degrees.isLandscape(Degrees.getDisplayRotation(context)))
        setupMenu()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The picker is cleared before the view references are dropped, so presenter callbacks
        // after this do nothing.
        picker?.clearResources()
        picker = null
        nextButton = null
        stateView = null
        progressBar = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the slots are requested again each time the fragment returns to
        // the front.
        presenter?.loadInitialData()
        setupAccessibility()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArray("ujet_cached_schedule_call_time_slots", timeSlots)
        outState.putInt("ujet_picker_selected_position", selectedPosition)
    }

    override fun showMenuUpdatedAlert() {
        activity?.run {
            Toast.makeText(this, R.string.ujet_menu_updated_alert, Toast.LENGTH_LONG).show()
        }
    }

    private fun setupAccessibility() {
        // The toolbar setup is posted to run later rather than inline, after the current pass.
        view?.post { setupToolbarAccessibility(this) }
        AccessibilityUtil.setupKeyboardAccessibility(
            upButton,
            { v -> onPickerFocusClick(v) },
            onTab = { v -> onBackClick(v) }
        )
    }

    private fun setupToolbarAccessibility(fragment: ScheduleTimePickerFragment) {
        fragment.activity?.run {
            // Does nothing when the host activity has no toolbar with this id.
            findViewById<Toolbar>(R.id.toolbar)?.let { toolbar ->
                val exitView = getMenuItemView(toolbar, R.id.ujet_menu_item_exit)
                AccessibilityUtil.setupKeyboardAccessibility(
                    exitView,
                    onDpadDown = { fragment.onPickerFocusRequest(it) },
                    onTab = { fragment.onExitLongClick(it) }
                )
            }
        }
    }

    private fun setupMenu() {
        registerNavigationBarMenu(
            R.menu.ujet_menu_exit,
            { menuItem -> announceTitleLater(menuItem.title.toString()) },
            this::onOptionsItemSelected
        )
    }

    private fun onOptionsItemSelected(itemId: Int): Boolean {
        when (itemId) {
            R.id.ujet_menu_item_exit -> {
                presenter?.run {
                    if (view.isActive) {
                        view.finish()
                    }
                    // The rate prompt is requested even when the view is no longer active.
                    maybeShowRatePrompt()
                }
                return true
            }
            // Home behaves like back: it pops or finishes through goBack, then requests the rate
            // prompt.
            android.R.id.home -> {
                presenter?.run {
                    if (view.isActive) {
                        view.goBack()
                    }
                    maybeShowRatePrompt()
                }
                return true
            }

            else -> return false
        }
    }

    override fun restartActivity() {
        activity?.run {
            // The intent is read before finish so that the same intent can relaunch a
            // UjetActivity.
            val i = intent
            finish()
            if (this is UjetActivity) {
                this@ScheduleTimePickerFragment.startActivity(i)
            } else {
                // Hosts other than UjetActivity start a fresh activity through UjetInternal.
                UjetInternal.startUjetActivity()
            }
        }
    }

    override fun openPhoneNumberInput(scheduledDate: Date?) {
        val bundle = Bundle()
        // Marks the call as scheduled, using the enum constant's name as a string.
        bundle.putString("call_create_type", CallCreateType.Scheduled.name)
        bundle.putString("phone_deflection_type", deflectionType)
        // The date may be null when parsing the selected slot failed.
        bundle.putSerializable("scheduled_date", scheduledDate)
        val fragment = PhoneNumberInputFragment()
        fragment.arguments = bundle
        FragmentHelper.pushFragment(
            this,
            fragment,
            "PhoneNumberInputFragment"
        )
    }

    /**
     * Keyboard twin of the exit menu item; returning true marks the event as handled.
     */
    private fun onExitLongClick(view: View): Boolean {
        presenter?.run {
            if (this.view.isActive) {
                this.view.finish()
            }
            maybeShowRatePrompt()
        }
        return true
    }

    /**
     * Keyboard twin of the home action: it pops or finishes, then requests the rate prompt.
     */
    private fun onBackClick(view: View): Boolean {
        presenter?.run {
            if (this.view.isActive) {
                this.view.goBack()
            }
            maybeShowRatePrompt()
        }
        return true
    }

    private fun onPickerFocusClick(view: View): Boolean {
        // Both this handler and onPickerFocusRequest move focus into the picker and consume the
        // event.
        picker?.requestFocus()
        return true
    }

    private fun onPickerFocusRequest(view: View): Boolean {
        picker?.requestFocus()
        return true
    }

    companion object {
        /**
         * Position 0 selects the first slot when no saved state exists.
         */
        const val defaultPosition = 0
    }
}
