/*
 * Renders a survey as a vertical stack of question rows and sends the answers through
 * SurveyPresenter. The presenter calls the add*View methods one question at a time. Each row gets
 * a generated id, is placed below the previous row, and has its kind recorded in viewTypes so the
 * focus code can find the control inside it. Answers go to the presenter as the user enters them,
 * and the submit button and the exit menu item both start submission. Success or error replaces
 * this fragment with a result fragment, and scheduleAccessibilitySetup wires D-pad navigation only
 * after the rows have been added.
 */
package co.lorbemex.android.app.survey.rating

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.GridView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import co.lorbemex.android.R
import co.lorbemex.android.app.FragmentHelper
import co.lorbemex.android.app.common.BaseFragment
import co.lorbemex.android.app.survey.SurveyListener
import co.lorbemex.android.app.survey.error.SurveyErrorFragment
import co.lorbemex.android.app.survey.error.SurveyErrorType
import co.lorbemex.android.app.survey.success.SurveySuccessFragment
import co.lorbemex.android.clean.domain.survey.usecase.GetSurvey
import co.lorbemex.android.clean.domain.survey.usecase.SendSurvey
import co.lorbemex.android.clean.entity.survey.ValidAnswer
import co.lorbemex.android.commons.util.AccessibilityUtil.invokeTalkbackAnnouncementEvent
import co.lorbemex.android.commons.util.AccessibilityUtil.overrideContentDescription
import co.lorbemex.android.commons.util.AccessibilityUtil.setupKeyboardAccessibility
import co.lorbemex.android.commons.util.AccessibilityUtil.updateAccessibilityAction
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.extensions.registerNavigationBarMenu
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.libs.flowLayout.FlowLayout
import co.lorbemex.android.libs.materialcamera.util.Degrees
import co.lorbemex.android.modulemanager.EntryPointFactory
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.DesignUtil
import com.google.android.material.button.MaterialButton
import java.util.Locale
import java.util.Objects

class SurveyFragment : BaseFragment(), SurveyContract.View {
    /**
     * Created in onCreate rather than at declaration because it needs the application context;
     * retainInstance keeps the same instance across configuration changes.
     */
    private lateinit var presenter: SurveyPresenter
    private var mainLayout: RelativeLayout? = null
    private var submitButton: FancyButton? = null
    private var exitMenuItem: ActionMenuItemView? = null

