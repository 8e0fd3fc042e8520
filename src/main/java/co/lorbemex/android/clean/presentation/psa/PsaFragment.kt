/*
 * Runs the pre-session smart actions screen. It reads channel and menu settings from fragment
 * arguments, or from saved preferences when none are passed, and then builds a ChannelRouter and a
 * PsaPresenter. The presenter drives the screen through the PsaContract.View callbacks:
 * showActions builds one row per enabled action, setSmartActionSelected marks rows done and
 * setContinueEnabled controls the next button. The next button cancels unfinished actions when
 * skipping is required and then starts the engagement. The exit paths ask for confirmation only
 * after some action has been processed, then clear the saved config and any pending uploads before
 * finishing or popping back.
 */
package co.lorbemex.android.clean.presentation.psa

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import co.lorbemex.android.R
import co.lorbemex.android.app.channel.ChannelRouter
import co.lorbemex.android.app.common.BaseFragment
import co.lorbemex.android.app.confirmation.ConfirmationDialogFragment
import co.lorbemex.android.app.loadingstate.ChannelType
import co.lorbemex.android.clean.domain.audiblemessage.usecase.GetAudibleMessages
import co.lorbemex.android.clean.domain.company.usecase.GetCompany
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.clean.domain.menu.usecase.GetMenuPath
import co.lorbemex.android.clean.domain.menu.usecase.GetMenus
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenu
import co.lorbemex.android.common.util.PsaUtil
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.commons.util.ResizeTextAccessibilityUtil
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.extensions.registerNavigationBarMenu
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.libs.materialcamera.util.Degrees
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.factory.SmartActionsFactory
import co.lorbemex.android.smartaction.helper.SmartActionHelper
import co.lorbemex.android.smartaction.manager.SmartActionManager
import co.lorbemex.android.smartaction.presession.PhotoPreSessionSmartAction
import co.lorbemex.android.smartaction.presession.TextPreSessionSmartAction
import co.lorbemex.android.smartaction.presession.VerificationPreSessionSmartAction
import co.lorbemex.android.smartaction.presession.VideoPreSessionSmartAction
import co.lorbemex.android.smartaction.routers.SmartActionRouter
import co.lorbemex.android.smartaction.ui.verification.BiometricsVerification
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.DesignUtil

import java.util.Locale

class PsaFragment : BaseFragment(), PsaContract.View {

  /**
   * Assigned in both branches of onCreate. A missing name falls back to ChannelNone.
   */
  private lateinit var channelType: ChannelType

  /**
   * Int.MIN_VALUE is the default when neither the arguments nor the preferences hold a menu id.
   */
  private var menuId: Int = Int.MIN_VALUE

  private var voiceMailReason: String? = null

  private var deflectionType: String? = null

  private var email: String? = null

    /**
     * When false, the next button starts disabled and each row's content description gets the
     * "required" text appended.
     */
    private var skipEnabled: Boolean = false

  /**
   * Snapshot of the enabled action types, handed to the presenter in onCreate and persisted by
   * name.
   */
  private var smartActions: ArrayList<SmartActionType> = arrayListOf()

  private lateinit var presenter: PsaPresenter

  /**
   * Row last tapped. onResume gives focus back to it while AccessibilityUtil.isPsaActionClicked is
   * set.
   */
  private var lastClickedActionView: View? = null

  /**
   * Internal so LargeDisplayLayoutListener can read the measured height. This and the other view
   * references are cleared in onDestroy.
   */
  internal var titleView: TextView? = null

  internal var descriptionView: TextView? = null

  internal var nextButton: FancyButton? = null

  /**
   * Filled in by showActions. The keyboard focus helpers use its first child as the first action
   * row.
   */
  private var smartActionsContainer: LinearLayout? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Returns before any setup when no activity is attached.
    val context = activity?.applicationContext ?: return

