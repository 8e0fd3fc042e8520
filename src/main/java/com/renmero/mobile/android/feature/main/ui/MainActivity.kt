/*
 * Hosts the main screen: a Compose layout with the toolbar, the bottom bar and a navigation host,
 * into which launch intents and view-model events are routed as navigation. Until the layout
 * reports its NavHostFragment through onNavHostReady, intents, main-screen events and a back press
 * are held in pendingIntents, pendingEvents and handlingBackPress. The first attach replays them
 * in that order. Attaching a host registers the toolbar, tag-history and home listeners on its
 * controller, plus a fragment callback that sets the toolbar basket mode; detaching removes them.
 * Intents carry extras under fixed keys, which handleIntent reads and then removes so a later pass
 * does not repeat the navigation.
 */
package com.renmero.mobile.android.feature.main.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.BridgeLambdas
import androidx.compose.runtime.r
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.navigation.ui.AppBarConfiguration
import com.renmero.mobile.android.ShoppingApplication
import com.renmero.mobile.android.common.navigation.NavigationTargets
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.resources.ResourceMapper
import com.renmero.mobile.android.core.common.toolbar.ToolbarController
import com.renmero.mobile.android.core.common.toolbar.ToolbarContent
import com.renmero.mobile.android.core.common.warning.WarnerDialogFragment
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController
import com.renmero.mobile.android.core.util.ColorParser
import com.renmero.mobile.android.core.util.archcomponents.collectWhileActive
import com.renmero.mobile.android.core.util.navigation.NavSafe
import com.renmero.mobile.android.feature.basket.BasketNavigationBundleFactory
import com.renmero.mobile.android.feature.basket.ui.basketViewIds
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsNavigationListener
import com.renmero.mobile.android.feature.cutoff.CutoffMessageProvider
import com.renmero.mobile.android.feature.search.results.ui.SearchTermViewModel
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementActionHandler
import com.renmero.mobile.android.lib.advertisement.ui.banner.popup.PopupAdvertBannerState
import com.renmero.mobile.android.lib.basket.domain.model.BasketType
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketScreenArgs
import com.renmero.mobile.android.lib.common.performancemonitoring.PerformanceTracer
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.lib.cutoff.domain.model.WarnerMessage
import com.renmero.mobile.android.lib.marketing.preferences.incentive.navigation.IncentiveNavigationArgs
import com.renmero.mobile.android.lib.notification.NotificationManager2
import com.renmero.mobile.android.lib.notificationsincentive.navigation.IncentiveNavigation
import com.renmero.mobile.android.lib.product.recommend.RecommendProductsViewModel
import com.renmero.mobile.android.lib.settings.navigation.SettingsNavigation
import com.renmero.mobile.android.lib.slot.metrics.BookSlotMetrics
import com.renmero.mobile.android.lib.slot.navigation.BookSlotParams
import com.renmero.mobile.android.lib.storeselector.domain.navigation.StoreSelectorParams
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications
import com.renmero.mobile.core.basket.domain.model.BasketDisplayMode
import com.renmero.mobile.core.basket.domain.model.ToolbarBasketConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import timber.log.Timber
import java.time.LocalDate
import java.util.LinkedHashSet
import javax.inject.Inject
import com.renmero.mobile.android.core.R as CoreR
import com.renmero.mobile.android.feature.basket.R as BasketR
import com.renmero.mobile.android.feature.browse.R as BrowseR
import com.renmero.mobile.android.feature.checkout.R as CheckoutR
import com.renmero.mobile.android.feature.favorites.R as FavoritesR
import com.renmero.mobile.android.feature.home.R as HomeR
import com.renmero.mobile.android.feature.search.R as SearchR
import com.renmero.mobile.android.feature.settings.R as SettingsR
import com.renmero.mobile.android.feature.shopinshop.R as ShopInShopR

/**
 * Also serves as the ToolbarController that screens call: bindState hands toolbar content to the
 * toolbar listener, and onBackClick goes through the back dispatcher so the early back-press
 * handling still applies.
 */
class MainActivity : HiltMainActivityBase(), ToolbarController {

