/*
 * Shows a picker of menu entries and opens the chosen one with a Next button, acting as
 * MenuPresenter's view. onCreate reads the menu id and flags from its arguments and restores the
 * saved menus and picker position. It then builds a ChannelRouter, then a MenuPresenter that holds
 * it, and finally makes the presenter the router's delegate. The picker listener keeps
 * pickerPosition and the presenter's defaultIndex in step. The presenter calls back to show menus,
 * push a child MenuFragment or the channel screen, or finish. Lifecycle hooks unregister the
 * router's network receiver on pause, call handleClose on resume and clear its handler on destroy.
 */
package co.lorbemex.android.clean.presentation.menu

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import co.lorbemex.android.R
import co.lorbemex.android.activity.UjetActivity
import co.lorbemex.android.app.FragmentHelper
import co.lorbemex.android.app.channel.ChannelFragment
import co.lorbemex.android.app.channel.ChannelRouter
import co.lorbemex.android.app.common.BaseFragment
import co.lorbemex.android.app.error.AlertDialogFragment
import co.lorbemex.android.clean.domain.audiblemessage.usecase.GetAudibleMessages
import co.lorbemex.android.clean.domain.company.usecase.GetCompany
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.clean.domain.menu.usecase.GetMenu
import co.lorbemex.android.clean.domain.menu.usecase.GetMenuPath
import co.lorbemex.android.clean.domain.menu.usecase.GetMenus
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenu
import co.lorbemex.android.clean.domain.menu.usecase.SaveSelectedMenu
import co.lorbemex.android.clean.entity.menu.Menu
import co.lorbemex.android.clean.presentation.webpage.WebPageFragment
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.extensions.registerNavigationBarMenu
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.libs.materialcamera.util.Degrees
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.picker.Picker
import co.lorbemex.android.ui.picker.PickerSettings
import co.lorbemex.android.ui.style.UjetViewStyler
import java.util.Locale
import java.util.Objects

class MenuFragment : BaseFragment(), MenuContract.View {
    private var picker: Picker? = null

    private var nextButton: FancyButton? = null

    private var stateView: TextView? = null
    /**
     * Stays null when onCreate finds no activity; each use below checks for null first.
     */
    internal var presenter: MenuPresenter? = null

    private var faqStatus = false
    private var fetchAudibleMessages = false

    /**
     * The array last passed to displayMenus or restored from saved state; it is written to the
     * bundle under "UJET_MENU".
     */
    var menus = arrayOf<Menu?>()
    /**
     * The picker's centered index. It is saved with the state and handed to the new presenter
     * after recreation.
     */
    private var pickerPosition = 0

    /**
     * Filled by setupExitAccessibility once the posted setup runs; until then it is null.
     */
    private var exitItem: ActionMenuItemView? = null

    /**
     * Disables Next while showing its indicator, and swaps the picker for the loading text.
     */
    override fun showLoading() {
        nextButton?.setEnabled(false)
        nextButton?.setIndicatorVisible(true)
        picker?.visibility = View.INVISIBLE
        stateView?.setText(R.string.ujet_common_loading)
        stateView?.visibility = View.VISIBLE
    }

    /**
     * The indicator shows whenever the button is disabled, so enabling it clears the busy state.
     */
    override fun setNextButtonEnabled(enable: Boolean) {
        nextButton?.setEnabled(enable)
        nextButton?.setIndicatorVisible(!enable)

        // Set focus to the Next button for keyboard accessibility
        if (enable && exitItem != null && !exitItem!!.isFocused && upButton != null && !upButton!!.isFocused) {
            nextButton?.requestFocus()
        }
    }

    override fun showNoChannelAvailable() {
        // The tag lookup keeps a second copy of the dialog from opening, and isActive keeps it
        // from showing after the state has been saved.
        if (isActive() && parentFragmentManager.findFragmentByTag("AlertDialogFragment") == null) {
            // Render error popup
            val errorString = getString(R.string.ujet_menu_disabled)
            // Request key "MenuFragment" and code 1000 match the check in onResult, so dismissing
            // this dialog with OK or cancel finishes the screen.
            val f = AlertDialogFragment.newInstance(
                "MenuFragment", 1000, errorString,
                true
            )
            f.show(parentFragmentManager, "AlertDialogFragment")
        }
    }

