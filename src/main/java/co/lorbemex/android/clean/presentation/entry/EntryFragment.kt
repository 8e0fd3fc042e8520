/*
 * Builds the home screen, showing a company logo or, failing that, the company name, plus a next
 * button and a toolbar language item, and routes user actions to other fragments through
 * FragmentHelper. onCreate creates an EntryPresenter holding this fragment as its view, and
 * onResume calls its refresh; the EntryContract.View methods implemented here update the language
 * label, company name, next button state and menu enablement. The next button and the language
 * item read presenter state directly and push the web page, menu or language screen only while the
 * presenter's view is active. Language name and menu enablement live in fields read by the menu
 * prepare callback, and setLanguage and setMenuItemEnabled invalidate the options menu after
 * changing them.
 */
package co.lorbemex.android.clean.presentation.entry

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import co.lorbemex.android.R
import co.lorbemex.android.app.FragmentHelper
import co.lorbemex.android.app.common.BaseFragment
import co.lorbemex.android.clean.domain.audiblemessage.usecase.GetAudibleMessages
import co.lorbemex.android.clean.domain.company.usecase.GetCompany
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.clean.presentation.UjetBaseActivity
import co.lorbemex.android.clean.presentation.language.LanguageFragment
import co.lorbemex.android.clean.presentation.menu.MenuFragment
import co.lorbemex.android.clean.presentation.webpage.WebPageFragment
import co.lorbemex.android.common.util.LocaleUtil
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.extensions.registerNavigationBarMenu
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.libs.materialcamera.util.Degrees
import co.lorbemex.android.modulemanager.EntryPointFactory
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.DesignUtil
import co.lorbemex.android.ui.util.StyleUtil
import java.util.ArrayList
import java.util.Objects

/**
 * EntryFragment represents the home screen and the entry point to the SDK.
 *
 * Entry screen build with the following views:
 * - Menu that holds the language option
 * - The company logo or, in case this is not set, the company name
 * - Next button to navigate to the menu
 */
class EntryFragment : BaseFragment(), EntryContract.View {
    /**
     * Stays null if onCreate returned early without an activity; every use goes through a safe
     * call, so clicks then do nothing.
     */
    private var presenter: EntryPresenter? = null
    private var companyNameView: TextView? = null
    private var nextButton: FancyButton? = null
    /**
     * Display name for the current language code, shown as the menu item title and used by
     * onResume as the toolbar search text; setLanguage leaves it unchanged when the code is not
     * listed.
     */
    private var languageName: String? = null
    /**
     * Drives both the enabled state of the language menu item and whether prepareMenuItem
     * announces its title.
     */
    private var menuItemEnabled: Boolean = false

    /**
     * Disables the button and shows its indicator; resetNextButton reverses both.
     */
    override fun showLoading() {
        nextButton?.isEnabled = false
        nextButton?.setIndicatorVisible(true)
    }

    /**
     * The options menu is invalidated so it is prepared again with the new flag.
     */
    override fun setMenuItemEnabled(enabled: Boolean) {
        menuItemEnabled = enabled
        activity?.invalidateOptionsMenu()
    }

    /**
     * Returns null when there is no activity, the fragment is not added, or the host is not a
     * UjetBaseActivity. Otherwise it first resets the activity locale to originLocale, a side
     * effect of the call, and only then builds a new ChooseLanguage.
     */
    override fun getChooseLanguage(): ChooseLanguage? {
        val activity = activity
        return when {
            activity == null -> null
            !isAdded -> null
            activity is UjetBaseActivity -> {
                LocaleUtil.setLocale(activity, activity.originLocale)
                ChooseLanguage(Injection.provideLanguageChooser(activity))
            }
            else -> null
        }
    }

    override fun openLanguageScreen() {
        FragmentHelper.pushFragment(this, LanguageFragment(), "LanguageFragment")
    }

    override fun showServerError() {
        // The toast is shown only while an activity is attached.
        @StringRes val message = R.string.ujet_error_server
        activity?.let {
            val text = it.getString(message)
            Toast.makeText(it, text, Toast.LENGTH_LONG).show()
        }
    }

