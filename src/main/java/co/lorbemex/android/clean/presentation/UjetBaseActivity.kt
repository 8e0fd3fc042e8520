/*
 * Base activity that subclasses extend by supplying setupContent. onCreate records the starting
 * locale, subscribes to language changes, registers a local close-broadcast receiver and an
 * auto-rotate settings observer, builds the content, then turns on edge-to-edge layout, hides the
 * status bar and picks the orientation. onDestroy unregisters the receiver and observer, and
 * onPause puts back the locale captured in onCreate. Before any of this, attachBaseContext may
 * swap in a context whose font scale is capped or reset. Subclasses call setupInsetsListener so
 * that applyInsets pads the toolbar and root and can insert a tagged strip behind the status bar.
 */
package co.lorbemex.android.clean.presentation

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.database.ContentObserver
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ScrollView
import androidx.annotation.IdRes
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.k
import co.lorbemex.android.common.util.LocaleUtil
import co.lorbemex.android.commons.util.ResizeTextAccessibilityUtil
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.modulemanager.EntryPointFactory
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.util.DesignUtil
import java.util.Locale

/**
 * UjetActivity with common code
 */
abstract class UjetBaseActivity : AppCompatActivity() {

    /**
     * True between onPause and onResume; onWindowFocusChanged reads it so that status bars are
     * re-hidden only while the activity is resumed.
     */
    private var isPaused: Boolean = false
    /**
     * Makes the orientation choice in onCreate run once per instance; after that only
     * autoRotationObserver changes it.
     */
    private var shouldSetOrientation = true
    /**
     * Locale read in onCreate before any language listener can fire; onPause restores it. Reading
     * it before onCreate throws because it is lateinit.
     */
    lateinit var originLocale: Locale

