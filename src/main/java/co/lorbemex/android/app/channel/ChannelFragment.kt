/*
 * Shows a support menu's contact channels as a vertical list of tappable rows and acts as the view
 * side of a presenter and router pair. onCreate builds a ChannelRouter and a ChannelPresenter from
 * Injection-provided repositories and use cases, then links them with setDelegate. The presenter
 * then calls back through ChannelContract.View methods such as showAttachments,
 * showChannelMessage, setToolbarTitle and showError. showAttachments rebuilds the rows through
 * addChannelView, and its one-shot layout listener sets the title and bottom padding and reveals
 * the title, description and rows, which onCreateView leaves invisible. Row taps go back to the
 * presenter or the router, and after onResume a posted setupAccessibility links keyboard focus
 * between the toolbar exit item and the first row.
 */
package co.lorbemex.android.app.channel

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope

import co.lorbemex.android.R
import co.lorbemex.android.activity.UjetActivity
import co.lorbemex.android.app.FragmentHelper
import co.lorbemex.android.app.chat.MarkdownUtil
import co.lorbemex.android.app.common.BaseFragment
import co.lorbemex.android.app.error.AlertDialogFragment
import co.lorbemex.android.app.loadingstate.ChannelType
import co.lorbemex.android.app.loadingstate.LoadingStateFragment
import co.lorbemex.android.clean.domain.audiblemessage.usecase.GetAudibleMessages
import co.lorbemex.android.clean.domain.company.usecase.GetCompany
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.clean.domain.menu.usecase.GetMenuPath
import co.lorbemex.android.clean.domain.menu.usecase.GetMenus
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenu
import co.lorbemex.android.clean.domain.menu.usecase.SaveSelectedMenu
import co.lorbemex.android.clean.entity.common.Quadruple
import co.lorbemex.android.clean.entity.menu.channel.Channel
import co.lorbemex.android.clean.entity.menu.channel.ChatChannel
import co.lorbemex.android.clean.entity.menu.channel.EmailChannel
import co.lorbemex.android.clean.entity.menu.channel.ExternalDeflectionLinks
import co.lorbemex.android.clean.entity.menu.channel.InstantCallChannel
import co.lorbemex.android.clean.entity.menu.channel.PstnCallChannel
import co.lorbemex.android.clean.entity.menu.channel.ScheduledCallChannel
import co.lorbemex.android.clean.entity.menu.channel.VoicemailChannel
import co.lorbemex.android.common.util.LocaleUtil
import co.lorbemex.android.common.util.TimeUtil
import co.lorbemex.android.commons.domain.ExternalDeflectionLink
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.commons.util.ResizeTextAccessibilityUtil
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.extensions.registerNavigationBarMenu
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.libs.materialcamera.util.Degrees
import co.lorbemex.android.ui.R as UiR
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.DesignUtil

import cx.ujet.android.markdown.widgets.MarkdownTextView

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch


/**
 * The fragment keeps its views in nullable fields between onCreateView and onDestroyView. Most
 * methods that touch them use safe calls, or return early when the fragment is not added or has no
 * context or view.
 */
class ChannelFragment : BaseFragment(), ChannelContract.View, LoadingStateInteractor {

    /**
     * Header text. It starts invisible and vertically centered, and the layout listener in
     * showAttachments moves and reveals it.
     */
    private var titleView: TextView? = null
    private var descriptionView: MarkdownTextView? = null
    /**
     * Holds the channel rows. Its first child is the focus target used by the keyboard wiring in
     * setupAccessibility.
     */
    private var channelsContainer: LinearLayout? = null
    /**
     * The toolbar exit item view found in setupAccessibility; null until that runs.
     */
    private var firstFocusView: View? = null
    /**
     * Title top padding from the last layout pass in showAttachments. While it is above zero,
     * later passes skip the resize unless the menu is after hours.
     */
    private var topPadding: Int = ZERO
    /**
     * Assigned only in onCreate, and only when the host activity's application context is
     * available. Lifecycle methods such as onResume, onPause and onDestroy read it without a
     * check.
     */
    private lateinit var presenter: ChannelPresenter

    /**
     * For right-to-left locales, reverses the segments of a " / "-separated trail, so "Support /
     * Billing / Refunds" becomes "Refunds / Billing / Support". Left-to-right locales, a null
     * context, or text with no separator return the text unchanged, and null stays null.
     */
    override fun getLocalizedString(text: String?): String? {
        context?.let { context ->
            // Reverse breadcrumb trail for RTL languages
            if (TextUtils.getLayoutDirectionFromLocale(
                    LocaleUtil.getLocale(context)
                ) == View.LAYOUT_DIRECTION_RTL
            ) {
                return text?.split(" / ")?.reversed()?.joinToString(" / ")
            }
        }
        return text
    }