    override fun showChannel() {
        // Go to the channel screen
        val channelFragment = ChannelFragment()
        val args = Bundle()

        args.putBoolean("fetch_menu_details", false)
        channelFragment.setArguments(args)
        FragmentHelper.pushFragment(this, channelFragment, "ChannelFragment")
    }

    override fun showConnectionError() {
        val errorString = getString(R.string.ujet_error_server)
        if (isActive() && activity != null) {
            Toast.makeText(activity, errorString, Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Show menus list on UI
     *
     * @param menus list of menu
     */
    override fun displayMenus(menus: Array<Menu?>, selectedIndex: Int) {
        // Keeps the array so onSaveInstanceState can store it.
        this.menus = menus
        val items: MutableList<MenuListItem> = ArrayList(menus.size)
        for (m in menus) {
            // Each entry and its name must be non-null here, or the !! operators throw.
            val name = m!!.getName()
            m.isLeafMenu()
            val item = MenuListItem(name!!)
            items.add(item)
        }
        // Labels keep the order of menus, so a picker index is also an index into menus and into
        // the presenter's list.
        val stringItems: MutableList<String> = ArrayList()
        for (menu in items) {
            stringItems.add(menu.label)
        }
        // selectedIndex becomes the picker's initial selection.
        val pickerSettings = PickerSettings.Builder()
            .withBackgroundColor(ujetStyle.pickerBackgroundColor)
            .withItems(stringItems, selectedIndex)
            .build()
        // Once the view is destroyed, picker is null, so only stateView is touched.
        picker?.let {
            it.setSettings(pickerSettings, nextButton)
            UjetViewStyler.stylePickerView(ujetStyle, it)
            it.visibility = View.VISIBLE
        }
        stateView?.visibility = View.INVISIBLE
    }

    /**
     * The child gets its id in "menu_id" and the tag "MenuFragment_<id>"; for example, menu 42 is
     * tagged "MenuFragment_42".
     */
    override fun showChildMenu(menuId: Int) {
        val menuFragment = MenuFragment()
        val args = Bundle()
        args.putInt("menu_id", menuId)
        menuFragment.setArguments(args)
        FragmentHelper.pushFragment(this, menuFragment, getFragmentTag(menuId))
    }

    /**
     * Finishes the activity and starts its own intent again, so a fresh instance replaces it.
     */
    override fun restartActivity() {
        val activity = getActivity()
        if (activity != null && activity.intent != null) {
            activity.finish()
            startActivity(activity.intent)
        }
    }

    /**
     * Leaves Next disabled and the picker hidden; setNextButtonEnabled and displayMenus undo
     * those.
     */
    override fun hideLoading() {
        nextButton?.setIndicatorVisible(false)
        stateView?.visibility = View.INVISIBLE
    }

    override fun hideProgress() {
        hideLoading()
    }

    override fun showNoMenus() {
        picker?.visibility = View.INVISIBLE
        showNoChannelAvailable()
    }

    override fun setMenuListVisible(visible: Boolean) {
        picker?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun showDefaultTitle() {
        setActionBarTitle(getString(R.string.ujet_menu_title))
    }

    override fun showLoadError() {
        showConnectionError()
    }

    /**
     * Dialog results take the same path as onResult.
     */
    override fun handleDialogResult(dialog: String, data: Bundle) {
        onResult(dialog, data)
    }

    override fun finish() {
        if (isActive() && getActivity() != null) getActivity()!!.finish()
    }

    override fun navigateBack() {
        val fragmentManager = parentFragmentManager
        fragmentManager.popBackStack()
    }

    /**
     * Counts the fragment as active only while it is attached and its state is not yet saved, when
     * transactions and dialogs can still be shown.
     */
    override fun isActive(): Boolean {
        return isAdded && !this.isStateSaved
    }

    override fun showMenuTitle(title: String) {
        setActionBarTitle(title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = getActivity()
        if (activity == null) {
            finish()
            return
        }
        // Without arguments the menu id is 0 and both flags are false.
        var menuId = 0
        val args = arguments
        if (args != null) {
            menuId = args.getInt("menu_id", 0)
            faqStatus = args.getBoolean("faq_status", false)
            fetchAudibleMessages = args.getBoolean("fetch_audible_messages", false)
        }
        // The router is built before the presenter because the presenter takes it; the delegate
        // link back is added after the presenter exists.
        val router = ChannelRouter(
            this, activity,
            Configuration.getInstance(), ujetContext!!,
            Objects.requireNonNull(
                LocalRepository.getInstance(activity, Configuration.getInstance())
            ), Injection.provideUploadRepository(activity), GetCompany(
                Injection.provideCompanyRepository(activity)
            ),
            apiManager, Injection.provideUseCaseHandler(),
            GetMenus(
                Injection.provideMenuRepository(activity),
                Injection.provideLanguageChooser(activity)
            ),
            GetMenuPath(
                Injection.provideMenuRepository(activity),
                Injection.provideLanguageChooser(activity)
            ),
            GetSelectedMenu(
                Injection.provideMenuRepository(activity),
                Injection.provideLanguageChooser(activity)
            ),
            ChooseLanguage(Injection.provideLanguageChooser(activity)),
            Injection.provideDeflectedEventManager(activity)
        )

        // Load saved extras
        var savedMenus: Array<Menu?>? = null
        // Entries that are not a Menu become null through the safe cast.
        if (savedInstanceState != null) {
            val savedParcelableMenus =
                savedInstanceState.getParcelableArray("UJET_MENU")
            if (savedParcelableMenus != null) {
                savedMenus = savedParcelableMenus.map { it as? Menu }.toTypedArray()
            }
        }
        // Falls back to an empty array when nothing was saved.
        this.menus = savedMenus ?: arrayOf<Menu?>()
        pickerPosition = savedInstanceState?.getInt(
            KEY_PICKER_SELECTED_POSITION) ?: 0
        // Receives the restored menus with nulls dropped, and the restored picker position.
        presenter = MenuPresenter(
            Configuration.getInstance(), ujetContext!!,
            Objects.requireNonNull(
                LocalRepository.getInstance(activity, Configuration.getInstance())
            ), this, menuId, faqStatus, fetchAudibleMessages,
            Injection.provideUseCaseHandler(), GetCompany(
                Injection.provideCompanyRepository(activity)
            ),
            GetMenu(
                Injection.provideMenuRepository(activity),
                Injection.provideLanguageChooser(activity)
            ),
            GetMenus(
                Injection.provideMenuRepository(activity),
                Injection.provideLanguageChooser(activity)
            ),
            GetSelectedMenu(
                Injection.provideMenuRepository(activity),
                Injection.provideLanguageChooser(activity)
            ),
            SaveSelectedMenu(
                Injection.provideMenuRepository(activity)
            ),
            GetAudibleMessages(
                Injection.provideAudibleMessageRepository(activity),
                Injection.provideLanguageChooser(activity)
            ),
            Injection.provideDeflectedEventManager(activity), router,
            menus.filterNotNull().toTypedArray(), pickerPosition
        )

        // Connect the ChannelRouter to the presenter
        router.setDelegate(presenter!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(
            R.layout.ujet_fragment_single_choice, container, false
        )
        UjetViewStyler.styleFragmentBackground(ujetStyle, view)
        picker = view.findViewById(R.id.picker)
        picker?.let {
            it.setOnClickItemPickerListener(object : Picker.PickerItemClickListener {
                // Scrolling to a new center updates both the saved position and the presenter's
                // default index.
                override fun onCenterItemChanged(index: Int) {
                    pickerPosition = index
                    // Set the default index
                    if (presenter != null) {
                        presenter!!.defaultIndex = index
                    }
                }

                // Always returns null, so the picker gets no language code.
                override fun getLanguageCode(language: String?): String? {
                    return null
                }

                // A tap sets only the presenter's index; pickerPosition changes only through
                // onCenterItemChanged.
                override fun onItemClickPicker(id: Int, index: Int, value: String) {
                    // Set the default index
                    if (presenter != null) {
                        presenter!!.defaultIndex = index
                    }

                    // Set focus to the Next button for keyboard accessibility
                    if (nextButton != null) nextButton!!.requestFocus()
                }
            })
        }
        // The title and description views are optional, so each is styled only when the layout has
        // it.
        val title = view.findViewById<TextView>(R.id.title_view)
        if (title != null) {
            UjetViewStyler.overrideTypeface(ujetStyle, title)
            UjetViewStyler.stylePrimaryText(ujetStyle, title)
            title.text = getString(R.string.ujet_menu_title)
        }
        val description = view.findViewById<TextView>(R.id.description)
        if (description != null) {
            UjetViewStyler.overrideTypeface(ujetStyle, description)
            UjetViewStyler.styleSecondaryText(ujetStyle, description)
            description.text = getString(R.string.ujet_menu_description)
        }

        // Style primary button
        nextButton = view.findViewById(R.id.next_button)
        nextButton?.let {
            it.text = getString(R.string.ujet_common_next)
            UjetViewStyler.stylePrimaryButton(ujetStyle, it)
            // Proceed to the selected menu item
            it.setOnClickListener { v: View ->
                val p = presenter ?: return@setOnClickListener
                val presenterMenus = p.menus
                val menuCount = presenterMenus?.size ?: 0
                val index = p.defaultIndex
                // With 3 menus, index 3 or -1 is out of range, so the menus are reloaded instead
                // of opened.
                if ((menuCount <= index) || (index < 0)) {
                    // No menu at the selected index, reload the menus
                    p.loadMenus()
                    return@setOnClickListener
                }

                // The default index is set when the picker selection changes
                val menu = presenterMenus!![index]
                if (menu != null) {
                    // Records the chosen index before saving and opening that menu.
                    p.alternateIndex = index
                    p.saveAndOpenMenu(menu)
                }
            }
        }

        // State message
        stateView = view.findViewById(R.id.state)
        stateView?.let {
            UjetViewStyler.styleSecondaryText(ujetStyle, it)
            UjetViewStyler.overrideTypeface(ujetStyle, it)
        }
        picker?.setNestedScrollable(true)
        // Passes the main views and whether the display is in landscape to the picker's layout
        // listener.
        picker?.registerGlobalLayoutListener(
            view.findViewById<RelativeLayout>(R.id.main_container),
            title,
            description,
            nextButton,
            picker,
            Degrees.isLandscape(Degrees.getDisplayRotation(context))
        )

        // Setup navigation bar
        registerNavigationBarMenu(
            R.menu.ujet_menu_exit,
            { item: MenuItem -> onMenuItemClick(this, item) },
            { itemId: Int -> handleExitKey(this, itemId) }
        )

        // The navigation bar routes item clicks to a title announcement and exit keys to
        // handleExitKey.
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message, so none reach the router after
        // the fragment is destroyed.
        if (presenter != null) presenter!!.channelRouter.handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases picker resources and drops the view references; later presenter calls skip
        // these views through the ?. calls.
        if (picker != null) picker!!.clearResources()
        picker = null
        nextButton = null
        stateView = null
    }

    override fun onPause() {
        super.onPause()
        if (presenter != null) {
            val channelRouter = presenter!!.channelRouter
            // The receiver is unregistered only when the router still has a host activity.
            val activity = channelRouter.hostActivity
            if (activity != null) {
                channelRouter.networkReceiver.unregister(activity)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (presenter != null) {
            // Runs the router's handleClose each time the screen resumes, before the accessibility
            // setup.
            presenter!!.channelRouter.handleClose()
        }

        // Set up keyboard accessibility
        setupAccessibility()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored in onCreate, which rebuilds the presenter from these two values.
        outState.putParcelableArray("UJET_MENU", menus)
        outState.putInt(KEY_PICKER_SELECTED_POSITION, pickerPosition)
    }

    override fun showMenuUpdated() {
        // No toast is shown while detached.
        val activity = getActivity() ?: return

        // Notify user with Toast
        Toast.makeText(
            activity,
            R.string.ujet_menu_updated_alert,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun showFaqPrompt() {
        val faqFragment = WebPageFragment()
        val args = Bundle()
        args.putBoolean("faq_type", true)
        faqFragment.setArguments(args)
        // The new fragment's tag comes from formatTitle; the back stack entry is named after this
        // fragment's own tag.
        val tag = WebPageFragment.formatTitle()

        val fragmentManager = this.fragmentManager
        if (isAdded && fragmentManager != null) {
            // commitAllowingStateLoss lets the transaction commit even after the state has been
            // saved, in which case it can be lost on restore.
            fragmentManager.beginTransaction()
                .add(R.id.fragment_container, faqFragment, tag)
                .addToBackStack(this.tag)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commitAllowingStateLoss()
        }
    }

    private fun setupAccessibility() {
        // Set up exit key Accessibility
        val rootView = this.view
        // Posting defers the exit item lookup to the view's message queue instead of running it
        // inside onResume.
        rootView?.post { setupExitAccessibility(this) }

        AccessibilityUtil.setupKeyboardAccessibility(
            this.upButton, { focusPicker(this) }
        )
    }

    /**
     * Returns true when there is no activity, when the host is not a UjetActivity or when it has
     * no voip availability; otherwise availability.shouldSkipTest decides.
     */
    override fun isWithinSensitivity(blockingThreshold: Double): Boolean {
        if (activity == null) return true

        // Check if predictive voip test should be skipped
        if (getActivity() is UjetActivity) {
            val availability = (getActivity() as UjetActivity?)!!
                .voipAvailability
            if (availability != null) {
                return availability.shouldSkipTest(blockingThreshold)
            }
        }
        return true
    }

    fun onResult(requestKey: String, result: Bundle) {
        // Only the "MenuFragment" key with request code 1000 and a result of OK or cancel finishes
        // the screen, through the presenter's view.
        if ("MenuFragment" == requestKey) {
            val requestCode = result.getInt("request_code")
            val resultCode = result.getInt("result_code")
            if ((requestCode == 1000) &&
                ((resultCode == Activity.RESULT_OK) || (resultCode == Activity.RESULT_CANCELED))
            ) {
                if (presenter != null) presenter!!.view!!.finish()
            }
        }
    }

    companion object {
        private const val KEY_PICKER_SELECTED_POSITION = "ujet_picker_selected_position"
        /**
         * Locale.ENGLISH keeps the digits ASCII on any device locale, so tags match across
         * lookups.
         */
        fun getFragmentTag(menuId: Int): String {
            return String.format(Locale.ENGLISH, "MenuFragment_%d", menuId)
        }

        /**
         * Configure the accessibility of the Exit button submenu
         *
         * @param menuFrag the menuFragment
         */
        private fun setupExitAccessibility(menuFrag: MenuFragment) {
            if (menuFrag.getActivity() != null) {
                val toolbar = menuFrag.getActivity()!!.findViewById<Toolbar>(R.id.toolbar)
                if (toolbar != null) {
                    // Stores the toolbar's exit item view so setNextButtonEnabled can check its
                    // focus.
                    menuFrag.exitItem = BaseFragment.getMenuItemView(toolbar, R.id.ujet_menu_item_exit)
                    // Wires the exit item so one key handler moves focus to the picker and another
                    // finishes the screen.
                    AccessibilityUtil.setupKeyboardAccessibility(menuFrag.exitItem,
                        null,
                        null,
                        { focusPickerFromExit(menuFrag) },
                        null,
                        { onExitClick(menuFrag) }
                    )
                }
            }
        }

        /**
         * Set focus to the Menu picker from the exit button
         */
        private fun focusPickerFromExit(menuFrag: MenuFragment): Boolean {
            if (menuFrag.picker != null) {
                menuFrag.picker!!.requestFocus()
            }
            // Reports the event as handled even when there is no picker to focus.
            return true
        }

        /**
         * With keyboard accessibility on, finish the screen
         * when the user selects the focused exit button
         *
         * @param menuFrag the menuFragment
         * @return true to indicate the event was handled
         */
        private fun onExitClick(menuFrag: MenuFragment): Boolean {
            menuFrag.finish()
            return true
        }

        /**
         * Set focus to the Menu picker
         */
        private fun focusPicker(menuFrag: MenuFragment): Boolean {
            if (menuFrag.picker != null) {
                menuFrag.picker!!.requestFocus()
            }
            // Returns true even when the picker is gone, so the key event is consumed either way.
            return true
        }

        /**
         * Announce the menu name.
         *
         * @param menuFrag the menuFragment
         * @param item the menu item clicked
         */
        private fun onMenuItemClick(menuFrag: MenuFragment, item: MenuItem) {
            // Announce the menu name
            menuFrag.announceTitleLater(item.title.toString())
        }

        /**
         * Finish the screen when the exit menu item is selected.
         *
         * @param menuFrag the menuFragment
         * @param itemId the id of the selected menu item
         */
        private fun handleExitKey(menuFrag: MenuFragment, itemId: Int): Boolean {
            // Only the exit item id finishes the screen and returns true; any other id is left
            // unhandled.
            var handled = false
            if (itemId == R.id.ujet_menu_item_exit) {
                menuFrag.finish()
                handled = true
            }
            return handled
        }
    }
}