    val args = arguments
    if (args != null) {
      val type = args.getString(KEY_POC_CHANNEL_TYPE)
      // ChannelType.valueOf throws IllegalArgumentException for a stored name that matches no
      // constant.
      channelType = if (type == null) ChannelType.ChannelNone
      else ChannelType.valueOf(type)
      menuId = args.getInt(KEY_POC_MENU_ID, Int.MIN_VALUE)
      voiceMailReason = args.getString(KEY_POC_VOICE_MAIL_REASON)
      deflectionType = args.getString(KEY_POC_DEFLECTION_TYPE)
      // The email title is only persisted here and is not kept in a field; a missing value is
      // saved as "".
      val emailTitle = args.getString(KEY_POC_EMAIL_TITLE) ?: ""
      email = args.getString(KEY_POC_EMAIL)
            // The skip flag and the action list come from SmartActionManager's shared state, not
            // from the arguments.
            skipEnabled = SmartActionManager.dialogShowing
      smartActions = SmartActionManager.enabledActions

      // Persist the PSA config so it can be restored from preferences later.
      PsaUtil.savePsaConfig(context, channelType.name, menuId, voiceMailReason,
              deflectionType, email, emailTitle, skipEnabled, smartActions.map { it.name }.toSet())
    } else {
      // No arguments, so restore the config from preferences.
      val channelTypeStr = PsaUtil.getPsaPreferences(context)
        .getString("channel_selected", ChannelType.ChannelNone.name)
      channelType = ChannelType.valueOf(channelTypeStr ?: ChannelType.ChannelNone.name)
      // getInt and getString return the given defaults when a key is absent, so values restore
      // only if savePsaConfig wrote them under these exact keys.
      menuId = context.getSharedPreferences(PREF_PSA_CONFIG, Context.MODE_PRIVATE)
        .getInt("menu_id", Int.MIN_VALUE)
      voiceMailReason = context.getSharedPreferences(PREF_PSA_CONFIG, Context.MODE_PRIVATE)
        .getString("voice_mail_reason", null)
      deflectionType = context.getSharedPreferences(PREF_PSA_CONFIG, Context.MODE_PRIVATE)
        .getString("deflection_type", null)
      email = context.getSharedPreferences(PREF_PSA_CONFIG, Context.MODE_PRIVATE)
        .getString("email", null)
      skipEnabled = context.getSharedPreferences(PREF_PSA_CONFIG, Context.MODE_PRIVATE)
        .getBoolean("skip_enabled", false)
      smartActions = PsaUtil.getEnabledSmartActions(context)
    }

    // Collects the dependencies ChannelRouter needs. The fragment itself is passed as the router's
    // first argument.
    val mainActivity = activity
    val config = Configuration.getInstance()
    val ujetContext = ujetContext
    val localRepository = LocalRepository.getInstance(context, Configuration.getInstance())
    val uploadRepository = Injection.provideUploadRepository(context)
    val getCompanyUseCase = GetCompany(Injection.provideCompanyRepository(context))
    val apiManager = apiManager
    val useCaseHandler = Injection.provideUseCaseHandler()
    val getMenusUseCase = GetMenus(Injection.provideMenuRepository(context), Injection.provideLanguageChooser(context))
    val getMenuPath = GetMenuPath(Injection.provideMenuRepository(context), Injection.provideLanguageChooser(context))
    val getSelectedMenuUseCase = GetSelectedMenu(Injection.provideMenuRepository(context), Injection.provideLanguageChooser(context))
    val chooseLanguageUseCase = ChooseLanguage(Injection.provideLanguageChooser(context))
    val deflectedEventManager = Injection.provideDeflectedEventManager(context)

    val channelRouter = ChannelRouter(this, mainActivity, config, ujetContext, localRepository, uploadRepository,
        getCompanyUseCase, apiManager, useCaseHandler, getMenusUseCase, getMenuPath,
        getSelectedMenuUseCase, chooseLanguageUseCase, deflectedEventManager)
    // Uses the activity as context when it is attached, otherwise the application context.
    val verification = BiometricsVerification((activity as Context?) ?: context, this)
    val presenterUseCaseHandler = Injection.provideUseCaseHandler()
    val getAudibleMessages = GetAudibleMessages(Injection.provideAudibleMessageRepository(context),
        Injection.provideLanguageChooser(context))

    // The presenter receives the same actions and skip flag that were just read or restored.
    presenter = PsaPresenter(this, verification, presenterUseCaseHandler, getAudibleMessages, LocalRepository.getInstance(context, Configuration.getInstance()),
            Injection.provideUploadRepository(context), smartActions, skipEnabled, channelRouter)
    // Registers the presenter as the global result callback and as the router's delegate.
    // onDestroy clears the global one so the manager does not keep this presenter.
    SmartActionManager.smartActionResultCallback = presenter
    presenter.channelRouter.delegate = presenter