    /**
     * Written by updateToolbarBasket each time a non-dialog fragment in the nav host resumes, so
     * holders of the same injected flow see the basket display mode for the screen now shown.
     */
    @Inject
    lateinit var displayBasketOnToolbar: MutableStateFlow<ToolbarBasketConfig>

    /**
     * Passed straight into MainContent together with recommendButtonState; this activity reads
     * neither of them itself.
     */
    @Inject
    lateinit var backToTopButtonState: ContentVisibilityController

    @Inject
    lateinit var recommendButtonState: RecommendProductsViewModel

    /**
     * Shown once in onCreate, registered in every onResume and refreshed in every onPause.
     */
    @Inject
    lateinit var adobeNotification: NotificationManager2

    /**
     * Added as a destination listener to each attached nav controller and removed again in
     * detachNavHost.
     */
    @Inject
    lateinit var tagHistoryListener: BrowseItemsNavigationListener

    /**
     * Stopped in every onResume, so the first resume ends the trace and later resumes call stop
     * again.
     */
    @Inject
    lateinit var appLaunchMetricsHelper: PerformanceTracer

    /**
     * Opens screens that are reached through navigation parameters rather than graph ids: store
     * selector, book slot, both incentives and marketing preferences.
     */
    @Inject
    lateinit var navigator: Navigator

    /**
     * Read only through shouldTintStatusBar, to decide whether the status bar follows the toolbar
     * colour.
     */
    @Inject
    lateinit var resourceMapper: ResourceMapper

    /**
     * Builds the argument bundle for the basket destination chosen in navigateToBasket.
     */
    @Inject
    lateinit var mainScreenBasketEventMapper: BasketNavigationBundleFactory

    @Inject
    lateinit var uriLauncher: UriNavigator

    @Inject
    lateinit var warnerPresentationMapper: CutoffMessageProvider

    @Inject
    lateinit var bannerActionHandler: AdvertisementActionHandler

    /**
     * Activity-scoped view models, kept across configuration changes; the search term is only read
     * to feed the toolbar.
     */
    private val mainScreenViewModel: MainViewModel by viewModels()
    private val searchViewModel: SearchTermViewModel by viewModels()

    /**
     * Null until onNavHostReady first runs and never reset afterwards; while it is null,
     * onNewIntent and handleMainScreenEvent queue their work instead of acting.
     */
    private var navHostFragment: NavHostFragment? = null
    /**
     * Held as Compose state so MainContent recomposes with the controller once a host is attached;
     * currentNavController reads it.
     */
    private var selectedNavHost by mutableStateOf<NavController?>(null)
    /**
     * Intents received before a host exists, in arrival order; the second LaunchRequest argument
     * is true only for intents from onNewIntent, which are replayed through the deep-link-first
     * path.
     */
    private val pendingIntents = ArrayDeque<LaunchRequest>()
    /**
     * Events that arrived while navHostFragment was null, drained in order by onNavHostAttached.
     */
    private val pendingEvents = ArrayDeque<MainNavigationEvent>()

    // Remembers a back press made before the nav host was attached, so it can be replayed afterwards.
    private var handlingBackPress = false
    /**
     * Enabled from construction so it absorbs every back press until a host attaches;
     * onNavHostAttached disables it, after which presses reach the dispatcher's other callbacks or
     * the default behaviour.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handlingBackPress = true
        }
    }

    /**
     * The controller is supplied through a lambda, so MainNavigator sees whichever host is current
     * at call time; onNavHostAttached calls navigatePending once a controller exists.
     */
    private val mainNavigator = MainNavigator(
        { currentNavController },
        { destinationId: Int -> mainScreenViewModel.trackBottomBarTab(destinationId) },
        { mainScreenViewModel.openBasket(null) }
    )

    /**
     * Used to ignore basket clicks while a basket screen is shown, to pop back to basket screens,
     * and as top-level toolbar destinations.
     */
    private val basketDestinations: Set<Int> = basketViewIds
    /**
     * Checkout ids get popUpTo-inclusive options in handleIntent and are all popped by
     * clearCheckoutPath.
     */
    private val checkoutDestinations: Set<Int> = NavigationTargets.getFeatureIds()