    private fun bindNextButton(view: View) {
        // nextButton stays null if the layout has no next_button, leaving the click handler and
        // the keyboard wiring without a target.
        nextButton = view.findViewById<FancyButton>(R.id.next_button)?.also { button ->
            // Set main button color
            UjetViewStyler.stylePrimaryButton(ujetStyle, button)
            with(button) {
                setOnClickListener {
                    presenter?.let {
                        // Clicks are ignored unless the presenter's view is active.
                        if (it.view.isActive) {
                            val faqSettings = it.company?.faqSetting
                            val language = it.ujetContext.language
                            // Example: an FAQ setting that is present and available, with a null
                            // or empty language, opens the web page; a missing or unavailable FAQ
                            // setting, or any non-empty language, opens the menu.
                            if (faqSettings != null && faqSettings.isAvailable && (language == null || language.isEmpty())) {
                                it.view.openWebPage()
                            } else {
                                it.view.openMenu()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun setLanguage(languageCode: String) {
        // The two arrays are parallel: the name at index i belongs to the code at index i. The
        // loop does not stop at a match, so the last matching entry wins.
        val nameMap = resources.getStringArray(R.array.ujet_language_codes)
        val valueMap = resources.getStringArray(R.array.ujet_language_names)

        val size = nameMap.size
        for (i in 0 until size) {
            val key = nameMap[i]
            if (key == languageCode) {
                languageName = valueMap[i]
            }
        }

        // Update Action Bar
        activity?.invalidateOptionsMenu()

        // updateLocale is reachable only on a UjetBaseActivity; any other host counts as no
        // update. When the locale changed, detaching and reattaching recreates this fragment's
        // view so its strings load again, and commitAllowingStateLoss lets the commit go through
        // even after state has been saved.
        val localeUpdated = (activity as? UjetBaseActivity)?.updateLocale(languageCode) ?: false
        if (localeUpdated) {
            // Locale was updated, so refresh this fragment's UI
            fragmentManager?.beginTransaction()?.detach(this)?.attach(this)?.commitAllowingStateLoss()
        }
    }

    override fun finish() {
        // Finishes the host activity only while this fragment is added.
        if (!isAdded) return

        activity?.run {
            finish()
        }
    }

    override fun openMenu() {
        // Menu id 0 goes both into the arguments and into the tag passed to pushFragment via
        // getFragmentTag(0), so change the two together.
        val menuFragment = MenuFragment()
        val extras = Bundle().apply {
            putInt("menu_id", 0)
        }
        menuFragment.arguments = extras
        FragmentHelper.pushFragment(this, menuFragment, MenuFragment.getFragmentTag(0))
    }

    override fun resetNextButton() {
        nextButton?.isEnabled = true
        nextButton?.setIndicatorVisible(false)
        // Undoes showLoading and sets the text back to the common next label.
        nextButton?.text = getString(R.string.ujet_common_next)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = this.activity
        if (activity == null) {
            finish()
            return
        }

        // Keeps this instance, and with it the presenter, across configuration changes instead of
        // recreating it.
        retainInstance = true

        // requireNonNull throws if LocalRepository yields no instance, so the presenter never
        // receives a null repository.
        presenter = EntryPresenter(
            ujetContext,
            Objects.requireNonNull(LocalRepository.getInstance(activity, Configuration.getInstance())),
            this,
            Injection.provideUseCaseHandler(),
            GetCompany(Injection.provideCompanyRepository(activity)),
            ChooseLanguage(Injection.provideLanguageChooser(activity)),
            GetAudibleMessages(Injection.provideAudibleMessageRepository(activity), Injection.provideLanguageChooser(activity)),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.ujet_fragment_entry, container, false)

        val entryLayout = view.findViewById<LinearLayout>(R.id.entry_layout)
        entryLayout.setBackgroundColor(ujetStyle.primaryBackgroundColor)

        val companyNameContainer = view.findViewById<FrameLayout>(R.id.company_name_background)
        companyNameView = companyNameContainer.findViewById(R.id.company_name)

        val companyLogo = view.findViewById<ImageView>(R.id.company_logo)
        // INVISIBLE rather than GONE keeps the hidden view's space in the layout, and
        // companyNameView stays bound, so setCompanyName still writes into a hidden view when a
        // logo is shown.
        if (ujetStyle.companyLogo != null) {
            // Company logo is set
            // Disable text but keep its reference. If something is set the text will be updated.
            companyNameContainer.visibility = View.INVISIBLE
            // Showing & Setting logo
            companyLogo.visibility = View.VISIBLE
            companyLogo.setImageDrawable(ujetStyle.companyLogo)
        } else {
            // Company logo is not set, we'll use text only.
            companyNameContainer.run {
                visibility = View.VISIBLE
                setBackgroundColor(ujetStyle.colorPrimary)
            }
            companyNameView?.let {
                UjetViewStyler.overrideTypeface(ujetStyle, it)
            }

            // Disable image but keep reference for repositioning
            companyLogo.visibility = View.INVISIBLE
        }

        // Set default title
        setDefaultTitle()

        // Style the customer support text
        val customerSupportTextView: TextView = view.findViewById(R.id.customer_support)
        UjetViewStyler.overrideTypeface(ujetStyle, customerSupportTextView)
        UjetViewStyler.stylePrimaryText(ujetStyle, customerSupportTextView)

        val runsOnUjetTextView: TextView = view.findViewById(R.id.runs_on_ujet)
        UjetViewStyler.overrideTypeface(ujetStyle, runsOnUjetTextView)
        runsOnUjetTextView.setTextColor(ujetStyle.colorPrimary)

        bindNextButton(view)
        // In landscape the name container is set to 130 dp high with no top margin; dpToPx
        // converts that for the current screen density.
        if (Degrees.isLandscape(Degrees.getDisplayRotation(context))) {
            val companyNameContainerForLandscapeMode = view.findViewById<FrameLayout>(R.id.company_name_container)
            val layoutParams = companyNameContainerForLandscapeMode.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.height = DesignUtil.dpToPx(companyNameContainerForLandscapeMode.context, 130).toInt()
            layoutParams.topMargin = 0
            companyNameContainerForLandscapeMode.layoutParams = layoutParams
        }
        // Menu callbacks are registered again on each view creation.
        setupMenu()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        companyNameView = null
        nextButton = null
    }

    override fun onDetach() {
        super.onDetach()

        // Cleared again here as well, so this retained instance holds no old views once it is
        // detached.
        companyNameView = null
        nextButton = null
    }

    override fun onResume() {
        super.onResume()
        // refresh runs on every resume, then the title is reset and the keyboard focus wiring is
        // queued.
        presenter?.refresh()
        setDefaultTitle()
        requestInitialFocus()

        // After a back press flagged by AccessibilityUtil, accessibility focus goes to the first
        // toolbar view whose text matches languageName, the language item's title; if none
        // matches, nothing happens.
        if (AccessibilityUtil.isBackButtonClicked) {
            val activity = activity
            if (activity != null) {
                val views = ArrayList<View>()
                val filterText = languageName
                activity.findViewById<Toolbar>(R.id.toolbar)
                    .findViewsWithText(views, filterText, View.FIND_VIEWS_WITH_TEXT)
                if (views.isNotEmpty()) {
                    val view = views[0]
                    val accessibilityManager =
                        activity.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                    AccessibilityUtil.setupInitialFocus(accessibilityManager, view)
                }
            }
        }
    }

    override fun openWebPage() {
        FragmentHelper.pushFragment(
            this,
            WebPageFragment(),
            WebPageFragment.formatTitle()
        )
    }

    private fun requestInitialFocus() {
        // Posted so the toolbar lookup in setupKeyboardAccessibility runs after the current resume
        // pass rather than during it.
        view?.post(object : Runnable {
            override fun run() {
                setupKeyboardAccessibility(this@EntryFragment)
            }
        })
    }

    override fun setCompanyName(companyName: String) {
        val companyNameView = companyNameView
        companyNameView?.text = companyName
    }

    private fun setupMenu() {
        // The first callback prepares the menu item; the second receives the selected item's id
        // and returns whether it was handled.
        registerNavigationBarMenu(
            R.menu.ujet_menu_entry,
            { item -> prepareMenuItem(this@EntryFragment, item) },
            { item ->
                onMenuItemSelected(this@EntryFragment, item)
            }
        )
    }

    companion object {
        /**
         * Sets the title from languageName and the enabled flag. Then, if the configured style has
         * a typeface and the title is non-empty, it replaces the title with a SpannableString
         * carrying that typeface across its full length. The style is fetched again through
         * UjetStyle.getInstance rather than taken from the fragment's ujetStyle.
         */
        private fun prepareMenuItem(fragment: EntryFragment, menuItem: MenuItem) {

            menuItem.title = fragment.languageName
            menuItem.isEnabled = fragment.menuItemEnabled

            fragment.context?.run {
                val customStyle = UjetStyle.getInstance(
                    this,
                    EntryPointFactory.provideEntryPoint(co.lorbemex.android.modulemanager.entrypoints.configuration.Configuration::class.java)
                )
                val customFont = customStyle.typeFace

                customFont?.let { font ->
                    val menuItemMenuTitle = menuItem.title
                    if (!menuItemMenuTitle.isNullOrEmpty()) {
                        SpannableString(menuItem.title).apply {
                            setSpan(StyleUtil.CustomTypefaceSpan(font), 0, length, 0)
                            menuItem.title = this
                        }
                    }
                }
            }

            // The title is passed to announceTitleLater only when the item is enabled.
            if (fragment.menuItemEnabled) {
                fragment.announceTitleLater(menuItem.title.toString())
            }
        }

        private fun onMenuItemSelected(fragment: EntryFragment, id: Int): Boolean {
            // Only the language item is consumed; returning false lets other handlers process any
            // other id.
            return if (id == R.id.ujet_menu_item_entry_language) {
                fragment.presenter?.let {
                    if (it.view.isActive) {
                        it.view.openLanguageScreen()
                    }
                }
                true
            } else {
                false
            }
        }

        /**
         * Always returns true; it serves as the Tab handler for the language menu view, opening
         * the language screen when the presenter's view is active.
         */
        private fun onLanguageLongClick(fragment: EntryFragment, v: View): Boolean {
            fragment.presenter?.let {
                if (it.view.isActive) {
                    it.view.openLanguageScreen()
                }
            }
            return true
        }

        /**
         * Wires keyboard moves: Dpad right on the language item focuses the next button and Tab
         * opens the language screen; Dpad up on the next button focuses upButton; Dpad down on
         * upButton focuses the next button. Nothing is wired without an activity or toolbar, and
         * the language item part is skipped if its view is not found.
         */
        private fun setupKeyboardAccessibility(fragment: EntryFragment) {
            val activity = fragment.activity ?: return
            val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
            if (toolbar != null) {
                val languageMenuView = BaseFragment.getMenuItemView(toolbar, R.id.ujet_menu_item_entry_language)
                languageMenuView?.apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    AccessibilityUtil.setupKeyboardAccessibility(
                        this,
                        onDpadRight = { onNextButtonFocus(fragment, it) },
                        onTab = { onLanguageLongClick(fragment, it) }
                    )
                }
                AccessibilityUtil.setupKeyboardAccessibility(
                    fragment.nextButton,
                    onDpadUp = { onSupportFocus(fragment, it) }
                )
                AccessibilityUtil.setupKeyboardAccessibility(
                    fragment.upButton,
                    onDpadDown = { onNextFocus(fragment, it) }
                )
            }
        }

        /**
         * Like the other focus handlers, returns true even when nextButton is null and focus does
         * not move.
         */
        private fun onNextFocus(fragment: EntryFragment, v: View): Boolean {
            val nextButton = fragment.nextButton
            nextButton?.requestFocus()
            return true
        }

        /**
         * Moves focus to upButton; wired as the Dpad-up handler of the next button.
         */
        private fun onSupportFocus(fragment: EntryFragment, v: View): Boolean {
            val upButton = fragment.upButton
            upButton?.requestFocus()
            return true
        }

        private fun onNextButtonFocus(fragment: EntryFragment, v: View): Boolean {
            val nextButton = fragment.nextButton
            nextButton?.requestFocus()
            return true
        }
    }
}