    /**
     * Builds a row background from a normal and a focused drawable that share the same stroke
     * width and corner radius. Only the normal drawable changes when disabled: both its fill and
     * its stroke take disabledChannelViewColor. The focused drawable always uses colorPrimary with
     * channelBorderColor.
     */
    private fun getChannelStateList(isDisabled: Boolean): StateListDrawable {
        val stroke = resources.getDimensionPixelSize(UiR.dimen.ujet_channel_button_stroke)
        val radius = ujetStyle.buttonRadius

        // Get the assigned colors for normal and disabled state respectively
        var normalFillColor = ujetStyle.pickerBackgroundColor
        var normalStrokeColor = ujetStyle.channelBorderColor
        if (isDisabled) {
            normalFillColor = ujetStyle.disabledChannelViewColor
            normalStrokeColor = ujetStyle.disabledChannelViewColor
        }

        val drawableNormal =
            DesignUtil.createRoundedRectangleDrawable(
                normalFillColor,
                normalStrokeColor,
                stroke,
                radius
            )
        val drawableFocused =
            DesignUtil.createRoundedRectangleDrawable(
                ujetStyle.colorPrimary,
                ujetStyle.channelBorderColor,
                stroke,
                radius
            )

        return DesignUtil.getStateListDrawable(drawableNormal, drawableFocused)
    }

    /**
     * Adds or removes the CENTER_VERTICAL rule on the title's RelativeLayout params, then assigns
     * the params back so the view picks up the changed rule.
     */
    private fun setTitleVerticallyCentered(centered: Boolean) {
        val layoutParams = titleView?.layoutParams as? RelativeLayout.LayoutParams
        if (centered) {
            layoutParams?.addRule(RelativeLayout.CENTER_VERTICAL)
        } else {
            layoutParams?.removeRule(RelativeLayout.CENTER_VERTICAL)
        }
        titleView?.layoutParams = layoutParams
    }

    /**
     * Inflates the list layout and styles the title and description. The title, description and
     * row container all start INVISIBLE, and the title starts centered, until the layout listener
     * in showAttachments places and reveals them.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(
                R.layout.ujet_fragment_channels, container, false
            )
        view.run {
            UjetViewStyler.styleFragmentBackground(ujetStyle, this)
            titleView = findViewById<TextView>(R.id.title_view)
            titleView?.apply {
                UjetViewStyler.overrideTypeface(ujetStyle, this)
                UjetViewStyler.stylePrimaryText(ujetStyle, this)
                text = getString(R.string.ujet_channel_title)
                setTitleVerticallyCentered(true)
                visibility = View.INVISIBLE
            }
            channelsContainer = findViewById<LinearLayout>(R.id.channels_container).also {
                it.visibility = View.INVISIBLE
            }
            this@ChannelFragment.descriptionView = findViewById<MarkdownTextView>(
                R.id.description
            )?.apply {
                gravity = Gravity.CENTER_HORIZONTAL
                UjetViewStyler.overrideTypeface(ujetStyle, this)
                UjetViewStyler.styleSecondaryText(ujetStyle, this)
                setText(R.string.ujet_channel_description)
                visibility = View.INVISIBLE
            }
        }

        // The exit item finishes the host activity and reports the item as handled; any other item
        // id returns false. The first callback passes the selected item's title to
        // announceTitleLater.
        this.registerNavigationBarMenu(
            R.menu.ujet_menu_exit,
            { selectedItem -> announceTitleLater(selectedItem.title.toString()) },
            { menuItem ->
                if (menuItem == R.id.ujet_menu_item_exit) {
                    finish()
                    return@registerNavigationBarMenu true
                }
                return@registerNavigationBarMenu false
            }
        )

        // In landscape the scroll view gets 50 dp of padding on the left and right, converted to
        // pixels, and none at the top or bottom.
        if (Degrees.isLandscape(Degrees.getDisplayRotation(context))) {
            view.findViewById<ScrollView>(R.id.channel_list_view).let {
                val paddingLeft = DesignUtil.dpToPx(it.context, 50).toInt()
                val paddingRight = DesignUtil.dpToPx(it.context, 50).toInt()
                it.setPadding(paddingLeft, 0, paddingRight, 0)
            }
        }

        return view
    }

    /**
     * Creates the router and the presenter from the application context. fetch_menu_details
     * defaults to false when the argument or the whole arguments bundle is missing. The router and
     * the presenter each receive their own GetCompany, GetMenus, GetMenuPath and GetSelectedMenu
     * instances, built from the same Injection providers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.applicationContext?.let { context ->
            val fetchMenuDetails = arguments?.getBoolean("fetch_menu_details", false)
                ?: false
            val router = ChannelRouter(
                this, activity, Configuration.getInstance(),
                ujetContext,
                LocalRepository.getInstance(context, Configuration.getInstance()),
                Injection.provideUploadRepository(context),
                GetCompany(Injection.provideCompanyRepository(context)),
                apiManager,
                Injection.provideUseCaseHandler(),
                GetMenus(
                    Injection.provideMenuRepository(context),
                    Injection.provideLanguageChooser(context)
                ), GetMenuPath(
                    Injection.provideMenuRepository(context),
                    Injection.provideLanguageChooser(context)
                ),
                GetSelectedMenu(
                    Injection.provideMenuRepository(context),
                    Injection.provideLanguageChooser(context)
                ),
                ChooseLanguage(Injection.provideLanguageChooser(context)),
                Injection.provideDeflectedEventManager(context)
            )
            presenter = ChannelPresenter(
                Configuration.getInstance(), ujetContext,
                LocalRepository.getInstance(context, Configuration.getInstance()), apiManager, this,
                Injection.provideUseCaseHandler(),
                GetCompany(Injection.provideCompanyRepository(context)),
                GetMenus(
                    Injection.provideMenuRepository(context),
                    Injection.provideLanguageChooser(context)
                ), GetMenuPath(
                    Injection.provideMenuRepository(context),
                    Injection.provideLanguageChooser(context)
                ),
                GetSelectedMenu(
                    Injection.provideMenuRepository(context),
                    Injection.provideLanguageChooser(context)
                ),
                GetAudibleMessages(
                    Injection.provideAudibleMessageRepository(context),
                    Injection.provideLanguageChooser(context)
                ),
                SaveSelectedMenu(Injection.provideMenuRepository(context)), this,
                fetchMenuDetails, router
            )
            // Points the presenter's router back at the presenter, so the router reports to it as
            // its delegate.
            presenter.router.setDelegate(presenter)
        }
    }

    /**
     * Shows the ujet_menu_updated_alert string as a long toast. It is skipped when the fragment
     * has no activity or is not added.
     */
    override fun showProgress() {
        if (activity == null || !isAdded) {
            return
        }
        Toast.makeText(activity, R.string.ujet_menu_updated_alert, Toast.LENGTH_LONG).show()
    }