    /**
     * Registered non-recursively on the host's child fragment manager, so only fragments placed
     * directly in the nav host change the basket mode.
     */
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(manager: FragmentManager, fragment: Fragment) {
            updateToolbarBasket(fragment)
        }
    }

    /**
     * Lazy so resourceMapper is read on first use and not at construction, before injected fields
     * are set; the result is fixed for this activity instance.
     */
    private val shouldTintStatusBar by lazy { isStatusBarTintEnabled() }

    /**
     * Lazy for the same reason, and because building it reads shouldTintStatusBar.
     */
    private val toolbarNavigationListener by lazy { createToolbarNavigationListener() }

    /**
     * Refreshes main-screen state each time home becomes the current destination; onResume covers
     * coming back to an activity that is already on home.
     */
    private val homeDestinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (destination.id == HomeR.id.homeFragment) {
            mainScreenViewModel.refreshState()
        }
    }

    private val currentNavController: NavController?
        get() = selectedNavHost

    /////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the window and any restored fragments are
        // created with it.
        setTheme(CoreR.style.AppTheme)
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(this, backPressCallback)

        val view = ComposeView(this)
        // Insets are left unconsumed at this level so the layouts inside MainContent can apply
        // them themselves.
        view.consumeWindowInsets = false
        view.setContent {
            // The toolbar state, search term and popup advert are collected with lifecycle
            // awareness, so collection pauses while the activity is below STARTED.
            val toolbarUiState by (toolbarNavigationListener.stateFlow as StateFlow<MainToolbarUiState>).collectAsStateWithLifecycle()
            val searchTerm by searchViewModel.searchTermFlow.collectAsStateWithLifecycle()
            val popupAdvert by (mainScreenViewModel.observeBanners() as StateFlow<PopupAdvertBannerState>).collectAsStateWithLifecycle()

            // MainContent gets the callbacks that tie it to the activity: onNavHostReady reports
            // the host, the back arrow goes through the dispatcher, and basket and banner actions
            // go to this activity or the view model.
            MainContentKt.MainContent(
                toolbarUiState,
                searchTerm,
                popupAdvert,
                currentNavController,
                toolbarBinder,
                backToTopButtonState,
                recommendButtonState,
                { onBackPressedDispatcher.onBackPressed() },
                ::onBasketClicked,
                ::onNavHostReady,
                mainNavigator::trackAndNavigate,
                mainScreenViewModel::showPopupAdvertAction,
                mainScreenViewModel::onBannerClicked,
                mainScreenViewModel::onBannerDismissed,
                mainScreenViewModel::onBannerShown,
                BridgeLambdas.cast<Function2<Composer, Int, Unit>>(@Composable { SaltNotifications(mainScreenViewModel) }),
                r.of(currentComposer), 0, 0
            )
        }
        setContentView(view)

        // The launch intent is always queued, with false, so once the host attaches it goes
        // straight to handleIntent without a deep-link attempt.
        pendingIntents.add(LaunchRequest(intent, false))

        adobeNotification.show()
        // Collection starts before any host exists; events that arrive early are queued by
        // handleMainScreenEvent.
        observeMainScreenEvents()
        // The onboarding flow (notifications and marketing incentives, marketing preferences onboarding), once a launch.
        if (savedInstanceState == null) mainScreenViewModel.observeBackButton()
    }

    override fun bindState(toolbarContent: ToolbarContent) {
        // The content goes to the toolbar listener, whose stateFlow is what MainContent renders as
        // the toolbar.
        toolbarNavigationListener.setMainContent(toolbarContent)
    }

    override fun onDestroy() {
        // Takes the listeners and fragment callback off the controller so it stops calling into
        // this activity.
        navHostFragment?.let { detachNavHost(it) }
        super.onDestroy()
    }

    override fun onBackClick() {
        // Goes through the dispatcher rather than popping directly, so a press made before the
        // host attaches is recorded by backPressCallback.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val navHost = navHostFragment
        if (navHost == null) {
            // Queued with true so onNavHostAttached sends it through handleNewIntent and tries it
            // as a deep link first.
            pendingIntents.add(LaunchRequest(intent, true))
            return
        }

        handleNewIntent(navHost, intent)
    }

    override fun onPause() {
        super.onPause()
        adobeNotification.refresh()
    }

    override fun onResume() {
        super.onResume()
        appLaunchMetricsHelper.stop()
        adobeNotification.register()

        // Covers returning to the app while home is already showing, because the destination
        // listener only runs when the destination changes.
        if (currentNavController?.currentDestination?.id == HomeR.id.homeFragment) {
            mainScreenViewModel.refreshState()
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the popup advert whenever the activity stops being visible.
        mainScreenViewModel.dismissPopup()
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////

    private fun createToolbarNavigationListener(): MainToolbarNavigationListener {
        // Top-level destinations show no up arrow in the toolbar: the home, favourites and
        // settings graphs plus every basket screen.
        val topLevelDestinations = setOf(
            CoreR.id.homeGraph,
            FavoritesR.id.favoritesGraph,
            SettingsR.id.settingsGraph
        ) + basketDestinations
        val appBarConfiguration = AppBarConfiguration(topLevelDestinations)
        // LinkedHashSet keeps the bottom bar order home, browse, favourites, basket after mapping
        // to destination ids; two items sharing an id would collapse into one entry.
        val bottomNavDestinations = setOf(
            BottomBarItem.HOME,
            BottomBarItem.BROWSE,
            BottomBarItem.FAVORITES,
            BottomBarItem.BASKET
        ).mapTo(LinkedHashSet()) { it.destinationId }

        return MainToolbarNavigationListener(
            appBarConfiguration,
            setOf(CoreR.id.mainGraph),
            setOf(CheckoutR.id.checkoutGraph),
            bottomNavDestinations,
            shouldTintStatusBar
        )
    }

    /**
     * Tinting is on only when edge-to-edge drawing and a dynamic toolbar colour are both enabled;
     * with either off, updateStatusBarAppearance is never called.
     */
    private fun isStatusBarTintEnabled(): Boolean {
        val edgeToEdgeEnabled = resourceMapper.isEdgeToEdgeEnabled()
        val toolbarColorDynamic = resourceMapper.isToolbarColorDynamic()
        return edgeToEdgeEnabled && toolbarColorDynamic
    }

    /**
     * A tap while any basket screen is current does nothing, so the basket is not stacked on
     * itself; a null current destination is not in the set, so the basket opens.
     */
    private fun onBasketClicked() {
        val currentDestinationId = currentNavController?.currentDestination?.id
        if (currentDestinationId in basketDestinations) {
            return
        }
        mainScreenViewModel.openBasket(null)
    }

    /**
     * The same host reported again is ignored. A different host replaces the old one and the
     * listeners move to it, but the replay runs only for the first host ever attached, because the
     * queues only fill while navHostFragment is null.
     */
    private fun onNavHostReady(navHost: NavHostFragment) {
        val previousNavHost = navHostFragment
        if (previousNavHost !== navHost) {
            if (previousNavHost != null) {
                detachNavHost(previousNavHost)
            }
            attachNavHost(navHost)
            if (previousNavHost == null) {
                onNavHostAttached(navHost)
            }
        }
    }

    /**
     * Runs once the first nav host is attached: replays the intents, events and back press
     * received before it was available.
     */
    private fun onNavHostAttached(navHost: NavHostFragment) {
        // Started here rather than in onCreate, so it runs once per activity instance, alongside
        // the first host.
        observeToolbarState()
        mainNavigator.navigatePending()

        // Intents are replayed before events, each in arrival order. Example: a launch intent
        // queued with false in onCreate, then one queued with true from onNewIntent, gives
        // handleIntent for the first and handleNewIntent, with its deep-link attempt, for the
        // second.
        while (pendingIntents.isNotEmpty()) {
            val launchRequest = pendingIntents.removeFirst()
            if (launchRequest.clearTask) {
                handleNewIntent(navHost, launchRequest.intent)
                continue
            }
            handleIntent(launchRequest.intent)
        }

        while (pendingEvents.isNotEmpty()) {
            handleMainScreenEvent(pendingEvents.removeFirst())
        }

        // Disabled before replaying: while still enabled, the callback would catch the replayed
        // press again and it would be lost.
        backPressCallback.isEnabled = false
        if (handlingBackPress) {
            handlingBackPress = false
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun attachNavHost(navHost: NavHostFragment) {
        navHostFragment = navHost
        val navController = navHost.navController
        // The Compose state is set first, so the layout gets the controller before the listeners
        // are registered.
        selectedNavHost = navController

        // As primary navigation fragment, the host gets back-stack priority in the activity's
        // fragment manager, so system back pops its child stack.
        supportFragmentManager.commit {
            setPrimaryNavigationFragment(navHost)
        }

        // Adding a listener to a controller that already has a destination calls it at once, so
        // the toolbar, tag history and home refresh catch up with the screen already shown.
        navController.addOnDestinationChangedListener(toolbarNavigationListener)
        navController.addOnDestinationChangedListener(tagHistoryListener)
        navController.addOnDestinationChangedListener(homeDestinationListener)
        navHost.childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false)
    }

    private fun detachNavHost(navHost: NavHostFragment) {
        navHost.navController.removeOnDestinationChangedListener(toolbarNavigationListener)
        navHost.navController.removeOnDestinationChangedListener(tagHistoryListener)
        navHost.navController.removeOnDestinationChangedListener(homeDestinationListener)
        // The child fragment manager is only reachable while the host is added; when it is not,
        // the callback is left registered.
        if (navHost.isAdded) {
            navHost.childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        }
    }

    private fun requireNavHost(): NavHostFragment =
        navHostFragment ?: error("Nav host is not attached yet")

    private fun requireNavController(): NavController = requireNavHost().navController

    private fun updateToolbarBasket(fragment: Fragment) {
        // Dialogs are skipped so a dialog over a screen keeps that screen's basket mode. Example:
        // resuming a fragment whose class is in NavigationTargets.getFragments() sets
        // DisplayActiveGroup; any other non-dialog fragment sets DisplayRegularBasket.
        if (fragment !is DialogFragment) {
            val displayMode = if (displaysActiveGroup(fragment)) {
                BasketDisplayMode.DisplayActiveGroup
            } else {
                BasketDisplayMode.DisplayRegularBasket
            }
            displayBasketOnToolbar.value = ToolbarBasketConfig(displayMode)
        }
    }

    private fun displaysActiveGroup(fragment: Fragment): Boolean =
        NavigationTargets.getFragments().contains(fragment::class)

    private fun updateStatusBarAppearance() {
        // Light status bar appearance, which draws dark icons, is set only when closestColor
        // returns black for the toolbar background colour; any other result clears it.
        val contrastColor = ColorParser.INSTANCE.closestColor(
            getColor(CoreR.color.toolbarBackground),
            Color.BLACK,
            Color.WHITE
        )
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            contrastColor == Color.BLACK
    }

    /**
     * Handles the navigation extras of an intent received by this activity.
     *
     * Requires the nav host to be attached.
     *
     * @param intent The intent received by this activity.
     */
    private fun handleIntent(intent: Intent?) {
        // Throws when no host is attached; its only callers are onNavHostAttached and
        // handleNewIntent, both of which have a host.
        val navHost = requireNavHost()
        val navController = navHost.navController

        // Three kinds of request are checked in order, basket, book slot, then plain destination,
        // and the early returns make one intent drive one kind of navigation.
        if (intent != null && intent.getBooleanExtra("argIsBasketNavigation", false)) {
            val basketScreenArgs: BasketScreenArgs? =
                if (intent.getBooleanExtra("argIsInstantShop", false)) {
                    // API 33 and later use the typed lookup; older releases use the deprecated
                    // form with a safe cast, so an extra of another type gives null and no basket
                    // opens.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra("argNavArgs", BasketScreenArgs.InstantShop::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Parcelable>("argNavArgs") as? BasketScreenArgs.InstantShop
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra("argNavArgs", BasketScreenArgs.Regular::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Parcelable>("argNavArgs") as? BasketScreenArgs.Regular
                    }
                }
            // Only parsed arguments reach the view model, which decides whether the basket can
            // open now.
            basketScreenArgs?.let { mainScreenViewModel.openBasketIfReady(it) }

            // The extras are removed even when parsing failed, so the same intent is not handled
            // as a basket request a second time.
            intent.removeExtra("argIsBasketNavigation")
            intent.removeExtra("argNavArgs")
            intent.removeExtra("argIsInstantShop")
            return
        }

        if (intent != null && intent.getBooleanExtra("argBookSlot", false)) {
            // A missing date, or one not in ISO yyyy-MM-dd form, ends up null through runCatching,
            // so no date is selected; the book-slot extras are cleared anyway.
            val date = intent.getStringExtra("argBookSlotDate")
                ?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
            date?.let { mainScreenViewModel.selectDate(it) }

            intent.removeExtra("argBookSlot")
            intent.removeExtra("argBookSlotDate")
            return
        }

        // -1 means no destination; with a null intent destinationId is null as well, and nothing
        // is navigated.
        val destinationId = intent?.getIntExtra("argNavResId", -1)
        val arguments = intent?.getBundleExtra("argNavArgs")
        val shouldClearCheckoutPath = intent?.getBooleanExtra("argClearCheckoutPath", false) ?: false

        if (destinationId != null && destinationId != -1) {
            // Runs before any other pop or navigation. Example: argNavResId is the search graph
            // while searchFragment is current, so the search graph is popped inclusively and the
            // navigation below opens a fresh one.
            navigateToGraphIfHome(destinationId)

            if (shouldClearCheckoutPath) {
                clearCheckoutPath()
            }

            // Checkout destinations replace an existing instance of themselves on the back stack.
            val navOptions = destinationId.takeIf { it in checkoutDestinations }
                ?.let { checkoutDestination ->
                    navOptions {
                        popUpTo(checkoutDestination) {
                            inclusive = true
                        }
                    }
                }

            // NavSafe gets the host's current primary child fragment, or the host itself when none
            // is set.
            val target = navHost.childFragmentManager.primaryNavigationFragment ?: navHost

            NavSafe.navigateSafely(navController, target, destinationId, arguments, navOptions)

            // Removed after navigating so a later pass over the same intent does not navigate
            // again.
            intent?.removeExtra("argNavResId")
            intent?.removeExtra("argNavArgs")
            intent?.removeExtra("argClearCheckoutPath")
        }
    }

    /**
     * Handles an intent delivered to [onNewIntent], trying it as a deep link first.
     *
     * @param navHost The nav host used by this activity.
     * @param intent The intent received by this activity.
     */
    private fun handleNewIntent(navHost: NavHostFragment, intent: Intent) {
        NavSafe.prepareForNavigation(navHost)

        // ACTION_MAIN here means a launcher-style start delivered to the activity that already
        // exists.
        if (intent.action == Intent.ACTION_MAIN) {
            relaunchApplicationIfNeeded()
        }

        // handleDeepLink returns false when the intent matches no deep link in the graph; only
        // then are the custom extras read.
        if (!navHost.navController.handleDeepLink(intent)) {
            handleIntent(intent)
        }
    }

    private fun relaunchApplicationIfNeeded() {
        val state = ProcessLifecycleOwner.get().lifecycle.currentState
        Timber.i("Application relaunched in state: $state")
        // When the process is already RESUMED, this relaunch brings no new process foreground
        // event, so the application callback is called directly.
        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
            Timber.i("Manually executing application foreground callback.")
            (application as ShoppingApplication).onAppEnteredForeground()
        }
    }

    private fun handleMainScreenEvent(event: MainNavigationEvent) {
        // Events act only once a host exists; earlier ones are queued and replayed by
        // onNavHostAttached.
        if (navHostFragment == null) {
            pendingEvents.add(event)
            return
        }

        when (event) {
            MainNavigationEvent.HideBackButton -> toolbarNavigationListener.hideBackButton()
            MainNavigationEvent.ShowBackButton -> toolbarNavigationListener.showBackButton()
            is MainNavigationEvent.InstantShopNavigation -> navigateToBasket(event)
            is MainNavigationEvent.PopupAdvertClicked -> handleLinkEvent(event)
            MainNavigationEvent.GoToStoreSelector -> navigator.navigate(StoreSelectorParams(activity = this))
            MainNavigationEvent.ShowMarketingIncentive -> showMarketingIncentive()
            MainNavigationEvent.ShowNotificationsIncentive -> showNotificationsIncentive()
            is MainNavigationEvent.ShowMarketingPreferencesOnboarding -> showMarketingPreferences(event)
            is MainNavigationEvent.LaunchLoginUrl -> uriLauncher.openInBrowser(this, event.uri)
            is MainNavigationEvent.ShowCutoffWarning -> {
                // Any warner dialog already shown is dismissed first, so a newer warning replaces
                // the older one instead of stacking.
                dismissWarnerDialog()
                showWarnerDialog(event.warnerMessage)
            }
            is MainNavigationEvent.NavigateToBookSlot -> {
                // Records the book-slot navigation as coming from the main activity, with every
                // flag false.
                BookSlotMetrics.INSTANCE.trackBookSlotNavigation("main activity", false, false, false, false)
                navigator.navigate(BookSlotParams(this, null, false, date = event.date))
            }
        }
    }

    private fun handleLinkEvent(event: MainNavigationEvent.PopupAdvertClicked) {
        bannerActionHandler.handleAction(this, event.bannerAction)
    }

    private fun navigateToBasket(event: MainNavigationEvent.InstantShopNavigation) {
        // Throws before any pop if no host is attached; handleMainScreenEvent only calls this
        // after one is.
        val navController = requireNavController()
        // Example: EDIT_ORDER opens editOrderBasketFragment. The event's subtype, not the basket
        // type, decides which bundle builder runs.
        val basketDestinationId = when (event.basketType) {
            BasketType.REGULAR -> BasketR.id.basketFragment
            BasketType.EDIT_ORDER -> BasketR.id.editOrderBasketFragment
            BasketType.BASKET_SPLIT -> BasketR.id.splitBasketFragment
        }
        val arguments = when (event) {
            is MainNavigationEvent.InstantShopNavigation.RegularBasket -> mainScreenBasketEventMapper.createBasketBundle(
                event.basketType,
                event.showUnknownError,
                event.showAddressNotification,
                event.showSeasonalSlotNotification,
                event.mergedOrderId,
                event.editOrderResult,
                event.checkoutGroupTypeMinimumNotMet,
                event.bookedSlotBasketNavigationParam,
                event.withoutSlotNotifications
            )
            is MainNavigationEvent.InstantShopNavigation.InstantShop ->
                mainScreenBasketEventMapper.createInstantShopBundle(event.basketType, event.instantShopState)
        }

        // Order matters: checkout screens are popped inclusively first, then the basket graph is
        // reached, then the chosen basket screen is opened.
        clearCheckoutPath()
        // When the basket graph cannot be reached, the fallback pops back to each basket screen
        // still on the stack and keeps that screen.
        if (!navigateToBasketGraph(navController)) {
            popDestinations(navController, basketDestinations, false)
        }
        navController.navigate(
            basketDestinationId,
            arguments,
            navOptions {
                // Everything above home is popped and home stays, so back from the basket returns
                // to home.
                popUpTo(HomeR.id.homeFragment) {
                    inclusive = false
                }
            }
        )
    }

    private fun showMarketingIncentive() {
        // Each launcher is given the host to navigate from; requireNavHost would throw before
        // attach, which the queuing in handleMainScreenEvent prevents.
        navigator.navigate(IncentiveNavigationArgs(requireNavHost()))
    }

    private fun showNotificationsIncentive() {
        navigator.navigate(IncentiveNavigation.Launch(requireNavHost()))
    }

    private fun showMarketingPreferences(event: MainNavigationEvent.ShowMarketingPreferencesOnboarding) {
        navigator.navigate(SettingsNavigation.Launch(requireNavHost(), event.section))
    }

    private fun showWarnerDialog(warnerMessage: WarnerMessage) {
        val title = warnerPresentationMapper.getTitle(warnerMessage.type)
        val message = warnerPresentationMapper.getMessage(warnerMessage.type)
        // The fixed tag is how dismissWarnerDialog finds this dialog again.
        WarnerDialogFragment.newInstance(title, message).show(supportFragmentManager, "warner_dialog")
    }

    private fun dismissWarnerDialog() {
        // Looks the dialog up by tag; nothing happens when none is shown.
        supportFragmentManager.findFragmentByTag("warner_dialog")?.let { (it as DialogFragment).dismiss() }
    }

    /**
     * Pops the requested graph itself when its start screen is already showing, so that navigating to it
     * again starts from a fresh instance.
     *
     * @param destinationId The destination id to navigate to.
     */
    private fun navigateToGraphIfHome(@IdRes destinationId: Int) {
        val navController = requireNavController()
        val currentNavigationScreen = navController.currentDestination?.id

        // Home is popped only while homeFragment is current.
        if (destinationId == CoreR.id.homeGraph && currentNavigationScreen == HomeR.id.homeFragment) {
            navController.popBackStack(destinationId, true)
            return
        }

        val isBrowse = destinationId == BrowseR.id.browseGraph &&
            currentNavigationScreen == BrowseR.id.browseFragment
        // Shop-in-shop is popped whatever screen is current; browse and search only while their
        // own start fragment is shown.
        val isShopInShop = destinationId == ShopInShopR.id.shopInShopGraph
        val isSearch = destinationId == SearchR.id.searchGraph &&
            currentNavigationScreen == SearchR.id.searchFragment

        if (isBrowse || isShopInShop || isSearch) {
            navController.popBackStack(destinationId, true)
        }
    }

    /**
     * Navigates to the basket graph as a single top destination.
     *
     * @return false if the basket graph is not reachable from the current graph.
     */
    private fun navigateToBasketGraph(navController: NavController): Boolean {
        return try {
            // navigate throws IllegalArgumentException when the basket graph cannot be found from
            // the current graph, and that is turned into false.
            navController.navigate(
                BasketR.id.basketGraph,
                null,
                navOptions {
                    // Single top avoids a second basket graph when it is already on top; popping
                    // to the start destination with saveState false drops the screens above start
                    // without saving their state.
                    launchSingleTop = true
                    popUpTo(navController.graph.findStartDestination().id) {
                        saveState = false
                    }
                }
            )
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    private fun clearCheckoutPath() {
        // Inclusive, so each checkout destination on the stack is removed along with everything
        // above it.
        popDestinations(requireNavController(), checkoutDestinations, true)
    }

    private fun popDestinations(navController: NavController, destinations: Set<Int>, inclusive: Boolean) {
        // Pops one destination at a time in the set's order; popBackStack returns false and
        // changes nothing for a destination that is not on the stack.
        destinations.forEach { destination -> navController.popBackStack(destination, inclusive) }
    }

    ///////////////////////////////////////////////////////////////////////////

    /** EVENTS **/

    private fun observeMainScreenEvents() {
        // mapNotNull drops every value for which getContentIfNotHandled returns null, so only
        // those that yield an event reach handleMainScreenEvent.
        mainScreenViewModel.state
            .mapNotNull { it.getContentIfNotHandled() }
            .collectWhileActive(this) { event -> handleMainScreenEvent(event) }
    }

    private fun observeToolbarState() {
        (toolbarNavigationListener.stateFlow as StateFlow<MainToolbarUiState>)
            .map { it.isVisible }
            .distinctUntilChanged()
            .collectWhileActive(this) { isToolbarVisible ->
                if (shouldTintStatusBar && isToolbarVisible) {
                    updateStatusBarAppearance()
                }
            }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////

    companion object {

        fun start(activity: Activity, navResId: Int, args: Bundle, clearCheckoutPath: Boolean) {
            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward, finishes the
            // activities above it and delivers this intent to onNewIntent instead of creating a
            // new instance. The extras use the keys of handleIntent's plain destination path.
            val intent = Intent(activity, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("argNavResId", navResId)
                .putExtra("argNavArgs", args)
                .putExtra("argClearCheckoutPath", clearCheckoutPath)
            activity.startActivity(intent)
        }
    }
}