    /**
     * Holds only the adapter of the most recently added numeric scale row, because each
     * addNumericScaleView call overwrites it.
     */
    private var adapter: CustomArrayAdapter? = null
    /**
     * Length of a free-form field's text just before its latest edit, written in beforeTextChanged
     * and compared in onTextChanged. The field is shared by every free-form row's watcher.
     */
    private var textLength = 0
    /**
     * Star bar of the CSAT row, kept so setValidationState can recolor it. With several CSAT rows,
     * only the last one added is reachable here.
     */
    private var ratingBar: RatingBar? = null
    /**
     * The CSAT row's required marker. Its visibility is the signal every required-error
     * announcement checks.
     */
    private var requiredView: TextView? = null
    private var listener: SurveyListener? = null
    // Int.MIN_VALUE means that no row has been added yet
    private var lastViewId = Int.MIN_VALUE
    /**
     * Maps a question index to that row's EditText, which the submit click listener reads back
     * before submitting.
     */
    private val freeFormViews = hashMapOf<Int, View>()
    private lateinit var accessibilityManager : AccessibilityManager
    /**
     * Maps a row's generated view id to one of "star", "csat", "free-form", "enumeration" or
     * "scale". The focus helpers use it to decide which nested view should receive focus.
     */
    private val viewTypes = hashMapOf<Int, String>()
    /**
     * Title of the CSAT question, appended to spoken required-field announcements. It stays empty
     * when no CSAT row was added.
     */
    private var questionTitle = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity must implement SurveyListener. Any other host fails at attach time
        // with a message naming the context.
        listener = try {
            context as SurveyListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " should implement SurveyListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and with it the presenter and its collected answers, alive across
        // activity recreation.
        retainInstance = true

        // Without an activity there is nothing to build the presenter from, so setup stops here.
        val context = activity?.applicationContext ?: return
        val accessibilityManager = activity?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        this.accessibilityManager = accessibilityManager
        presenter = SurveyPresenter(
            view = this,
            repository = Objects.requireNonNull(LocalRepository.getInstance(context, Configuration.getInstance())),
            useCaseHandler = Injection.provideUseCaseHandler(),
            getSurveyUseCase = GetSurvey(Injection.provideSurveyRepository(context)),
            sendSurveyUseCase = SendSurvey(Injection.provideSurveyRepository(context))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.ujet_fragment_survey_rating, container, false)
            .apply { setBackgroundColor(style.primaryBackgroundColor) }

        mainLayout = view.findViewById<RelativeLayout>(R.id.main_layout)

        submitButton = view.findViewById<FancyButton>(R.id.submit_button_portrait)
            ?.apply { UjetViewStyler.stylePrimaryButton(style, this) }

        val rotation = Degrees.getDisplayRotation(context)
        // The landscape submit button is used only in landscape with two or more questions already
        // known to the presenter. A null question list counts as zero, so the portrait button
        // stays in use.
        if (Degrees.isLandscape(rotation) && (presenter.questions?.size ?: 0) >= 2) {
            submitButton?.visibility = View.GONE

            submitButton = view.findViewById<FancyButton>(R.id.submit_button_landscape)
                ?.apply {
                    UjetViewStyler.stylePrimaryButton(style, this)
                    visibility = View.VISIBLE
                    // The landscape button starts disabled until the presenter calls
                    // setSubmitEnabled.
                    isEnabled = false
                }
        }

        // Clears any previous rows and attaches the submit click handler to whichever button was
        // chosen above.
        resetViews()

        // The first lambda announces the given item's title, and the second handles a clicked menu
        // id, returning true only for the exit item so other ids are not treated as handled.
        registerNavigationBarMenu(
                R.menu.ujet_menu_exit,
                { item -> announceTitleLater(item.title.toString()) },
                { id ->
                    when (id) {
                        R.id.ujet_menu_item_exit -> {
                            presenter.apply {
                                //for CSAT questions, input is required
                                if (hasCsatQuestion && !csatAnswered) {
                                    // Instead of submitting, the CSAT row is shown as invalid with
                                    // the required marker made visible.
                                    this.view.setValidationState(true, false)
                                } else {
                                    submitSurvey()
                                }
                            }
                            // Runs after the presenter call so it sees the required marker's
                            // updated visibility and speaks only when the CSAT answer is still
                            // missing.
                            announceRequiredError()
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
        )
        return view
    }

    /**
     * Drops references to views, the adapter and the listener so none of them outlive the
     * fragment's views.
     */
    override fun onDestroy() {
        adapter?.selectedButton = null
        adapter?.clear()
        adapter = null
        freeFormViews.clear()

        submitButton = null

        mainLayout?.removeAllViews()
        mainLayout = null

        ratingBar = null

        requiredView = null

        listener = null

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        setActionBarTitle(getString(R.string.ujet_rating_title).uppercase(Locale.getDefault()))

        // Requests the survey on every resume, not only on the first one.
        presenter.loadSurvey()
    }

    private fun announceRequiredError() {
        // Speaks the required text plus the CSAT title only while the required marker is visible.
        requiredView?.let { if (it.visibility == View.VISIBLE) accessibilityManager.invokeTalkbackAnnouncementEvent(getString(R.string.ujet_survey_required_text) + " " + questionTitle) }
    }

    /**
     * Empties the row container and the free-form map, then installs the submit handler that
     * collects answers.
     */
    private fun resetViews() {
        adapter?.selectedButton = null
        adapter?.clear()
        adapter = null

        mainLayout?.removeAllViews()
        freeFormViews.clear()

        submitButton?.setOnClickListener {
            // Only non-empty free-form texts are pushed at submit time. Cleared fields are not
            // reset here, though afterTextChanged has already sent each edit, including an empty
            // string.
            freeFormViews.forEach {(key, view) ->
                if ((view as EditText).text.toString().isNotEmpty()) presenter.putAnswer(key, view.text.toString())
            }
            presenter.submitSurvey()
            // Announces the required error after submitSurvey, once validation has had a chance to
            // show the marker.
            requiredView?.let { if (it.visibility == View.VISIBLE) accessibilityManager.invokeTalkbackAnnouncementEvent(getString(R.string.ujet_survey_required_text) + " " + questionTitle) }
        }
    }

    /**
     * Posted to the row container's queue so it runs after the rows are attached. groupIndex
     * counts every child in order, so it equals the child position that focusNextItem and
     * focusPreviousItem pass to getChildAt.
     */
    private fun scheduleFocusFirst() {
        mainLayout?.post {
            mainLayout?.let { layout ->
                var groupIndex = 0
                // The focus target is the first child of a free-form row and the second child of
                // every other row type.
                layout.children.forEach { child ->
                    val nestedView = when(viewTypes[child.id]) {
                        "free-form" -> (child as? ViewGroup)?.getChildAt(0)
                        else -> (child as? ViewGroup)?.getChildAt(1)
                    }

                    when (viewTypes[child.id]) {
                        "enumeration" -> {
                            (nestedView as? FlowLayout)?.let { flowLayout ->
                                for (i in 0 until flowLayout.childCount) {
                                    // Each enumeration button receives its own position, so left
                                    // and right can move to the neighbouring buttons in the same
                                    // FlowLayout.
                                    setupItemAccessibility(flowLayout.getChildAt(i), groupIndex, isEnumeration = true, buttonIndex = i, flowLayout = flowLayout)
                                }
                            }
                        }
                        "scale" -> {
                            (nestedView as? GridView)?.let { gridView ->
                                for (i in 0 until gridView.childCount) {
                                    // GridView children are item containers, and the focusable
                                    // button is the container's first child.
                                    val itemContainer = gridView.getChildAt(i) as? RelativeLayout
                                    val button = itemContainer?.getChildAt(0) as? MaterialButton
                                    button?.let { 
                                        setupItemAccessibility(it, groupIndex, isScale = true, buttonIndex = i, gridView = gridView) 
                                    }
                                }
                            }
                        }
                        else -> {
                            // Star, CSAT and free-form rows get only up and down handling, because
                            // no index or container is passed here.
                            nestedView?.let { setupItemAccessibility(it, groupIndex) }
                        }
                    }
                    // Incremented for every child, including rows whose type is not matched above,
                    // so the index stays equal to the child position.
                    groupIndex++
                }
            }
        }
    }

    /**
     * Up and down always move between rows by groupIndex. Left and right handlers are built only
     * for scale and enumeration items, and other views get null for both.
     */
    private fun setupItemAccessibility(
        view: View,
        groupIndex: Int, 
        isScale: Boolean = false, 
        isEnumeration: Boolean = false,
        buttonIndex: Int = -1,
        gridView: GridView? = null,
        flowLayout: FlowLayout? = null
    ) {
        view.setupKeyboardAccessibility(
            onDpadDown = { v -> focusNextItem(groupIndex, v) },
            onDpadUp = { v -> focusPreviousItem(groupIndex, v) },
            onDpadRight = when {
                // Moves focus to the next grid cell's button. For example, buttonIndex 2 targets
                // cell 3. On the last cell getChildAt returns null, so focus stays put, yet the
                // key is still reported as handled.
                isScale -> { v ->
                    val itemIndex = buttonIndex + 1
                    gridView?.getChildAt(itemIndex)?.let { nextContainer ->
                        (nextContainer as? RelativeLayout)?.getChildAt(0)?.let { btn ->
                            btn.isFocusable = true
                            btn.requestFocus()
                        }
                    }
                    true
                }
                // Same stepping as the scale case, but FlowLayout children are the buttons
                // themselves, with no container in between.
                isEnumeration -> { v ->
                    val itemIndex = buttonIndex + 1
                    flowLayout?.getChildAt(itemIndex)?.let { nextView ->
                        (nextView as? MaterialButton)?.let { btn ->
                            btn.isFocusable = true
                            btn.requestFocus()
                        }
                    }
                    true
                }
                else -> null
            },
            onDpadLeft = when {
                // Moves to the previous cell. From buttonIndex 0 the target is -1, getChildAt
                // returns null, and the key is consumed without moving focus.
                isScale -> { v ->
                    val itemIndex = buttonIndex - 1
                    gridView?.getChildAt(itemIndex)?.let { prevContainer ->
                        (prevContainer as? RelativeLayout)?.getChildAt(0)?.let { btn ->
                            btn.isFocusable = true
                            btn.requestFocus()
                        }
                    }
                    true
                }
                isEnumeration -> { v ->
                    val itemIndex = buttonIndex - 1
                    flowLayout?.getChildAt(itemIndex)?.let { prevView ->
                        (prevView as? MaterialButton)?.let { btn ->
                            btn.isFocusable = true
                            btn.requestFocus()
                        }
                    }
                    true
                }
                else -> null
            }
        )
    }

    /**
     * Focuses the row after groupIndex, or the submit button when there is no such row. It always
     * returns true, so the D-pad key is reported as handled.
     */
    private fun focusNextItem(groupIndex: Int, view: View?): Boolean {
        val nextIndex = groupIndex + 1
        val shouldRequestFocus = mainLayout?.let { layout ->
            val child = layout.getChildAt(nextIndex)
            if (child != null) {
                // Star and CSAT rows focus their second child (the rating bar position), scale
                // rows their first grid button, and enumeration rows their first choice button.
                // Any other row, including free-form, is focused as a whole.
                val nestedView = viewTypes[child.id].let { type ->
                    when (type) {
                        "csat", "star" -> (child as ViewGroup).getChildAt(1)
                        "scale" -> ((child as ViewGroup).getChildAt(1) as? GridView)?.getChildAt(0).let { (it as? RelativeLayout)?.getChildAt(0) }
                        "enumeration" -> ((child as ViewGroup).getChildAt(1) as? FlowLayout)?.getChildAt(0)
                        else -> child
                    }
                }
                nestedView?.requestFocus()
                true
            } else {
                false
            }
        } ?: false
        
        // Reached past the last row, and also when mainLayout is null, because the elvis then
        // yields false.
        if (!shouldRequestFocus) {
            submitButton?.requestFocus()
        }
        return true
    }

    /**
     * Unlike focusNextItem, only scale rows are resolved to a nested button. Every other previous
     * row is focused as a whole.
     */
    private fun focusPreviousItem(groupIndex: Int, view: View?): Boolean {
        val prevIndex = groupIndex - 1
        val child = mainLayout?.getChildAt(prevIndex)
        if (child != null) {
            val type = viewTypes[child.id]
            if (type == "scale") {
                val gridView = (child as ViewGroup).getChildAt(1) as? GridView
                gridView?.getChildAt(0).let { (it as? RelativeLayout)?.getChildAt(0) }?.requestFocus()
            } else {
                child.requestFocus()
            }
        } else {
            // From the first row, prevIndex is -1, getChildAt returns null, and focus goes up to
            // the toolbar's exit item.
            exitMenuItem?.requestFocus()
        }
        return true
    }

    /**
     * D-pad up on the first row jumps to the exit item. exitMenuItem is read when the key is
     * pressed, so it only needs to be set by then.
     */
    private fun setupKeyboardNavigation() {
        mainLayout?.getChildAt(0).setupKeyboardAccessibility(
            onDpadUp = { v -> exitMenuItem?.requestFocus(); true }
        )
    }

    /**
     * Looks up the toolbar's exit item so the row navigation can target it. Down from the item
     * goes to the first row, and Enter repeats the menu click's CSAT check.
     */
    private fun setupExitButton() {
        activity?.findViewById<Toolbar>(R.id.toolbar)?.let { toolbar ->
            exitMenuItem = getMenuItemView(toolbar, R.id.ujet_menu_item_exit)
            exitMenuItem.setupKeyboardAccessibility(
                onDpadDown = { v -> mainLayout?.getChildAt(0)?.requestFocus(); true },
                onEnter = { v ->
                    presenter.apply {
                        if (hasCsatQuestion && !csatAnswered) {
                            this.view.setValidationState(true, false)
                        } else {
                            submitSurvey()
                        }
                    }
                    announceRequiredError()
                    true 
                }
            )
        }
    }

    /**
     * Bolds the title and colors only the parenthesized suffix. For title "Rate" and optional
     * "optional", the text is "Rate (optional)", bold covers 0 to 4, and the color covers 5 to 4 +
     * 11 = 15, which is exactly "(optional)".
     */
    private fun buildTitle(title: String, optional: String): SpannableString {
        val text = SpannableString(title + " ($optional)")
        text.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(
                style.textSecondaryColor
        ), title.length + 1, title.length + " ($optional)".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    override fun onClose() {
        listener?.closeSurvey()
    }

    override fun showSuccess(message: String?) {
        // Presenter callbacks can arrive after detachment, and getString or fragment replacement
        // would then fail, so they are ignored.
        if (!isAdded) return

        // Drops row, adapter and listener references before this fragment is replaced by the
        // success screen.
        adapter?.selectedButton = null
        adapter?.clear()
        adapter = null
        freeFormViews.clear()

        submitButton = null

        mainLayout?.removeAllViews()
        mainLayout = null

        ratingBar = null

        requiredView = null

        listener = null

        // The message is passed to SurveySuccessFragment under "extra_message".
        val bundle = Bundle().apply {
            putString("extra_message", message)
        }

        FragmentHelper.replaceFragment(this, SurveySuccessFragment().apply { arguments = bundle }, "SurveySuccessFragment")
    }

    override fun showError(type: SurveyErrorType) {
        if (!isAdded) return

        val bundle = Bundle().apply {
            // The error type travels as its enum name under "survey_error_type".
            putString("survey_error_type", type.name)
        }

        FragmentHelper.replaceFragment(this, SurveyErrorFragment().apply { arguments = bundle }, "SurveyErrorFragment")
    }

    override fun setSubmitIndicatorVisible(visible: Boolean) {
        if (!isAdded) return

        submitButton?.setIndicatorVisible(visible)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        if (!isAdded) return

        submitButton?.isEnabled = enabled
    }

    /**
     * Acts only on the CSAT rating bar. Invalid paints the empty-star layer with the danger color
     * and shows the required marker, and valid restores the star color and hides the marker.
     */
    override fun setValidationState(enable: Boolean, valid: Boolean) {
        ratingBar?.apply {
            if (enable) {
                // Asks the bar's parent to bring the bar into focus so the invalid rating is
                // brought into view.
                parent.requestChildFocus(this, this)
            }
            (progressDrawable as LayerDrawable).findDrawableByLayerId(android.R.id.background).setColorFilter(
                    if (valid) style.surveyStarColor else style.colorDanger,
                    PorterDuff.Mode.SRC_IN)
            requiredView?.visibility = if (valid) View.GONE else View.VISIBLE
        }
    }

    /**
     * Shows the current length against a fixed 10,000 limit. For example, 42 characters display
     * "42/10,000".
     */
    override fun setCharCount(charCount: Int, view: TextView) {
        view.text = charCount.toString() + "/10,000"
    }

    /**
     * Adds an optional star question. Unlike addCsatView, it stores no reference to its bar, so
     * setValidationState never affects it.
     */
    override fun addRatingView(index: Int, title: String) {
        if (!isAdded) return

        val row = LayoutInflater.from(context).inflate(
            R.layout.ujet_survey_rating_view_layout, null)

        val titleView = row.findViewById<TextView>(R.id.rating_title)
        UjetViewStyler.styleSurveyTitleText(style, titleView)
        titleView.visibility = View.VISIBLE
        titleView.text = buildTitle(title, getString(R.string.ujet_common_optional))
        titleView.overrideContentDescription("$title ${getString(R.string.ujet_common_optional)}")

        val starRatingBar = row.findViewById<RatingBar>(R.id.rating_bar).apply {
            // Every change is forwarded as a non-CSAT rating, and the whole star count is spoken
            // as part of the bar's new description.
            setOnRatingBarChangeListener { _, rating, _ ->
                val star = rating.toInt()
                presenter.updateRating(false, star, index)
                contentDescription = "$title ${String.format(Locale.getDefault(), getString(R.string.ujet_survey_rating_text_for_talkback), star, numStars)}"
            }
            // Restores a previously saved answer, or 0 when there is none, so rebuilding rows
            // keeps earlier ratings.
            rating = presenter.getAnswer(index)?.toFloat() ?: 0f
            // From API 30, the default state description is cleared so the rating is spoken only
            // through the content description set next.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            {
                stateDescription = ""
            }
            // The initial description uses the restored rating, for example "Service 3 of 5
            // optional" with the localized wording.
            overrideContentDescription("$title ${String.format(Locale.getDefault(), getString(R.string.ujet_survey_rating_text_for_talkback), rating.toInt(), numStars)} ${getString(R.string.ujet_common_optional)}")
            (progressDrawable as LayerDrawable).apply {
                // Empty stars use the survey star color, while filled and partially filled stars
                // use the primary color.
                findDrawableByLayerId(android.R.id.background).setColorFilter(style.surveyStarColor, PorterDuff.Mode.SRC_IN)
                findDrawableByLayerId(android.R.id.progress).setColorFilter(style.colorPrimary, PorterDuff.Mode.SRC_IN)
                findDrawableByLayerId(android.R.id.secondaryProgress).setColorFilter(style.colorPrimary, PorterDuff.Mode.SRC_IN)
            }
        }

        // Each row fills the width, is separated by the survey top margin, and is anchored below
        // the previously added row.
        val relativeLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        relativeLayoutParams.topMargin = resources.getDimensionPixelSize(co.lorbemex.android.ui.R.dimen.ujet_survey_top_margin)
        // The first row has no row to sit below, so it gets no BELOW rule and sits at the top.
        if (lastViewId != Int.MIN_VALUE)
            relativeLayoutParams.addRule(RelativeLayout.BELOW, lastViewId)

        // A fresh id both anchors the next row and keys viewTypes, so each row's type is recorded
        // under this id.
        lastViewId = View.generateViewId()
        row.id = lastViewId
        viewTypes[lastViewId] = "star"
        mainLayout?.addView(row, relativeLayoutParams)
    }

    /**
     * Adds the required CSAT question. Its bar and required marker are kept in fields for
     * validation and announcements.
     */
    override fun addCsatView(index: Int, title: String) {
        if (!isAdded) return
        
        // Kept so required-field announcements can name this question.
        questionTitle = title

        val row = LayoutInflater.from(context).inflate(
            R.layout.ujet_csat_rating_layout, null)

        row.findViewById<TextView>(R.id.rating_title).apply {
            UjetViewStyler.styleSurveyTitleText(style, this)
            visibility = View.VISIBLE
            text = buildTitle(title, getString(R.string.ujet_survey_required_text))
            overrideContentDescription("$title ${getString(R.string.ujet_survey_required_text)}")
        }

        // Looked up before the listener below is attached, because that listener reads
        // requiredView to decide whether to speak.
        requiredView = row.findViewById(R.id.required_view)

        // Both the listener and the restored rating are set on the bar, and the bar is kept in
        // ratingBar for setValidationState.
        ratingBar = row.findViewById<RatingBar>(R.id.rating_bar).apply {
            setOnRatingBarChangeListener { _, rating, _ ->
                val star = rating.toInt()
                presenter.updateRating(true, star, index)
                // A rating of 0 is not announced, but it is still passed to the presenter above.
                if (star != 0) {
                    accessibilityManager.invokeTalkbackAnnouncementEvent("$title ${String.format(Locale.getDefault(), getString(R.string.ujet_survey_rating_text_for_talkback), star, numStars)}")
                }

                // Speaks the required text after a change if the marker is still visible, which
                // depends on how the presenter validates the new rating.
                requiredView?.let { if (it.visibility == View.VISIBLE) accessibilityManager.invokeTalkbackAnnouncementEvent(getString(R.string.ujet_survey_required_text)) }
            }
            rating = presenter.getAnswer(index)?.toFloat() ?: 0f
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            {
                stateDescription = ""
            }
            overrideContentDescription("$title ${String.format(Locale.getDefault(), getString(R.string.ujet_survey_rating_text_for_talkback), rating.toInt(), numStars)} ${getString(R.string.ujet_survey_required_text)}")
            (progressDrawable as LayerDrawable).apply {
                findDrawableByLayerId(android.R.id.background).setColorFilter(style.surveyStarColor, PorterDuff.Mode.SRC_IN)
                findDrawableByLayerId(android.R.id.progress).setColorFilter(style.colorPrimary, PorterDuff.Mode.SRC_IN)
                findDrawableByLayerId(android.R.id.secondaryProgress).setColorFilter(style.colorPrimary, PorterDuff.Mode.SRC_IN)
            }
        }

        val relativeLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        relativeLayoutParams.topMargin = resources.getDimensionPixelSize(co.lorbemex.android.ui.R.dimen.ujet_survey_top_margin)
        if (lastViewId != Int.MIN_VALUE)
            relativeLayoutParams.addRule(RelativeLayout.BELOW, lastViewId)

        lastViewId = View.generateViewId()
        row.id = lastViewId
        viewTypes[lastViewId] = "csat"
        mainLayout?.addView(row, relativeLayoutParams)
    }

    /**
     * Adds an optional free-text question. The EditText is registered in freeFormViews under the
     * question index.
     */
    override fun addFreeFormView(index: Int, title: String) {
        if (!isAdded) return

        val freeFormView = LayoutInflater.from(context).inflate(
            R.layout.ujet_survey_free_form_layout, null)

        // Keyed by question index. A second free-form call with the same index replaces the
        // earlier entry.
        freeFormViews[index] = freeFormView.findViewById(R.id.free_form_text)

        freeFormView.findViewById<TextView>(R.id.free_form_text_count)?.apply {
            setTextColor(style.textTertiaryColor)
        }

        freeFormView.findViewById<EditText>(R.id.free_form_text)?.apply {
            val strokeWidth = resources.getDimensionPixelSize(co.lorbemex.android.ui.R.dimen.ujet_survey_outline_stroke)
            val radius = style.buttonRadius

            // Restores any saved answer. Because the watcher is attached afterwards, this setText
            // does not send the answer back to the presenter.
            setText(presenter.getAnswer(index) ?: "")
            // Two rounded rectangles with the same outline but different fills, combined into a
            // state list by DesignUtil.
            background = DesignUtil.getStateListDrawable(
                    DesignUtil.createRoundedRectangleDrawable(style.primaryBackgroundColor, style.surveyOutlineColor, strokeWidth, radius),
                    DesignUtil.createRoundedRectangleDrawable(style.surveyFreeFormBackgroundColor, style.surveyOutlineColor, strokeWidth, radius))
            setTextColor(style.textSecondaryColor)
            hint = "$title (${getString(R.string.ujet_common_optional)})"
            setHintTextColor(style.textTertiaryColor)
            // Updates the counter, speaks the length-limit message and stores the answer on every
            // edit.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // The pre-edit length is saved so onTextChanged can tell whether the text was
                    // already at 10000 characters.
                    textLength = s.length
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Routed through the presenter's view reference, which is this fragment.
                    presenter.view.setCharCount(s.toString().length, freeFormView.findViewById(R.id.free_form_text_count))
                    // Speaks only when the text was 10000 characters before the edit and is still
                    // 10000 after it. An edit that changes the length, such as 9999 to 10000,
                    // stays silent.
                    if (textLength == 10000 && s.length == 10000)
                        accessibilityManager.invokeTalkbackAnnouncementEvent(getString(R.string.ujet_survey_free_form_maximum_length_reached))

                }

                override fun afterTextChanged(s: Editable) {
                    // Every edit, including one that empties the field, replaces the stored
                    // answer.
                    presenter.putAnswer(index, s.toString())
                    // An empty field is described by its title and the optional marker, while a
                    // filled field is described by its own text.
                    if(s.isEmpty())
                    {
                        freeFormView.findViewById<View>(R.id.free_form_text).overrideContentDescription("$title ${getString(R.string.ujet_common_optional)}")

                    }
                    else
                    {
                        freeFormView.findViewById<View>(R.id.free_form_text).overrideContentDescription("$s")
                    }
                }
            })
        }

        val relativeLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        relativeLayoutParams.topMargin = resources.getDimensionPixelSize(co.lorbemex.android.ui.R.dimen.ujet_survey_top_margin)
        if (lastViewId != Int.MIN_VALUE)
            relativeLayoutParams.addRule(RelativeLayout.BELOW, lastViewId)

        lastViewId = View.generateViewId()
        freeFormView.id = lastViewId
        viewTypes[lastViewId] = "free-form"
        mainLayout?.addView(freeFormView, relativeLayoutParams)
    }