    /**
     * Restarts the host screen. The activity's own intent is read before the activity finishes,
     * and is then started again from this fragment.
     */
    override fun hideLoading() {
        if (activity == null || !isAdded) {
            return
        }
        val intent = activity!!.intent
        activity!!.finish()
        startActivity(intent)
    }

    /**
     * Hides the soft keyboard for this fragment's window. With no context or no view, nothing
     * happens.
     */
    override fun hideKeyboard() {
        val imm = context?.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager
        view?.let { imm?.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    /**
     * Finishes the host activity. It does nothing when the fragment is detached, so presenter
     * calls that arrive after detach have no effect.
     */
    override fun finish() {
        if (activity == null || !isAdded) {
            return
        }
        activity!!.finish()
    }

    /**
     * Each resume resets the action bar title to the upper-cased support string, lets the router
     * run handleClose, and schedules the keyboard wiring.
     */
    override fun onResume() {
        super.onResume()
        this.setActionBarTitle(getString(R.string.ujet_common_support).uppercase(Locale.getDefault()))
        presenter.router.handleClose()

        scheduleToolbarSetup()
    }

    /**
     * Unregisters the router's network receiver from its host activity. Nothing happens when the
     * router has no host activity.
     */
    override fun onPause() {
        super.onPause()
        presenter.router.run {
            hostActivity?.let {
                networkReceiver.unregister(
                    it
                )
            }
        }
    }

    /**
     * Removes every pending message and callback on the router's handler before the fragment is
     * destroyed, so none of them runs afterwards.
     */
    override fun onDestroy() {
        presenter.router.handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Clears the view references once the view hierarchy is torn down. Methods called later see
     * null and skip their view work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        titleView = null
        descriptionView = null
        channelsContainer = null
    }

    /**
     * Inflates one row and appends it to the channel container. ids carries the row's view id,
     * icon resource, name and description, in that order. The row is skipped when the id or icon
     * is null, or when the fragment has no context, is not added, or has no view or container.
     * showAttachments passes either a channel or an external link, never both, and the one given
     * decides the tap action and the icon style.
     */
    private fun addChannelView(
        ids: Quadruple<Int?, Int?, String?, String?>,
        shouldGray: Boolean,
        hasEnoughBandwidth: Boolean,
        channel: Channel?,
        externalDeflectionLink: ExternalDeflectionLink?
    ) {
        val ctx = context ?: return
        if (!isAdded) {
            return
        }
        val view = view ?: return
        val container = view.findViewById<LinearLayout?>(R.id.channels_container) ?: return
        val channelView =
            LayoutInflater.from(ctx).inflate(R.layout.ujet_channel_list_item, null)
        val channelIconView = channelView.findViewById<ImageView>(R.id.channel_icon)
        val channelTextView = channelView.findViewById<TextView>(R.id.channel_name)
        val channelDescriptionView = channelView.findViewById<TextView>(R.id.channel_description)
        val id = ids.first ?: return
        val iconRes = ids.second ?: return
        val nameText = ids.third
        val descriptionText = ids.fourth
        channelView.id = id
        // A tap on a channel row goes to the presenter's onChannelSelected. A tap on a link row
        // opens the link through the router.
        channelView.setOnClickListener {
            when {
                channel != null -> {
                    presenter.onChannelSelected(channel)
                }

                // For a link, the selected menu is selected again first. Direct deflection is then
                // allowed only if the presenter permits it and the menu offers exactly one
                // available channel, which must be an ExternalDeflectionLinks holding exactly one
                // link. With two links, or a link entry plus a chat channel, isDirectDeflection is
                // false.
                externalDeflectionLink != null -> {
                    presenter.selectMenu(presenter.selectedMenu)
                    val recordingOption = presenter.selectedMenu?.recordingOption
                    val isRecordAskUser =
                        !recordingOption.isNullOrEmpty() && "record_ask_user" == recordingOption
                    val router = presenter.router
                    val channels = presenter.selectedMenu?.channels?.getAvailableChannels(presenter.company)
                    // Only one external link offered in the whole menu
                    val isSingleExternalLink = channels != null && channels.isNotEmpty() &&
                        channels.size == 1 &&
                        (channels[0] as? ExternalDeflectionLinks)?.externalLinks?.size == 1
                    val isDirectDeflection = presenter.isDirectDeflectionAllowed && isSingleExternalLink
                    router.getCachedRootMenus()
                    val url = externalDeflectionLink.url
                    // A null or empty URL opens nothing. The router's isDirectDeflection flag is
                    // set just before opening, so the router reads the value for this tap.
                    if (!url.isNullOrEmpty()) {
                        Logger.debug("start external deflection links")
                        router.isDirectDeflection = isDirectDeflection
                        router.openExternalDeflectionLink(url, externalDeflectionLink.deflectionType)
                    }
                }
            }
        }
        channelView.visibility = View.VISIBLE

        // Channel rows get a two-state icon: two drawables are made from the icon's constant
        // state, and the focused one is tinted channelIconColor with SRC_ATOP so only its opaque
        // pixels change colour. Link rows use the plain resource.
        if (channel != null) {
            val stateDrawables: StateListDrawable? = context?.run {
                val drawable = ContextCompat.getDrawable(this, iconRes)

                drawable?.constantState?.run {
                    val imageNormal = newDrawable()
                    val imageFocused = newDrawable()
                    imageFocused.colorFilter =
                        PorterDuffColorFilter(
                            ujetStyle.channelIconColor,
                            PorterDuff.Mode.SRC_ATOP
                        )

                    DesignUtil.getStateListDrawable(imageNormal, imageFocused)
                }
            }

            channelIconView.setImageDrawable(stateDrawables)
        } else {
            channelIconView.setImageResource(iconRes)
        }

        // At a combined font and display scale of 2.75 or more, the icon is removed from the
        // layout. For example, 3.0 hides it and 2.5 keeps it.
        channelIconView.visibility =
            if (
                ResizeTextAccessibilityUtil.getFontAndDisplaySize(ctx) >= 2.75f
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // A null or empty name hides the name view. A present name is marked with a button role
        // for accessibility.
        if (nameText != null && nameText.isNotEmpty()) {
            channelTextView.text = nameText
            AccessibilityUtil.addButtonRole(channelTextView)
            channelTextView.visibility = View.VISIBLE
        } else {
            channelTextView.visibility = View.GONE
        }

        if (descriptionText != null && descriptionText.isNotEmpty()) {
            channelDescriptionView.text = descriptionText
            channelDescriptionView.visibility = View.VISIBLE
        } else {
            channelDescriptionView.visibility = View.GONE
        }

        UjetViewStyler.overrideTypeface(ujetStyle, channelTextView)
        UjetViewStyler.overrideTypeface(ujetStyle, channelDescriptionView)

        // Styling depends on the second argument, which showAttachments fills with isOnline. Rows
        // are greyed out and unclickable only when that argument is true and hasEnoughBandwidth is
        // false. The chosen value becomes the description's background: it is null except in that
        // greyed case, where a normal and focused state drawable is built.
        val accessibilityDescriptorDrawable = when {
            !shouldGray ||
                hasEnoughBandwidth -> {
                when (channel) {
                    is InstantCallChannel -> {
                        // An instant call row is shown disabled, with the insufficient
                        // connectivity message as its description, whenever the presenter reports
                        // canSubstituteVoip, even inside the normal branch.
                        if (presenter.canSubstituteVoip()) {
                            channelView.background = getChannelStateList(true)
                            channelView.isClickable = false
                            channelTextView.setTextColor(ujetStyle.disabledTextColor)
                            channelDescriptionView.text = getString(
                                R.string.ujet_error_insufficient_data_connectivity
                            )
                            channelDescriptionView.setTextColor(ujetStyle.disabledTextColor)

                            null
                        } else {
                            channelView.background = getChannelStateList(false)
                            channelView.isClickable = true
                            // The name text uses a colour state list of colorPrimary and white, so
                            // its colour follows the row's state.
                            channelTextView.setTextColor(
                                DesignUtil.getColorStateList(
                                    ujetStyle.colorPrimary, DesignUtil.getColor(
                                        ctx,
                                        UiR.color.ujet_white
                                    )
                                )
                            )
                            UjetViewStyler.styleSecondaryText(
                                ujetStyle,
                                channelDescriptionView
                            )

                            null // normal case
                        }
                    }

                    else -> {
                        channelView.background = getChannelStateList(false)
                        channelView.isClickable = true
                        channelTextView.setTextColor(
                            DesignUtil.getColorStateList(
                                ujetStyle.colorPrimary, DesignUtil.getColor(
                                    ctx,
                                    UiR.color.ujet_white
                                )
                            )
                        )
                        UjetViewStyler.styleSecondaryText(
                            ujetStyle,
                            channelDescriptionView
                        )

                        null // normal case
                    }
                }
            }

            else -> {
                // Greyed row: the background uses the disabled colours. The description gets its
                // own box in textLoadingViewColor, whose focused state uses
                // textFocusBackgroundColor with pickerSeparatorColor.
                channelView.background = getChannelStateList(true)
                channelView.isClickable = false
                channelTextView.setTextColor(ujetStyle.disabledTextColor)
                channelDescriptionView.setTextColor(ujetStyle.textLoadingViewColor)
                val stroke = resources.getDimensionPixelSize(UiR.dimen.ujet_channel_button_stroke)
                val radius = ujetStyle.buttonRadius
                val drawableNormal =
                    DesignUtil.createRoundedRectangleDrawable(
                        ujetStyle.textLoadingViewColor, ujetStyle.textLoadingViewColor,
                        stroke, radius
                    )
                val drawableFocused =
                    DesignUtil.createRoundedRectangleDrawable(
                        ujetStyle.textFocusBackgroundColor,
                        ujetStyle.pickerSeparatorColor,
                        stroke,
                        radius
                    )
                DesignUtil.getStateListDrawable(drawableNormal, drawableFocused)
            }
        }

        channelDescriptionView.background = accessibilityDescriptorDrawable

        // The container's own params are cast to FrameLayout params, so the container must sit in
        // a FrameLayout or the cast throws. Their bottom margin is set, and that same object is
        // passed with every row added.
        val layoutParams = container.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(
            0, 0, 0,
            resources.getDimensionPixelSize(UiR.dimen.ujet_channel_list_view_bottom_margin)
        )
        container.addView(channelView, layoutParams)
    }

    /**
     * Keyboard callback that finishes the host activity and reports the event as handled. The view
     * argument is ignored.
     */
    private fun finishFromListener(view: View): Boolean {
        finish()
        return true
    }

    /**
     * Moves focus to the first row, if there is one, and reports the event as handled.
     */
    private fun focusFirstChild(view: View): Boolean {
        channelsContainer?.getChildAt(0)?.requestFocus()
        return true
    }

    /**
     * Returns focus to the toolbar exit item stored by setupAccessibility. Does nothing while that
     * view is null.
     */
    private fun requestFirstFocus(view: View): Boolean {
        firstFocusView?.requestFocus()
        return true
    }

    /**
     * Same action as focusFirstChild. It is registered as the callback in the last
     * setupKeyboardAccessibility call in setupAccessibility.
     */
    private fun focusFirstChannel(view: View): Boolean {
        channelsContainer?.getChildAt(0)?.requestFocus()
        return true
    }

    /**
     * Posts setupAccessibility onto the fragment view's message queue, so it runs after the
     * current main-thread work. With no view, nothing is scheduled.
     */
    fun scheduleToolbarSetup() {
        view?.post { setupAccessibility() }
    }

    /**
     * Links the toolbar exit item and the first channel row for keyboard navigation. The exit item
     * gets callbacks that move focus to the first row or finish the activity. The first row gets
     * one that returns focus to the exit item, and a further call on the exit item registers
     * focusFirstChannel. Which event triggers each callback follows from its argument position in
     * AccessibilityUtil.setupKeyboardAccessibility. Without a view with id R.id.toolbar in the
     * activity, nothing is wired.
     */
    private fun setupAccessibility() {
        activity?.run {
            findViewById<Toolbar>(R.id.toolbar)?.let {
                val exitMenuItemView = getMenuItemView(it, R.id.ujet_menu_item_exit)
                firstFocusView = exitMenuItemView
                AccessibilityUtil.setupKeyboardAccessibility(exitMenuItemView,
                    null,
                    null,
                    { view -> focusFirstChild(view) },
                    null,
                    { view -> finishFromListener(view) }
                )
                AccessibilityUtil.setupKeyboardAccessibility(channelsContainer?.getChildAt(0),
                    null,
                    null,
                    null,
                    { view -> requestFirstFocus(view) }
                )
                AccessibilityUtil.setupKeyboardAccessibility(firstFocusView,
                    { view -> focusFirstChannel(view) }
                )
            }
        }
    }

    /**
     * Writes the chat row's waiting time rather than a toolbar title. The row is found by its
     * ujet_channel_chat id inside the container, the seconds are formatted by TimeUtil into the
     * waiting-time string, and its HTML is flattened to plain text. A negative value fills the
     * placeholder with an empty string, a missing activity gives an empty description, and a
     * missing chat row leaves everything unchanged.
     */
    override fun setToolbarTitle(seconds: Int) {
        val descriptionView = view?.findViewById<View>(R.id.channels_container)?.findViewById<View>(R.id.ujet_channel_chat)?.findViewById<TextView>(R.id.channel_description)
        if (descriptionView != null) {
            descriptionView.text = if (seconds >= 0) {
                activity?.let {
                    val htmlText = getString(R.string.ujet_channel_menu_waiting_time, TimeUtil.formatDuration(it, seconds))
                    HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                } ?: ""
            } else {
                val htmlText = getString(R.string.ujet_channel_menu_waiting_time, "")
                HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            }
        }
    }

    /**
     * Finishes the screen when a result arrives for the name "ChannelFragment" with request code
     * 1000 and RESULT_OK. These are the same tag and code that showError and
     * showInsufficientDataConnectivityError pass to AlertDialogFragment. Other names, codes or
     * results are ignored, and missing extras read as 0.
     */
    override fun openChannelWithExtras(channelName: String, extras: Bundle) {
        when (channelName) {
            "ChannelFragment" -> {
                val requestCode = extras.getInt("request_code")
                val resultCode = extras.getInt("result_code")
                if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
                    if (presenter.view.isActive()) {
                        presenter.view.finish()
                    }
                }
            }
        }
    }

    /**
     * Maps the channel type to a description template and fills it with channelName. Instant and
     * PSTN calls share one template, and null or any other type uses the generic description. The
     * result is parsed as HTML and shown centered.
     */
    override fun openChannelOfType(channelName: String?, type: ChannelType?) {
        if (!isAdded) {
            return
        }

        val string = when (type) {
            ChannelType.ChannelVoiceMail -> {
                R.string.ujet_channel_description_voicemail
            }

            ChannelType.ChannelEmail -> {
                R.string.ujet_channel_description_email
            }

            ChannelType.ChannelInstantCall, ChannelType.ChannelPstnCall -> {
                R.string.ujet_channel_description_call
            }

            ChannelType.ChannelChat -> {
                R.string.ujet_channel_description_chat
            }

            ChannelType.ChannelScheduleCall -> {
                R.string.ujet_channel_description_scheduled_call
            }

            else -> {
                R.string.ujet_channel_description
            }
        }

        descriptionView?.gravity = Gravity.CENTER_HORIZONTAL
        descriptionView?.text = HtmlCompat.fromHtml(getString(string, channelName), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Returns true when there is no activity, when the fragment is not added, or when the host is
     * a UjetActivity whose voipAvailability is null or says to skip the test for this percent. Any
     * other host activity, or a false shouldSkipTest, gives false.
     */
    override fun isWithinRange(percent: Double): Boolean {
        if (activity == null) {
            return true
        }
        if (!isAdded) {
            return true
        }

        if (activity is UjetActivity) {
            val voipAvailability = (activity as UjetActivity).voipAvailability
            if (voipAvailability?.shouldSkipTest(percent) ?: true) {
                return true
            }
        }
        return false
    }

    /**
     * Pushes a LoadingStateFragment for the given type, passing the enum's name under
     * channel_type. It uses the same tag that onMenusLoaded looks up.
     */
    override fun showChannelType(channelType: ChannelType) {
        val loadingStateCtrl = LoadingStateFragment().also {
            val bundle = Bundle()
            bundle.putString("channel_type", channelType.name)
            it.arguments = bundle
        }
        FragmentHelper.pushFragment(
            this,
            loadingStateCtrl,
            "LoadingStateFragment"
        )
    }

    /**
     * Forwards the loaded menus to the LoadingStateFragment found by tag in the parent fragment
     * manager. If none is present, or it has no presenter, the result is dropped.
     */
    override fun onMenusLoaded(responseValue: GetMenus.ResponseValue) {
        val loadingStateCtrl =
            parentFragmentManager.findFragmentByTag("LoadingStateFragment") as LoadingStateFragment?
        loadingStateCtrl?.presenter?.onMenusLoaded(responseValue)
    }

    /**
     * A null title keeps the current title. The description view is always restyled as remote chat
     * text, but its content changes only when description is non-null; it is then rendered as
     * markdown with the after_hours tag.
     */
    override fun showChannelMessage(title: String?, description: String?) {
        if (activity == null || !isAdded) {
            return
        }
        if (title != null) {
            titleView?.text = title
        }
        descriptionView?.let {
            UjetViewStyler.styleRemoteChatText(ujetStyle, it)
            UjetViewStyler.styleRemoteChatLinkText(ujetStyle, it)

            if (description != null) {
                MarkdownUtil.setMarkdownText(
                    activity!!.applicationContext,
                    it, description,
                    "after_hours", false
                )
            }
        }
    }

    /**
     * Shows the menu-disabled message in an AlertDialogFragment created with "ChannelFragment" and
     * code 1000. The matching result is handled in openChannelWithExtras.
     */
    override fun showError() {
        if (!isAdded) {
            return
        }
        val errorMessage = getString(R.string.ujet_menu_disabled)
        AlertDialogFragment.newInstance(
            "ChannelFragment",
            1000, errorMessage, true
        ).show(
            parentFragmentManager, "AlertDialogFragment"
        )
    }

    /**
     * Same dialog setup as showError, but with the insufficient connectivity message.
     */
    override fun showInsufficientDataConnectivityError() {
        if (!isAdded) {
            return
        }
        val errorMessage = getString(R.string.ujet_error_insufficient_data_connectivity)
        AlertDialogFragment.newInstance(
            "ChannelFragment",
            1000, errorMessage, true
        ).show(
            parentFragmentManager, "AlertDialogFragment"
        )
    }

    /**
     * Rebuilds the row list. Existing rows are removed, disabled channels are skipped, and each
     * enabled channel becomes one row. The exception is an ExternalDeflectionLinks entry, which
     * becomes one row per link whose enabled flag is true. A layout listener then sets the padding
     * and reveals the views.
     */
    override fun showAttachments(
        channels: ArrayList<Channel>,
        isOnline: Boolean,
        hasEnoughBandwidth: Boolean,
        isAfterHours: Boolean
    ) {
        val ctx = context ?: return
        if (!isAdded) {
            return
        }
        val view = view ?: return
        val container = view
            .findViewById<LinearLayout?>(R.id.channels_container) ?: return
        container.removeAllViews()
        channels.forEach { channel ->
            if (channel.isEnabled) { // Only show enabled channels
                when (channel) {
                    is ExternalDeflectionLinks -> {
                        // All link rows share the ujet_channel_external_deflection_links id. A
                        // link whose enabled flag is null or false gets no row.
                        channel.externalLinks?.forEach {
                            if (it.enabled == true) {
                                // Resolves the link's mobileIconId to a drawable in this package.
                                // Everything from the first dot on is cut off, so
                                // "support_icon.png" becomes "support_icon". An unknown name makes
                                // getIdentifier return 0, and the row then uses the default link
                                // icon.
                                var iconId = 0
                                it.mobileIconId?.let { id ->
                                    var resName = id
                                    // Icon id might contain a file extension,
                                    // which isn't valid for resource name
                                    val dotIndex = id.indexOf('.')
                                    if (dotIndex >= 0) {
                                        resName = id.substring(0, dotIndex)
                                    }
                                    iconId = resources.getIdentifier(
                                        resName,
                                        "drawable",
                                        ctx.packageName
                                    )
                                }

                                if (iconId == 0) {
                                    iconId = R.drawable.ujet_ic_external_deflection_links
                                }
                                addChannelView(
                                    Quadruple(
                                        R.id.ujet_channel_external_deflection_links,
                                        iconId,
                                        it.displayName, it.callToAction
                                    ),
                                    isOnline,
                                    hasEnoughBandwidth,
                                    null,
                                    it
                                )
                            }
                        }
                    }

                    else -> {
                        // Each known channel type maps to its row id, icon, name and subtitle.
                        // Chat and instant call rows get the waiting-time string, which
                        // setToolbarTitle and showUnreadCount later rewrite after finding those
                        // rows by these ids.
                        val channelInfo: Quadruple<Int?, Int?, String?, String?> = when (channel) {
                            is EmailChannel -> {
                                Quadruple(
                                    R.id.ujet_channel_email,
                                    R.drawable.ujet_ic_email,
                                    getString(R.string.ujet_channel_menu_email),
                                    null
                                )
                            }

                            is ChatChannel -> {
                                Quadruple(
                                    R.id.ujet_channel_chat,
                                    R.drawable.ujet_ic_chat,
                                    getString(R.string.ujet_channel_menu_chat),
                                    getString(R.string.ujet_channel_menu_waiting_time)
                                )
                            }

                            is InstantCallChannel -> {
                                Quadruple(
                                    R.id.ujet_channel_instant_call,
                                    R.drawable.ujet_ic_call_now,
                                    getString(R.string.ujet_channel_menu_instant_call),
                                    getString(R.string.ujet_channel_menu_waiting_time)
                                )
                            }

                            is PstnCallChannel -> {
                                Quadruple(
                                    R.id.ujet_channel_phone_call,
                                    R.drawable.ujet_ic_call_now,
                                    getString(R.string.ujet_channel_menu_instant_call),
                                    null
                                )
                            }

                            is ScheduledCallChannel -> {
                                Quadruple(
                                    R.id.ujet_channel_scheduled_call,
                                    R.drawable.ujet_ic_scheduled,
                                    getString(R.string.ujet_channel_menu_scheduled_call),
                                    getString(R.string.ujet_channel_menu_scheduled_call_subtitle)
                                )
                            }

                            is VoicemailChannel -> {
                                Quadruple(
                                    R.id.ujet_channel_voicemail,
                                    R.drawable.ujet_ic_voicemail,
                                    getString(R.string.ujet_channel_menu_voicemail),
                                    null
                                )
                            }

                            else -> {
                                // Unknown types are logged and skipped. return@forEach moves on to
                                // the next channel rather than leaving the method.
                                Logger.warning("Invalid channel type: $channel")
                                return@forEach
                            }
                        }
                        addChannelView(channelInfo, isOnline, hasEnoughBandwidth, channel, null)
                    }
                }
            }
        }

        // One-shot listener: it removes itself on the first layout pass after the rows are added,
        // then stops centering the title vertically.
        container.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val vto = container.viewTreeObserver
                vto.removeOnGlobalLayoutListener(this)

                setTitleVerticallyCentered(false)
                // Once a top padding has been computed, later rebuilds keep it unless the menu is
                // after hours. The views then stay as the earlier pass left them.
                if (!isAfterHours && topPadding > 0) {
                    // Skip re-sizing if removing container views, except for After Hours
                    return
                }

                titleView?.apply {
                    setPadding(paddingLeft, ZERO, paddingRight, paddingBottom)
                }
                val titleHeight = titleView?.height ?: ZERO
                val descriptionHeight = descriptionView?.height ?: ZERO
                val containerHeight = container.height
                val titleStartMargin =
                    resources.getDimensionPixelSize(UiR.dimen.ujet_channel_text_start_margin)
                val containerTopMargin =
                    resources.getDimensionPixelSize(UiR.dimen.ujet_channel_list_view_top_margin)
                // contentHeight adds the title, description and container heights to the title
                // start margin and the container top margin. totalHeight is the fragment view's
                // height minus targetPadding at the top and bottom, or 0 when there is no view.
                val contentHeight =
                    titleHeight + descriptionHeight + containerHeight +
                        titleStartMargin + containerTopMargin
                val targetPadding =
                    resources.getDimensionPixelSize(UiR.dimen.ujet_channel_top_margin)
                val totalHeight = this@ChannelFragment.view?.height?.minus(2 * targetPadding) ?: 0
                val targetIncPadding =
                    targetPadding + resources.getDimensionPixelSize(UiR.dimen.ujet_channel_extra_scrollable_margin)
                // verticalCenterPadding is the space that would be left above the content if it
                // were centered, using integer division. Example: targetPadding 24 and extra
                // scrollable margin 16 give targetIncPadding 40, and a view 800 high gives
                // totalHeight 752. Content of 500 gives 126, which is at least 80, so the title
                // gets 150. Content of 700 gives 26, below 80, so the title gets 38. Content of
                // 720 gives 16, below 24, so the title gets 40 and the bottom gets 40 minus
                // ujet_channel_view_padding.
                var verticalCenterPadding = (totalHeight - contentHeight) / 2
                val (newTopPadding, newBottomPadding) = when {
                    // When the content nearly fills the screen, fixed paddings are used and the
                    // bottom padding is replaced. In the other two cases, the view's current
                    // bottom padding is kept.
                    verticalCenterPadding < targetPadding -> Pair(
                        targetIncPadding,
                        targetIncPadding - resources.getDimensionPixelSize(
                            UiR.dimen.ujet_channel_view_padding
                        )
                    )

                    verticalCenterPadding < targetIncPadding * 2 -> Pair(
                        verticalCenterPadding + (targetPadding / 2),
                        this@ChannelFragment.view?.paddingBottom ?: 0
                    )
                    else -> Pair(
                        verticalCenterPadding + targetPadding,
                        this@ChannelFragment.view?.paddingBottom ?: 0
                    )
                }

                titleView?.apply {
                    setPadding(paddingLeft, newTopPadding, paddingRight, paddingBottom)
                }
                this@ChannelFragment.view?.apply {
                    setPadding(paddingLeft, paddingTop, paddingRight, newBottomPadding)
                }
                // Stored so that later showAttachments passes can skip this resize.
                topPadding = newTopPadding
                // After the new paddings are set, the views are revealed following a 5 ms
                // coroutine delay on the fragment's lifecycle scope.
                lifecycleScope.launch {
                    delay(5L)
                    container.visibility = View.VISIBLE
                    titleView?.visibility = View.VISIBLE
                    descriptionView?.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Writes the instant call row's description with a waiting time formatted from count as
     * seconds, in the same way as setToolbarTitle. Nothing changes when the row is missing, or
     * when canSubstituteVoip is true; in that case addChannelView gives the row the connectivity
     * message instead.
     */
    override fun showUnreadCount(count: Int) {
        if (!presenter.canSubstituteVoip()) {
            val descriptionView =
                view?.findViewById<View>(R.id.channels_container)?.findViewById<View>(R.id.ujet_channel_instant_call)?.findViewById<TextView>(R.id.channel_description)
                    ?: return
            descriptionView.text = if (count >= 0) {
                activity?.let {
                    val htmlText = getString(R.string.ujet_channel_menu_waiting_time, TimeUtil.formatDuration(it, count))
                    HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                } ?: ""
            } else {
                val htmlText = getString(R.string.ujet_channel_menu_waiting_time, "")
                HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            }
        }
    }

    companion object {
        private const val ZERO = 0
    }
}