    // Reset on each creation; exitPsa sets it to true just before popping the back stack.
    AccessibilityUtil.isBackButtonClicked = false
  }

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.ujet_fragment_psa, container, false)
    UjetViewStyler.styleFragmentBackground(ujetStyle, view)

    val nextButton = view.findViewById<FancyButton>(R.id.next_button)
    // Sets the button margins from dimension resources, replacing whatever the layout XML
    // declared.
    val layoutParams = nextButton.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.bottomMargin = resources.getDimensionPixelSize(co.lorbemex.android.ui.R.dimen.ujet_psa_next_button_bottom_margin)
    layoutParams.marginEnd = resources.getDimensionPixelSize(co.lorbemex.android.ui.R.dimen.ujet_psa_next_button_end_margin)
    layoutParams.marginStart = resources.getDimensionPixelSize(co.lorbemex.android.ui.R.dimen.ujet_psa_next_button_start_margin)
    nextButton.layoutParams = layoutParams
    UjetViewStyler.stylePrimaryButton(ujetStyle, nextButton)
    nextButton.setOnClickListener { onNextButtonClicked() }
    this.nextButton = nextButton
    // setContinueEnabled enables the button later; when skipping is allowed it starts enabled.
    if (skipEnabled.not()) {
        nextButton.isEnabled = false
    }
    val title = view.findViewById<TextView>(R.id.title_view)
    UjetViewStyler.overrideTypeface(ujetStyle, title)
    UjetViewStyler.stylePrimaryText(ujetStyle, title)
    titleView = title

    val description = view.findViewById<TextView>(R.id.description)
    UjetViewStyler.overrideTypeface(ujetStyle, description)
    UjetViewStyler.styleSecondaryText(ujetStyle, description)
    descriptionView = description

    // With large accessibility text, the scroll view gets its own top and bottom margins.
    if (ResizeTextAccessibilityUtil.isLargeTextAccessibilityEnabled(view.context)) {
      val scrollView = view.findViewById<ScrollView>(R.id.action_list_view)
      val scrollLayoutParams = scrollView.layoutParams as ViewGroup.MarginLayoutParams
      scrollLayoutParams.bottomMargin = resources.getDimensionPixelSize(co.lorbemex.android.ui.R.dimen.ujet_psa_scroll_view_bottom_margin)
      scrollLayoutParams.topMargin = resources.getDimensionPixelSize(co.lorbemex.android.ui.R.dimen.ujet_psa_scroll_view_top_margin)
      scrollView.layoutParams = scrollLayoutParams
    }

    // In landscape the container grows past the screen height by 40 dp plus 64 dp per action
    // beyond the second. Four actions add 40 + 128 = 168 dp, and one action adds 40 dp because
    // minus is clamped at zero. It also gets 50 dp of extra horizontal padding on each side.
    if (Degrees.isLandscape(Degrees.getDisplayRotation(context))) {
      val mainContainer = view.findViewById<RelativeLayout>(R.id.main_container)
      val containerLayoutParams = mainContainer.layoutParams as ViewGroup.LayoutParams

      val minus = if (smartActions.size - 2 >= 0) smartActions.size - 2 else 0
      val plusVal = DesignUtil.dpToPx(mainContainer.context, 40 + 64 * minus).toInt()

      containerLayoutParams.height = mainContainer.resources.displayMetrics.heightPixels + plusVal
      mainContainer.layoutParams = containerLayoutParams

      // Horizontal padding is based on the root view's padding
      mainContainer.setPadding(
          view.paddingLeft + DesignUtil.dpToPx(mainContainer.context, 50).toInt(),
          mainContainer.paddingTop,
          view.paddingRight + DesignUtil.dpToPx(mainContainer.context, 50).toInt(),
          mainContainer.paddingBottom)
    }

    // Any menu selection announces its title. The exit item and home both go through
    // handleExitMenuItem.
    registerNavigationBarMenu(R.menu.ujet_menu_exit, this::onMenuItemSelected, this::handleExitMenuItem)
    return view
  }

  override fun onDestroy() {
    SmartActionManager.smartActionResultCallback = null
    // Passing null removes every pending callback and message from the router's handler.
    presenter.channelRouter.handler.removeCallbacksAndMessages(null)
    lastClickedActionView = null
    AccessibilityUtil.isPsaActionClicked = false
    titleView = null
    descriptionView = null
    nextButton = null
    smartActionsContainer = null
    super.onDestroy()
  }

  override fun onPause() {
    super.onPause()
    val channelRouter = presenter.channelRouter
    // Forwards the pause to the router's lifecycle observer only when the router holds an
    // activity.
    channelRouter.activity?.let { channelRouter.lifecycleObserver.onActivityPaused(it) }
  }

  override fun onResume() {
    super.onResume()

    setActionBarTitle(getString(R.string.ujet_common_support).uppercase(Locale.getDefault()))
    presenter.channelRouter.onResume()
    // Returns focus and an accessibility focus event to the row that launched the action.
    if (AccessibilityUtil.isPsaActionClicked) {
      lastClickedActionView?.requestFocus()
      lastClickedActionView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
    postAccessibilityFocusSetup()
  }

  fun postAccessibilityFocusSetup() {
    // Defers the keyboard wiring to the view's message queue; does nothing when there is no view.
    view?.post { setupKeyboardAccessibility() }
  }

  /**
   * Clears and rebuilds the action rows in list order. It adds a divider before every row except
   * the first, so n rows get n - 1 dividers. At the end it registers a new
   * LargeDisplayLayoutListener to size the container.
   */
  override fun showActions(list: List<SmartActionType>) {
    val context = context ?: return
    val view = view ?: return

    // Returns without changes when the view or the container is missing.
    val container = view.findViewById<LinearLayout>(R.id.smart_actions_container) ?: return
    smartActionsContainer = container
    container.removeAllViews()

    list.forEachIndexed { index, type ->

      if (index > 0) {
        LayoutInflater.from(context).inflate(R.layout.ujet_psa_list_divider, smartActionsContainer, true)
      }

      val actionItemView = LayoutInflater.from(context).inflate(R.layout.ujet_psa_list_item, null)
      val actionIcon = actionItemView.findViewById<ImageView>(R.id.smart_action_icon)
      val actionTitle = actionItemView.findViewById<TextView>(R.id.smart_action_name)
      actionTitle.setTextColor(DesignUtil.getColorStateList(ujetStyle.colorPrimary, DesignUtil.getColor(context, co.lorbemex.android.ui.R.color.ujet_white)))

      // Each type maps to a fixed row id, icon and fallback title; setSmartActionSelected looks
      // rows up by the same ids. Any other type throws.
      val (id, icon, title) = when (type) {
        SmartActionType.PHOTO -> Triple(R.id.ujet_psa_photo_layout, R.drawable.ujet_psa_photo_request_icon, "Send Photo(s)")
        SmartActionType.VERIFY -> Triple(R.id.ujet_psa_verification_layout, R.drawable.ujet_psa_verification_request_icon, "Verification")
        SmartActionType.SCREENSHOT -> Triple(R.id.ujet_psa_screenshot_layout, R.drawable.ujet_psa_screenshot_request_icon, "Send Screenshot")
        SmartActionType.TEXT -> Triple(R.id.ujet_psa_text_layout, R.drawable.ujet_psa_text_request_icon, "Send Text Input")
        SmartActionType.VIDEO -> Triple(R.id.ujet_psa_video_layout, R.drawable.ujet_psa_video_request_icon, "Send Video(s)")
        else -> throw IllegalArgumentException("Invalid smart action type: $type")
      }

      val drawable = this.context?.let { ContextCompat.getDrawable(it, icon) }
      val drawableConstant = drawable?.constantState

      // Two copies are made from the icon's constant state so the second can carry the channel
      // colour filter without changing the first. Both go into a state-list drawable, and no icon
      // is set when the drawable or its constant state is missing.
      val stateDrawable = if (drawable != null && drawableConstant != null) {
        val d1 = drawableConstant.newDrawable()
        val d2 = drawableConstant.newDrawable().also {
          it.colorFilter = PorterDuffColorFilter(ujetStyle.channelIconColor, PorterDuff.Mode.SRC_ATOP)
        }
        DesignUtil.getStateListDrawable(d1, d2)
      } else null

      actionIcon.setImageDrawable(stateDrawable)
      DrawableCompat.setTint(actionIcon.drawable, ujetStyle.imageTintColor)

      // Uses the presenter's key when it returns one, otherwise the hard-coded title above.
      val actionKey = PsaPresenter.getActionKey(type) ?: title
      actionTitle.text = actionKey

      UjetViewStyler.overrideTypeface(ujetStyle, actionTitle)
      AccessibilityUtil.addButtonRole(actionTitle)

      actionItemView.id = id
      actionItemView.setOnClickListener { v -> onSmartActionClicked(type, v) }
        if (skipEnabled.not()) {
            val actionContentDescription = "${actionTitle.text}. ${getString(R.string.ujet_survey_required_text)}"
            actionTitle.contentDescription = actionContentDescription
        }
      // Hide the icon when the font and display size are very large
      actionIcon.visibility =
          if (ResizeTextAccessibilityUtil.getFontAndDisplaySize(context) >= LARGE_FONT_AND_DISPLAY_SIZE) View.GONE
          else View.VISIBLE
      if (ResizeTextAccessibilityUtil.isLargeTextAccessibilityEnabled(context)) {
        var params = actionTitle.layoutParams as ViewGroup.MarginLayoutParams
        params.marginEnd = resources.getDimensionPixelSize(co.lorbemex.android.ui.R.dimen.ujet_psa_scroll_view_container_end_margin)
        params.marginStart = resources.getDimensionPixelSize(co.lorbemex.android.ui.R.dimen.ujet_psa_scroll_view_container_start_margin)
        actionTitle.layoutParams = params
      }

      smartActionsContainer?.addView(actionItemView)
    }

    val mainContainer = this.view?.findViewById<RelativeLayout>(R.id.main_container)
    // The listener removes itself after the first layout, so it runs once for each call to
    // showActions.
    mainContainer?.let { it.viewTreeObserver.addOnGlobalLayoutListener(LargeDisplayLayoutListener(it, this)) }
  }

  /**
   * Finds the row by its id, shows or hides its completed marker and updates its content
   * description. It then tells the presenter, even when no row was found.
   */
  override fun setSmartActionSelected(type: SmartActionType, completed: Boolean) {
    val container = view?.findViewById<View>(R.id.smart_actions_container)
    val actionId = when (type) {
      SmartActionType.PHOTO -> R.id.ujet_psa_photo_layout
      SmartActionType.SCREENSHOT -> R.id.ujet_psa_screenshot_layout
      SmartActionType.TEXT -> R.id.ujet_psa_text_layout
      SmartActionType.VIDEO -> R.id.ujet_psa_video_layout
      SmartActionType.VERIFY -> R.id.ujet_psa_verification_layout
      else -> throw IllegalArgumentException("Invalid smart action type: $type")
    }

    val actionItemView = container?.findViewById<View>(actionId)
    actionItemView?.apply {
      val completeView = actionItemView.findViewById<View>(R.id.smart_action_completed)
      // INVISIBLE keeps the marker's space, so the row does not shift when it is toggled.
      completeView?.visibility = if (completed) View.VISIBLE else View.INVISIBLE
    }
    val actionTitle = actionItemView?.findViewById<TextView>(R.id.smart_action_name)

    if (completed) {
      // Appends the done string straight after the title, with no separator.
      actionTitle?.contentDescription = actionTitle?.text?.toString()
          ?.let { "$it${getString(R.string.ujet_common_done)}" }
      actionItemView?.isFocusable = true
    } else {
        // An incomplete row gets the "required" suffix only when skipping is not enabled;
        // otherwise it shows the plain title.
        if (skipEnabled.not()) {
            val actionContentDescription = "${actionTitle?.text}. ${getString(R.string.ujet_survey_required_text)}"
            actionTitle?.contentDescription = actionContentDescription
        } else {
            actionTitle?.contentDescription = actionTitle?.text?.toString()
        }
    }

    val shouldFocus = completed
    actionItemView?.let { AccessibilityUtil.updateAccessibilityAction(it, shouldFocus, null) }

    presenter.updateSelectedAction(type, completed)
  }

  override fun setContinueEnabled(enabled: Boolean) {
    // Looks the button up by id on each call rather than using the nextButton field.
    view?.findViewById<FancyButton>(R.id.next_button)?.let {
      it.isEnabled = enabled
    }
  }

  private fun onNextButtonClicked() {
    // Clean "PSA is on-going" status saved in local database
    presenter.localRepository.setOngoingPsa(false)

    // Cancel smart actions that were not completed
      if (presenter.skipRequirement) {
          // Each pre-session action is fetched by class from the factory map, and only those not
          // completed are cancelled by name.
          val actionsMap = SmartActionsFactory.actionsByClass
          if ((actionsMap[VerificationPreSessionSmartAction::class.java] as VerificationPreSessionSmartAction).isCompleted().not()) {
              SmartActionHelper.cancelSmartAction("verification")
          }
          if ((actionsMap[PhotoPreSessionSmartAction::class.java] as PhotoPreSessionSmartAction).isCompleted().not()) {
              SmartActionHelper.cancelSmartAction("photo")
          }
          if ((actionsMap[VideoPreSessionSmartAction::class.java] as VideoPreSessionSmartAction).isCompleted().not()) {
              SmartActionHelper.cancelSmartAction("video")
          }
          if ((actionsMap[TextPreSessionSmartAction::class.java] as TextPreSessionSmartAction).isCompleted().not()) {
              SmartActionHelper.cancelSmartAction("text")
          }
      }
    // Starts the engagement only after the ongoing flag is cleared and unfinished actions are
    // cancelled.
    presenter.channelRouter.startEngagement()
  }

  override fun launchVerification(verificationInteractor: BiometricsVerification,
                                  smartActionType: SmartActionType, isChat: Boolean) {
    // Ignored when the fragment is not added, because parentFragmentManager needs an attached
    // fragment.
    if (!isAdded) return

    val fragmentManager = parentFragmentManager
    SmartActionRouter.showSmartAction(verificationInteractor, fragmentManager, smartActionType, isChat)
  }

  fun onSmartActionClicked(smartActionType: SmartActionType, v: View) {
    // Remembered so onResume can return focus to this row.
    lastClickedActionView = v
    val presenter = presenter
    val channelType = channelType

    // A completed verification is not started again
    if (smartActionType == SmartActionType.VERIFY &&
        SmartActionManager.filterActionsByIds(listOf(SmartActionType.VERIFY)).first().isCompleted())
      return

    val isChat = channelType == ChannelType.ChannelChat
    presenter.view.launchVerification(presenter.verification, smartActionType, isChat)
  }

  private fun setupKeyboardAccessibility() {
    // Skipped when the activity has no toolbar. DPAD-up from the exit item goes to the first row
    // and Tab asks to exit and finish. Tab or DPAD-down from the first row goes to the up button.
    // From the up button, DPAD-down goes to the first row and Tab asks to exit without finishing.
    activity?.findViewById<Toolbar>(R.id.toolbar)?.let { toolbar ->
      val exitMenuItem = BaseFragment.getMenuItemView(toolbar, R.id.ujet_menu_item_exit)
      AccessibilityUtil.setupKeyboardAccessibility(exitMenuItem,
          onDpadUp = { requestFocusOnFirstAction() },
          onTab = { onConfirmExitClicked() })
      val firstActionChild = smartActionsContainer?.getChildAt(0)

      AccessibilityUtil.setupKeyboardAccessibility(firstActionChild,
          onTabOrDpadDown = { requestFocusOnContent() })

      AccessibilityUtil.setupKeyboardAccessibility(upButton,
          onDpadDown = { focusFirstActionItem() },
          onTab = { onExitClickedNoFinish() })
    }
  }

  /**
   * Focuses the first row when there is one, and returns true in every case.
   */
  private fun requestFocusOnFirstAction(): Boolean {
    val firstActionChild = smartActionsContainer?.getChildAt(0)
    firstActionChild?.requestFocus()
    return true
  }

  private fun focusFirstActionItem(): Boolean {
    val firstActionChild = smartActionsContainer?.getChildAt(0)
    firstActionChild?.requestFocus()
    return true
  }

  private fun onConfirmExitClicked(): Boolean {
    confirmExit(true)
    return true
  }

  private fun onExitClickedNoFinish(): Boolean {
    confirmExit(false)
    return true
  }

  private fun requestFocusOnContent(): Boolean {
    upButton?.requestFocus()
    return true
  }

  private fun onMenuItemSelected(item: MenuItem) {
    announceTitleLater(item.title.toString())
  }

  private fun handleExitMenuItem(id: Int): Boolean {
    // The exit item finishes the activity, while home only pops the back stack. Other ids return
    // false so they are left to other handlers.
    return if (id == R.id.ujet_menu_item_exit || id == android.R.id.home) {
      confirmExit(id == R.id.ujet_menu_item_exit)
      true
    } else {
      false
    }
  }

  fun confirmExit(shouldFinishActivity: Boolean) {
    // Asks for confirmation only after at least one action has been processed. Request code 1
    // means finish and 2 means pop, and onDialogResult decodes them.
    if (SmartActionManager.processedIds.size > 0) {
      val requestCode = if (shouldFinishActivity) 1 else 2
      val title = getString(R.string.ujet_psa_end_dialog_title)
      val message = getString(R.string.ujet_psa_end_dialog_message)
      val confirm = getString(R.string.ujet_common_yes)
      val cancel = getString(R.string.ujet_common_no)
      ConfirmationDialogFragment.newInstance(CONFIRMATION_DIALOG_REQUEST_KEY, requestCode, title, message, confirm, cancel)
        .show(parentFragmentManager, CONFIRMATION_DIALOG_FRAGMENT_TAG)
    } else {
      exitPsa(shouldFinishActivity)
    }
  }

  private fun exitPsa(shouldFinishActivity: Boolean) {
    // Requires an attached, added fragment; otherwise nothing is cleared.
    val context = activity ?: return
    if (!isAdded) {
      return
    }

    val appContext = context.applicationContext
    // First, clean all saved PSA configurations
    PsaUtil.clearPsaConfig(appContext)
    // Clean "PSA is on-going" status saved in local database
    presenter.localRepository.setOngoingPsa(false)

    // Discard captured files which are selected or pending
    presenter.uploadRepository.removeByStatus(MediaFile.Status.Selected)
    // Both selected and pending captured files are discarded before the manager drops its pending
    // uploads.
    presenter.uploadRepository.removeByStatus(MediaFile.Status.Pending)
    SmartActionManager.clearPendingUploads()

    if (shouldFinishActivity) {
      context.finish()
    } else {
      // The flag is set before popping so that the next screen can tell this was a back
      // navigation.
      AccessibilityUtil.isBackButtonClicked = true

      parentFragmentManager.popBackStack()
    }
  }

  override fun onDialogResult(requestKey: String, bundle: Bundle) {
    when (requestKey) {
      CONFIRMATION_DIALOG_REQUEST_KEY -> {
        val requestCode = bundle.getInt("request_code")
        val resultCode = bundle.getInt("result_code")
        // Acts only on this screen's request codes with RESULT_OK and the first (yes) button. Code
        // 1 finishes the activity and code 2 pops the back stack.
        if ((requestCode == 1 || requestCode == 2) && resultCode == Activity.RESULT_OK) {
          val yesClicked = bundle.getBoolean("extras_first_button_clicked", false)
          if (yesClicked) {
            exitPsa(requestCode == 1)
          }
        }
      }
    }
  }

  override fun setTitleAndSubtitle(title: String?, description: String?) {
    // A null title or description falls back to the hard-coded English text.
    view?.findViewById<TextView>(R.id.title_view)?.text = title ?: "Presession Smart Actions"
    view?.findViewById<TextView>(R.id.description)?.text = description ?: "Verify and send us necessary documents in advance while waiting."
  }

  companion object {
    /**
     * Starting term of the padding sum in LargeDisplayLayoutListener.
     */
    const val initialZero = 0

    private const val KEY_POC_CHANNEL_TYPE = "psa_channel_type"
    private const val KEY_POC_MENU_ID = "psa_menu_id"
    private const val KEY_POC_VOICE_MAIL_REASON = "psa_voice_mail_reason"
    private const val KEY_POC_DEFLECTION_TYPE = "psa_deflection_type"
    private const val KEY_POC_EMAIL_TITLE = "psa_email_title"
    private const val KEY_POC_EMAIL = "psa_email"
    /**
     * Preference file that onCreate reads directly when it restores settings without arguments.
     */
    private const val PREF_PSA_CONFIG = "co.lorbemex.android.preferences.psa.config"
    private const val CONFIRMATION_DIALOG_REQUEST_KEY = "PSA Fragment"
    private const val CONFIRMATION_DIALOG_FRAGMENT_TAG = "Confirmation Dialog Fragment"
    private const val LARGE_FONT_AND_DISPLAY_SIZE = 2.75f

    /**
     * Constructs a new [PsaFragment].
     *
     * @param channelType the channel type
     *
     * @return A new fragment instance.
     */
    fun newInstance(channelType: ChannelType, menuId: Int): PsaFragment {
      // Only the channel type and menu id are set, so onCreate reads null for the other keys and
      // "" for the email title.
      val fragment = PsaFragment()
      val args = Bundle()
      args.putString(KEY_POC_CHANNEL_TYPE, channelType.name)
      args.putInt(KEY_POC_MENU_ID, menuId)
      args.putString(KEY_POC_VOICE_MAIL_REASON, null)
      fragment.arguments = args
      return fragment
    }
  }
}