    /**
     * Runs on the main looper and recomputes the orientation each time the system auto-rotate
     * setting changes. It uses the same rule as onCreate: the setting at 1 with landscape allowed
     * gives SENSOR, while a setting of 0 or a missing setting (default 0) gives PORTRAIT.
     */
    private val autoRotationObserver: ContentObserver =
        object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                super.onChange(selfChange)
                requestedOrientation =
                    if (Settings.System.getInt(
                            contentResolver,
                            Settings.System.ACCELEROMETER_ROTATION,
                            0
                        ) == 1 && !Configuration.getInstance().disableLandscapeOrientation
                    ) {
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
            }
        }

    /**
     * Registered through LocalBroadcastManager in onCreate, so only broadcasts sent inside this
     * process with the close action finish the activity.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("co.lorbemex.broadcast.close_sdk" == intent.action) {
                finish()
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun attachBaseContext(newBase: Context) {
        val resizeTextAccessibilityUtil = ResizeTextAccessibilityUtil

        var base = newBase
        if (resizeTextAccessibilityUtil.isResizeAccessibilityConfigUpdated(newBase)) {
            resizeTextAccessibilityUtil.isFontSizeAdjustedAfterExceeding = false
            resizeTextAccessibilityUtil.isFontSizeAdjustedAfterShrunken = false

            val config = newBase.resources.configuration
            // For example, if the user scale is above the limit and getMaxFontSize returns 1.3,
            // the new context renders text at 1.3 and 1.3 is saved.
            if (resizeTextAccessibilityUtil.isFontSizeExceededLimit(newBase)
                && null != config
            ) {
                val maxFontSizeTheme = resizeTextAccessibilityUtil.getMaxFontSize(newBase)
                config.fontScale = maxFontSizeTheme
                val displayDensityScaleFactor =
                    resizeTextAccessibilityUtil.getDisplayDensityScaleFactor(newBase)
                resizeTextAccessibilityUtil
                    .saveResizeAccessibilityConfig(
                        newBase,
                        maxFontSizeTheme,
                        displayDensityScaleFactor
                    )
                resizeTextAccessibilityUtil.isFontSizeAdjustedAfterExceeding = true
                base = newBase.createConfigurationContext(config)
            }

            if (resizeTextAccessibilityUtil.isFontSizeShrunkenBelowLimit(newBase)
                && null != config
            ) {
                config.fontScale = 1.0f
                val displayDensityScaleFactor =
                    resizeTextAccessibilityUtil.getDisplayDensityScaleFactor(newBase)
                resizeTextAccessibilityUtil.saveResizeAccessibilityConfig(
                    newBase,
                    1.0f,
                    displayDensityScaleFactor
                )
                resizeTextAccessibilityUtil.isFontSizeAdjustedAfterShrunken = true
                base = newBase.createConfigurationContext(config)
            }

            // Both flags are still false only when neither branch above changed the scale.
            if (!resizeTextAccessibilityUtil.isFontSizeAdjustedAfterExceeding
                && !resizeTextAccessibilityUtil.isFontSizeAdjustedAfterShrunken
            ) {
                if (null == config) {
                    return
                }
                val displayDensityScaleFactor =
                    resizeTextAccessibilityUtil.getDisplayDensityScaleFactor(newBase)
                resizeTextAccessibilityUtil.saveResizeAccessibilityConfig(
                    newBase,
                    config.fontScale,
                    displayDensityScaleFactor,
                    false
                )
            }
        }
        // base is newBase unless one of the branches above replaced it with a configuration
        // context.
        super.attachBaseContext(base)
    }

    /**
     * Called from onCreate before super.onCreate, so implementations run before AppCompat finishes
     * its own creation.
     */
    abstract fun setupContent()

    /**
     * Called from onCreate, onNewIntent and onResume, so the language listener is set again each
     * time the activity comes back. A change is applied only while the activity is neither
     * finishing nor destroyed.
     */
    private fun observeInjection() {
        Injection.provideLanguageChooser(this).setOnLanguageChangeListener { language: String? ->
            setLocaleIfActive(this, language)
        }
    }

    /**
     * On API 30 and later, the status bars are hidden through the insets controller, and a
     * listener hides them again whenever later insets show them. Older releases OR the fullscreen
     * flag into the existing flags so that other UI flags are kept.
     */
    private fun hideStatusBars(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view.windowInsetsController?.hide(WindowInsets.Type.statusBars())
            view.setOnApplyWindowInsetsListener { v: View, insets: WindowInsets ->
                handleWindowInsets(view, v, insets)
            }
        } else {
            @Suppress("DEPRECATION")
            view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    /**
     * Does nothing unless the configuration asks for a hidden status bar; onCreate and
     * onWindowFocusChanged both go through this check.
     */
    fun hideStatusBars() {
        if (!Configuration.getInstance().hideStatusBar) {
            return
        }
        val view = window.decorView
        hideStatusBars(view)
    }

    /**
     * Resolves the configuration entry point and the style instance on every read; applyInsets
     * uses it for the primary color.
     */
    val style: UjetStyle get() {
        val configurationEntryPoint = EntryPointFactory.provideEntryPoint(
            co.lorbemex.android.modulemanager.entrypoints.configuration.Configuration::class.java
        )
        return UjetStyle.getInstance(this, configurationEntryPoint)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Captured first, before observeInjection can apply another language.
        originLocale = LocaleUtil.getLocale(this)
        // Setup injection
        observeInjection()
        setFinishOnTouchOutside(false)
        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastReceiver, IntentFilter(
                "co.lorbemex.broadcast.close_sdk"
            )
        )
        // Watches the auto-rotate setting URI (and its descendants) so that autoRotationObserver
        // reacts while the activity exists.
        contentResolver.registerContentObserver(
            Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
            true,
            autoRotationObserver
        )

        // The content is set up before super.onCreate and before the window flags below are
        // applied.
        setupContent()

        super.onCreate(savedInstanceState)

        // Support Edge-to-Edge design: let the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // API 30 and later also call the platform method directly. Older releases set legacy flags
        // so the layout extends behind the status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        hideStatusBars()

        if (shouldSetOrientation) {
            requestedOrientation =
                if (Settings.System.getInt(
                        contentResolver,
                        Settings.System.ACCELEROMETER_ROTATION,
                        0
                    ) == 1 && !Configuration.getInstance().disableLandscapeOrientation
                ) {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            // Cleared so that later orientation changes come only from the observer.
            shouldSetOrientation = false
        }
    }

    override fun onDestroy() {
        Logger.debug("onDestroy %s", javaClass.simpleName)
        // Undoes both registrations made in onCreate, so the receiver and observer do not outlive
        // the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        contentResolver.unregisterContentObserver(autoRotationObserver)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reused instance gets its language listener set again.
        observeInjection()
        Logger.debug("onNewIntent %s", javaClass.simpleName)
    }

    override fun onPause() {
        // Restores the locale from onCreate, so a language applied while this activity was active
        // is undone as it leaves the foreground.
        LocaleUtil.setLocale(this, originLocale)
        Logger.debug("onPause %s", javaClass.simpleName)
        super.onPause()
        // Set after super.onPause so that focus changes during the pause are not treated as
        // resumed.
        isPaused = true
    }

    override fun onResume() {
        observeInjection()
        super.onResume()
        isPaused = false
        Logger.debug("onResume %s", javaClass.simpleName)
    }

    override fun onStart() {
        super.onStart()
        Logger.debug("onStart %s", javaClass.simpleName)
    }

    override fun onStop() {
        // Buffered logs are flushed before stopping; when ujetLogger is null the flush is skipped.
        Logger.ujetLogger?.flushLogs()
        Logger.debug("onStop %s", javaClass.simpleName)
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Losing focus while resumed, for example to a dialog or system panel, can bring the
        // status bar back, so it is hidden again.
        if (!hasFocus && !isPaused) {
            hideStatusBars()
        }
    }

    @VisibleForTesting
    open fun updateLocale(language: String?): Boolean {
        return if (!isFinishing && !isDestroyed && language != null) {
            LocaleUtil.setLanguage(this, language)
            true
        } else {
            false
        }
    }

    fun setupInsetsListener(
        @IdRes rootId: Int,
        @IdRes toolbarId: Int? = null,
        isEdgeToEdge: Boolean = false
    ) {
        // Returns silently when rootId is not in the layout. When applyInsets returns null, the
        // listener hands back the insets unchanged.
        val rootView = findViewById<ViewGroup>(rootId) ?: return
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v: View, insets: WindowInsetsCompat ->
            applyInsets(toolbarId, isEdgeToEdge, activity = this, rootView, v, insets) ?: insets
        }
    }

    companion object {

        init {
            // Runs once when the class is initialized, before any subclass instance exists.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * Marks the inserted top strip so that repeated inset passes do not add a second one.
         */
        private const val TOP_INSET_VIEW_TAG = "ujet_top_inset_view"

        @VisibleForTesting
        fun applyInsets(
            toolbarId: Int?,
            isEdgeToEdge: Boolean,
            activity: UjetBaseActivity,
            rootView: ViewGroup,
            v: View,
            insets: WindowInsetsCompat
        ): WindowInsetsCompat? {
            val systemBarsInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Despite its name, this holds the IME (keyboard) insets, which lets the bottom
            // padding follow an open keyboard.
            val systemCutoutInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.ime())

            // Bottom padding takes the larger of the two bottom insets. For example, bars at 48 px
            // and a closed keyboard (0 px) give 48 px.
            val systemInsetsBottom = kotlin.math.max(systemBarsInsets.bottom, systemCutoutInsets.bottom)

            // The toolbar grows by the top inset and pads its content below it. For example,
            // actionBarSize at 168 px and a 72 px top inset give a 240 px toolbar with 72 px top
            // padding. If the attribute does not resolve, the height falls back to 56 dp, which is
            // 154 px at density 2.75.
            if (toolbarId != null) {
                val toolbar = rootView.findViewById<Toolbar>(toolbarId)
                toolbar?.let {
                    val typedValue = TypedValue()
                    val actionBarHeight =
                        if (it.context.theme.resolveAttribute(
                                android.R.attr.actionBarSize, typedValue, true
                            )
                        ) {
                            TypedValue.complexToDimensionPixelSize(
                                typedValue.data, it.resources.displayMetrics
                            )
                        } else {
                            (56 * it.resources.displayMetrics.density).toInt()
                        }
                    it.layoutParams.height = actionBarHeight + systemBarsInsets.top
                    it.setPadding(
                        it.paddingLeft, systemBarsInsets.top,
                        it.paddingRight, it.paddingBottom
                    )
                    // layoutParams was changed in place, so a new layout pass is needed for the
                    // height to take effect.
                    it.requestLayout() // Force a layout pass
                }
            }

            // Handle top inset to extend background color to top when SDK uses EdgeToEdge design.
            if (isEdgeToEdge) {
                // A new View is built on every pass but is added only when no tagged view exists
                // yet. Its height comes from DesignUtil rather than from the insets passed in.
                val topInsetView = View(activity)
                topInsetView.setBackgroundColor(activity.style.colorPrimary)
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DesignUtil.getSystemBarInsets(topInsetView.context).top
                )
                topInsetView.layoutParams = params
                topInsetView.tag = TOP_INSET_VIEW_TAG

                // The first child of the content frame must be a ViewGroup. Otherwise k.a is
                // called with the message and null is returned, so no padding is applied on that
                // pass.
                val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
                val rootViewGroup = contentView?.getChildAt(0) as? ViewGroup
                    ?: run {
                        k.a("Root view must be a ViewGroup")
                        return null
                    }
                // A ScrollView can hold only one child, so the strip goes at index 0 of that child
                // instead.
                if (rootViewGroup is ScrollView) {
                    // If the root view is a ScrollView, insert the view into its child
                    val scrollChild = rootViewGroup.getChildAt(0) as? ViewGroup
                        ?: run {
                            k.a("ScrollView must contain a ViewGroup as its child")
                            return null
                        }
                    if (scrollChild.findViewWithTag<View>(TOP_INSET_VIEW_TAG) == null) {
                        scrollChild.addView(topInsetView, 0)
                    }
                } else if (rootViewGroup.findViewWithTag<View>(TOP_INSET_VIEW_TAG) == null) {
                    rootViewGroup.addView(topInsetView, 0)
                }
            }

            // Set padding for the main ViewGroup: top is reserved for status bar, bottom for navigation bar
            v.setPadding(systemBarsInsets.left, 0, systemBarsInsets.right, systemInsetsBottom)
            return WindowInsetsCompat.CONSUMED
        }

        @VisibleForTesting
        fun setLocaleIfActive(@NonNull activity: UjetBaseActivity, @Nullable language: String?) {
            // updateLocale repeats this check and also rejects a null language.
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.updateLocale(language)
            }
        }

        @VisibleForTesting
        fun handleWindowInsets(
            @NonNull rootView: View, view: View, insets: WindowInsets
        ): WindowInsets {
            if (insets.isVisible(WindowInsets.Type.statusBars())) {
                rootView.windowInsetsController
                    ?.hide(WindowInsets.Type.statusBars())
            }
            return rootView.onApplyWindowInsets(insets)
        }
    }
}
