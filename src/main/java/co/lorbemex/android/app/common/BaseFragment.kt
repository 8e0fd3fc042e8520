/*
 * Base fragment that takes style, API manager and UjetContext from the host activity at attach,
 * create and resume, and pads its root view by the system bar and cutout insets. When the host is
 * a UjetBaseActivity, onResume finds the toolbar's up button by the content description "up". It
 * makes that button focusable and clickable on touch-up, and marks the action bar title view as a
 * heading with a long-press listener. Companion helpers find toolbar menu item views and give them
 * the same touch behaviour. Any other activity type skips all toolbar work.
 */
package co.lorbemex.android.app.common

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.TextView

import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment

import co.lorbemex.android.R
import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.clean.presentation.UjetBaseActivity
import co.lorbemex.android.common.util.TouchEventUtil
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.data.UjetContext
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.modulemanager.EntryPointFactory
import co.lorbemex.android.modulemanager.entrypoints.configuration.Configuration
import co.lorbemex.android.ui.style.UjetStyle

import java.util.Locale

abstract class BaseFragment : Fragment() {

    /**
     * This is set on every resume to the found up button, or to null when none is found.
     */
    var upButton: View? = null

    /**
     * Assigned only through initDependencies. Reading it before a non-null context has been passed
     * throws.
     */
    lateinit var ujetStyle: UjetStyle
        private set
    lateinit var apiManager: ApiManager
    lateinit var ujetContext: UjetContext

    /**
     * Posting to the main looper runs the lookup after the current main-thread work. The view
     * whose text matches title gets a long-press listener, but only if it is an
     * ActionMenuItemView.
     */
    protected fun announceTitleLater(title: String) {
        Handler(Looper.getMainLooper()).post {
            setupMenuItemAccessibility(this, title)
        }
    }

    /**
     * Does nothing unless the host is a UjetBaseActivity. A null title is still passed to the
     * action bar, but no heading is marked.
     */
    protected fun setActionBarTitle(title: String?) {
        when (val activity = activity) {
            is UjetBaseActivity -> activity
            else -> null
        }?.let {
            when (val actionBar = it.supportActionBar) {
                null -> null
                else -> actionBar.setTitle(title)
            }

            title?.let { aTitle ->
                setHeadingTitle(aTitle)
            }
        }
    }

    /**
     * Only the first toolbar view whose text matches becomes a heading. If that view is a
     * TextView, it also gets the long-press listener with its own text and the style typeface.
     */
    protected fun setHeadingTitle(title: String) {
        when (val activity = activity) {
            is UjetBaseActivity -> activity
            else -> null
        }?.let {
            val titleView = ArrayList<View>()
            it.findViewById<View>(R.id.toolbar)?.findViewsWithText(
                titleView,
                title,
                View.FIND_VIEWS_WITH_TEXT,
            )

            return@let titleView.firstOrNull()
        }?.let {
            AccessibilityUtil.setHeading(it)

            if (it is TextView) {
                val titleText = it.text.toString()
                TouchEventUtil.setLongPressListener(it, titleText, parentFragmentManager)
                it.setTypeface(ujetStyle.typeFace)
            }
        }
    }

    open fun isActive(): Boolean {
        return isAdded
    }

    /**
     * Both onAttach overloads call initDependencies. The Activity overload is final.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        initDependencies(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDependencies(activity)

        Logger.discard("onCreate %s", javaClass.simpleName)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.discard("onDestroy %s", javaClass.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.discard("onDestroyView %s", javaClass.simpleName)
    }

    override fun onResume() {
        super.onResume()

        // A host that is not a UjetBaseActivity becomes null, so every step below is skipped.
        val activity = activity.let {
            if (it is UjetBaseActivity) it else null
        }

        activity?.let {
            initDependencies(it)

            var upButtonView: View? = null

            // Find the up button in the toolbar by its content description
            it.findViewById<View>(R.id.toolbar)?.let { toolbar ->
                val headings = ArrayList<View>()
                toolbar.findViewsWithText(headings, "up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)

                upButtonView = headings.firstOrNull()
            }
            this.upButton = upButtonView
            upButtonView?.let { upButtonView ->
                upButtonView.isFocusable = true
                upButtonView.isFocusableInTouchMode = true
                upButtonView.isClickable = true
                setupTouchAccessibility(upButtonView)
                // This runs only when an up button was found.
                it.title = " "
                // Initial accessibility focus goes to the up button unless AccessibilityUtil
                // records that back was clicked.
                if (!AccessibilityUtil.isBackButtonClicked) {
                    val accessibilityManager =
                        it.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                    AccessibilityUtil.setupInitialFocus(accessibilityManager, upButtonView)
                }
            }
            // The heading is marked using the action bar's current title text.
            it.supportActionBar?.let { supportActionBar ->
                supportActionBar.title?.let {
                    setHeadingTitle(it.toString())
                }
            }
        }
    }

    final override fun onStart() {
        super.onStart()

        Logger.discard("onStart %s", javaClass.simpleName)
    }

    override fun onStop() {
        super.onStop()

        Logger.discard("onStop %s", javaClass.simpleName)
    }

    /**
     * Final, so every subclass gets the inset padding.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyWindowInsets(view)

        Logger.discard("onViewCreated %s", javaClass.simpleName)
    }

    /** The style as the screens read it (style.xxx). */
    val style: UjetStyle
        get() = ujetStyle