    /**
     * Adds an optional single-choice question as one outlined button per choice, with at most one
     * button highlighted at a time.
     */
    override fun addEnumerationView(index: Int, title: String, choices: List<ValidAnswer>) {
        val fragmentActivity = activity
        // The activity is needed to construct the buttons and to resolve the white color, so the
        // row is skipped without it.
        if (fragmentActivity == null || !isAdded) return

        val enumerationView = LayoutInflater.from(context).inflate(
            R.layout.ujet_survey_enumerated_text_layout, null)

        enumerationView.findViewById<TextView>(R.id.enumerated_text_title)?.apply {
            UjetViewStyler.styleSurveyTitleText(style, this)
            visibility = View.VISIBLE
            text = buildTitle(title, getString(R.string.ujet_common_optional))
            overrideContentDescription("$title ${getString(R.string.ujet_common_optional)}")
        }

        // Shared by every button closure in this row only, so selecting a choice clears the
        // previous highlight in the same question.
        var selectedButton: MaterialButton? = null

        enumerationView.findViewById<FlowLayout>(R.id.enumerated_text_flowLayout)?.apply {
            // Clears any buttons so the FlowLayout's children are exactly the buttons added below,
            // one per choice in choices order.
            removeAllViews()

            choices.forEach { choice ->
                val button = MaterialButton(fragmentActivity, null, R.style.UjetButton_QuickReplyButton).apply {
                    text = choice.value
                    visibility = View.VISIBLE
                    setTextColor(style.colorPrimary)
                    backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                    strokeColor = ColorStateList.valueOf(style.surveyOutlineColor)
                    strokeWidth = getResources().getDimensionPixelSize(co.lorbemex.android.ui.R.dimen.ujet_survey_outline_stroke)
                    cornerRadius = 18
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    minHeight = 48
                    gravity = Gravity.CENTER
                    setPadding(50, 50, 50, 50)
                    // Clicking resets the old selection's colors, description and accessibility
                    // action, then highlights this button.
                    setOnClickListener {
                        selectedButton?.let {
                            it.setBackgroundColor(Color.TRANSPARENT)
                            it.setTextColor(style.colorPrimary)
                            it.contentDescription = null
                            it.updateAccessibilityAction(false)
                        }
                        setBackgroundColor(style.colorPrimary)
                        setTextColor(ContextCompat.getColor(fragmentActivity, co.lorbemex.android.ui.R.color.ujet_white))
                        selectedButton = this
                        this.contentDescription = getString(R.string.ujet_numerical_enumerated_select_text_talkback).format(this.text)
                        this.updateAccessibilityAction(true)
                        // A choice with a null key still highlights, but no answer is stored for
                        // it.
                        choice.key?.let {key -> presenter.putAnswer(index, key)}
                    }
                    layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                }

                val flowParams = FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                flowParams.rightMargin = 30

                addView(button, flowParams)
            }
        }

        // Restores the saved selection. Child i matches choices[i] because one button was added
        // per choice in the same order.
        choices.forEachIndexed { i, choice ->
            if (choice.key == presenter.getAnswer(index))
                selectedButton = (enumerationView.findViewById<FlowLayout>(R.id.enumerated_text_flowLayout)!!
                    .getChildAt(i) as MaterialButton).apply {
                        setBackgroundColor(style.colorPrimary)
                        setTextColor(ContextCompat.getColor(fragmentActivity, co.lorbemex.android.ui.R.color.ujet_white))
                        this.contentDescription = getString(R.string.ujet_numerical_enumerated_select_text_talkback).format(this.text)
                        this.updateAccessibilityAction(true)
                    }
        }

        val relativeLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        relativeLayoutParams.topMargin = resources.getDimensionPixelSize(co.lorbemex.android.ui.R.dimen.ujet_survey_top_margin)
        if (lastViewId != Int.MIN_VALUE)
            relativeLayoutParams.addRule(RelativeLayout.BELOW, lastViewId)

        lastViewId = View.generateViewId()
        enumerationView.id = lastViewId
        viewTypes[lastViewId] = "enumeration"
        mainLayout?.addView(enumerationView, relativeLayoutParams)
    }