    /**
     * The greeting string, uppercased in the default locale, is used for both the action bar title
     * and the heading. Other activity types return early.
     */
    open fun setDefaultTitle() {
        val activity = when (val candidate = activity) {
            is UjetBaseActivity -> candidate
            else -> return
        }

        when (val actionBar = activity.supportActionBar) {
            null -> null
            else ->
                actionBar.setTitle(
                    getString(
                        R.string.ujet_greeting_navigation_title,
                    ).uppercase(Locale.getDefault()),
                )
        }
        setHeadingTitle(getString(R.string.ujet_greeting_navigation_title).uppercase(Locale.getDefault()))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        initDependencies(activity)
    }

    /**
     * A null context leaves the lateinit fields as they were.
     */
    fun initDependencies(activity: Context?) {
        if (activity == null) return
        ujetStyle = UjetStyle.getInstance(activity, EntryPointFactory.provideEntryPoint(Configuration::class.java))
        apiManager = Injection.provideApiManager(activity)
        this.ujetContext = Injection.provideUjetContext(activity)
    }

    companion object {
        @JvmStatic
        protected fun applyWindowInsets(view: View) {
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                val bars = insets.getInsets(
                    WindowInsetsCompat.Type.displayCutout() or
                        WindowInsetsCompat.Type.systemBars(),
                )
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                WindowInsetsCompat.CONSUMED
            }
        }

        /**
         * The lookup goes through the activity toolbar's text match. Non-menu views are ignored.
         */
        fun setupMenuItemAccessibility(fragment: BaseFragment, menuTitle: String) {
            when (val activity = fragment.activity) {
                is UjetBaseActivity -> activity
                else -> null
            }?.let {
                val menuView = ArrayList<View>()
                it.findViewById<View>(R.id.toolbar)?.findViewsWithText(
                    menuView,
                    menuTitle,
                    View.FIND_VIEWS_WITH_TEXT,
                )
                return@let menuView.firstOrNull()
            }?.let {
                val menuItemView = when (it) {
                    is ActionMenuItemView -> it
                    else -> null
                }
                menuItemView?.let { menuItemView ->
                    // Setup menu item accessibility for click action
                    val titleText = menuItemView.text.toString()
                    TouchEventUtil.setLongPressListener(
                        menuItemView,
                        titleText,
                        fragment.parentFragmentManager,
                    )
                }
            }
        }

        /**
         * Only direct ActionMenuView children of the toolbar and their direct ActionMenuItemView
         * children are searched. The first view with a matching itemId gets touch handling on
         * every call and is returned. Otherwise null is returned.
         */
        fun getMenuItemView(toolbar: Toolbar, menuId: Int): ActionMenuItemView? {
            val actionMenuViews = toolbar.children.filterIsInstance<ActionMenuView>()
            actionMenuViews.forEach { actionMenuView ->
                actionMenuView.children.filterIsInstance<ActionMenuItemView>().forEach { menuItemView ->
                    if (menuItemView.itemData.itemId == menuId) {
                        // Setup accessibility
                        menuItemView.isFocusable = true
                        menuItemView.isFocusableInTouchMode = true
                        menuItemView.isClickable = true
                        setupTouchAccessibility(menuItemView)
                        return menuItemView
                    }
                }
            }
            return null
        }

        /**
         * Replaces any existing touch listener and clears the tooltip.
         */
        private fun setupTouchAccessibility(v: View) {
            v.setOnTouchListener { view, event ->
                onTouchPerformClick(view, event)
            }
            v.tooltipText = null
        }

        /**
         * Only ACTION_UP is consumed, and it triggers performClick. Other events return false, so
         * normal touch handling continues.
         */
        private fun onTouchPerformClick(view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                view.performClick()
                return true
            }
            return false
        }
    }
}