    /**
     * Adds an optional numeric scale as a grid of buttons backed by CustomArrayAdapter. The grid
     * height is fixed from one measured item.
     */
    override fun addNumericScaleView(index: Int, title: String, choices: List<ValidAnswer>) {
        val fragmentActivity = activity
        if (fragmentActivity == null || !isAdded) return

        val numericScaleView = LayoutInflater.from(context).inflate(
            R.layout.ujet_survey_numeric_scale_layout, null)

        numericScaleView.findViewById<TextView>(R.id.numeric_scale_title)?.apply {
            UjetViewStyler.styleSurveyTitleText(style, this)
            visibility = View.VISIBLE
            text = buildTitle(title, getString(R.string.ujet_common_optional))
            overrideContentDescription("$title ${getString(R.string.ujet_common_optional)}")
        }

        // Choices without a value are dropped here and from the adapter list alike, keeping
        // positions aligned. For choices 1, null and 3, the list is "1" and "3", and position 1
        // maps to shownChoices[1], the choice with value 3.
        val shownChoices = choices.filter { it.value != null }
        // The click callback receives the adapter position, which is translated through
        // shownChoices into the stored key.
        adapter = CustomArrayAdapter(
                fragmentActivity,
                mutableListOf<String>().apply {
                    choices.forEach { choice -> choice.value?.let { add(it) } }
                }) { selected ->
            shownChoices[selected].key?.let { key ->
                presenter.putAnswer(index, key)
            }
        }

        numericScaleView.findViewById<GridView>(R.id.numeric_scale_grid_view)?.apply {
            // Qualified because inside this apply block, adapter refers to the GridView's own
            // property.
            val rowAdapter = this@SurveyFragment.adapter
            adapter = rowAdapter

            val layoutParams = this.layoutParams
            // A null adapter gives a zero-height grid. Otherwise the height is one measured item
            // times a row count derived from five items per row.
            layoutParams.height = when (adapter) {
                null -> 0
                else -> {
                    val itemHeight = adapter.getView(0, null, this).apply {
                        measure(0, 0)
                    }.measuredHeight
                    when {
                        // Rows are count / 5 + 1. For example, 7 items give 2 rows and 11 give 3,
                        // while 10 also gives 3. Five or fewer items use one row height.
                        adapter.count > 5 -> itemHeight * ((adapter.count / 5) + 1.toFloat()).toInt() //5 items per row to the adapter+1 to account for the rest of the items
                        else -> itemHeight
                    }
                }
            }

            // On tablets, the column count adapts to the width using 80dp columns.
            if (Degrees.isTablet(this.context)) {
                numColumns = GridView.AUTO_FIT
                columnWidth = DesignUtil.dpToPx(this.context, 80).toInt()
            }

            // Grid cells do not exist until the grid is laid out, so restoring the saved selection
            // waits for the next global layout.
            shownChoices.forEachIndexed { i, choice ->
                if (choice.key == presenter.getAnswer(index)) {
                    val initialSelectedViewTreeObserver = viewTreeObserver
                    // A global layout listener fires on the first layout pass after this point,
                    // when the grid cells have been created.
                    initialSelectedViewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            getChildAt(i).apply {
                                findViewById<MaterialButton>(R.id.numeric_scale_answer)?.apply {
                                    setBackgroundColor(style.colorPrimary)
                                    setTextColor(ContextCompat.getColor(this.context, co.lorbemex.android.ui.R.color.ujet_white))
                                    contentDescription = context.getString(R.string.ujet_numerical_enumerated_select_text_talkback).format(text)
                                    updateAccessibilityAction(true)
                                    rowAdapter?.selectedButton = this
                                }
                            }
                            // Removes itself so the highlight is applied once and not on every
                            // later layout pass.
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
                }
            }
            // The grid container itself is skipped by accessibility services, leaving the
            // individual buttons to be reached.
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        val relativeLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        relativeLayoutParams.topMargin = resources.getDimensionPixelSize(co.lorbemex.android.ui.R.dimen.ujet_survey_top_margin)
        if (lastViewId != Int.MIN_VALUE)
            relativeLayoutParams.addRule(RelativeLayout.BELOW, lastViewId)

        lastViewId = View.generateViewId()
        numericScaleView.id = lastViewId
        viewTypes[lastViewId] = "scale"
        mainLayout?.addView(numericScaleView, relativeLayoutParams)
    }

    /**
     * Posted so it runs after the pending rows are attached. exitMenuItem is set first, and
     * scheduleFocusFirst posts once more, so item handlers are installed after this pass.
     */
    override fun scheduleAccessibilitySetup() {
        view?.post {
            setupExitButton()
            setupKeyboardNavigation()
            scheduleFocusFirst()
        }
    }

    /**
     * Renders each value as a button in the numeric scale grid, keeps the selected button
     * highlighted, and reports clicks by adapter position.
     */
    private class CustomArrayAdapter 
        /**
         * The layout resource is 0 because getView inflates its own item layout.
         */
        constructor(
                activity: FragmentActivity,
                list: MutableList<String>,
                private val onClick: (Int) -> Unit): ArrayAdapter<String>(activity, 0, list) {

        // The styling instance used for every item's colors.
        private var style = UjetStyle.getInstance(context, EntryPointFactory
            .provideEntryPoint(co.lorbemex.android.modulemanager.entrypoints.configuration.Configuration::class.java))
        // The currently highlighted button. It is also set by the fragment when a saved answer is
        // restored, so the next click clears that highlight.
        var selectedButton: MaterialButton? = null

        @SuppressLint("SetTextI18n")
        override fun getView(position: Int, convertView: View?, p2: ViewGroup): View {
            var view = convertView

            // Inflated against the grid without attaching, because the grid adds the returned view
            // itself.
            if (view == null) {
                view = LayoutInflater.from(context)
                    .inflate(
                            R.layout.ujet_survey_numeric_scale_list_item,
                            p2,
                            false)
            }

            view!!.findViewById<MaterialButton>(R.id.numeric_scale_answer)?.apply {
                text = getItem(position).toString()
                setTextColor(style.colorPrimary)
                strokeColor = ColorStateList.valueOf(style.surveyOutlineColor)
                strokeWidth = resources.getDimensionPixelSize(co.lorbemex.android.ui.R.dimen.ujet_survey_outline_stroke)
                visibility = View.VISIBLE
                // The listener captures this bind's position, so the callback receives the item's
                // current index.
                setOnClickListener { onItemClick(this, position) }
            }

            return view
        }

        // Only one button stays highlighted at a time. The previous button's colors, description
        // and action are reset before the new one is highlighted.
        private fun onItemClick(selected: MaterialButton, position: Int) {
            selectedButton?.let {
                it.setBackgroundColor(Color.TRANSPARENT)
                it.setTextColor(style.colorPrimary)
                it.contentDescription = null
                it.updateAccessibilityAction( false)
            }

            selected.setBackgroundColor(style.colorPrimary)
            selected.setTextColor(ContextCompat.getColor(selected.context, co.lorbemex.android.ui.R.color.ujet_white))
            selectedButton = selected
            selected.contentDescription = selected.context.getString(R.string.ujet_numerical_enumerated_select_text_talkback).format(selected.text)
            selected.updateAccessibilityAction( true)

            // Called after the highlight, so the fragment stores the answer for
            // shownChoices[position].
            onClick(position)
        }
    }

    companion object {
        private const val unsetId : Int = 0
    }

}
