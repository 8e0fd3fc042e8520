/*
 * Connects Android screens to a shared toolbar that shows a title or back button, a search entry,
 * an assistant button and a basket summary, in both View-based activities and Compose screens.
 * Each composable entry point gets the same ToolbarViewModel, scoped to the hosting activity, so
 * every toolbar piece in one activity reads and changes one shared state. ToolbarEffects ties that
 * view model to the screen while it is started: it pushes search queries in, turns search events
 * into navigation, and turns basket state changes into spoken accessibility announcements. The
 * injected basketState flow is written by AppBarWithBasket and read by the announcement check.
 */
package com.renmero.mobile.android.feature.common.ui.toolbar

import android.app.Activity
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Toast
import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.BridgeLambdas
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.common.activity.BaseActivity
import com.renmero.mobile.android.core.ui.IdRes
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.utils.applyStatusBarAppearance
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.util.archcomponents.isAccessibilityEnabled
import com.renmero.mobile.android.core.util.archcomponents.isTouchExplorationEnabled
import com.renmero.mobile.android.core.util.PrefixedCharSequence
import com.renmero.mobile.android.lib.aimealassistant.AiMealAssistantEntryPoint
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams
import com.renmero.mobile.android.lib.basket.ui.AppBarBasketKt
import com.renmero.mobile.android.lib.search.navigation.SearchNavigation
import com.renmero.mobile.android.salt.theme.SaltTheme
import com.renmero.mobile.core.basket.domain.model.BasketDisplayMode
import com.renmero.mobile.core.basket.domain.model.ToolbarBasketConfig
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import javax.inject.Inject

internal class ToolbarWithActionBinderImpl @Inject constructor(
    private val basketState: MutableStateFlow<ToolbarBasketConfig>,
    private val analytics: PageViewTracker,
    private val basketDisplayMapper: BasketVisibilityMapper,
    private val navigator: Navigator,
    private val searchDependency: AiMealAssistantEntryPoint,
) : ToolbarWithActionBinder {

    /**
     * Hosts a Compose app bar inside a View-based layout. There is no basket or view model here,
     * and a missing onBackClick falls back to navigateBack.
     */
    override fun bindToActivity(
        activity: AppCompatActivity,
        title: String,
        showBackButton: Boolean,
        viewRootId: Int?,
        onBackClick: (() -> Unit)?,
        content: @Composable RowScope.() -> Unit,
    ) {
        // Looks under the chosen root for the ComposeView with IdRes.idFirst, so the layout must
        // contain that view before this is called.
        val container: ComposeView = findActivityRootView(activity, viewRootId).findViewById(IdRes.idFirst)
        val appBarState = AppBarContentUiState(title = title, showBackButton = showBackButton)

        container.setContent {
            OspThemeContent {
                AppBarContentKt.AppBarContent(
                    appBarState, onBackClick ?: { navigateBack(activity) }, {}, null, BridgeLambdas.cast(content),
                    androidx.compose.runtime.r.of(currentComposer), 0, 8,
                )
            }
        }
    }

    @Composable
    override fun AppBarWithBasket(
        screenTitle: String,
        showBackButton: Boolean,
        content: @Composable RowScope.() -> Unit,
    ) {
        // Needs an AppCompatActivity host; checkNotNull throws when composed with no activity in
        // scope.
        val activity = checkNotNull(LocalActivity.current) as AppCompatActivity
        activity.applyStatusBarAppearance(SaltTheme.colors.backgroundPrimary)
        // Keyed on Unit, so the regular basket display mode is written once each time this enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            basketState.value = ToolbarBasketConfig(BasketDisplayMode.DisplayRegularBasket)
        }
        val toolbarViewModel = activityToolbarViewModel()

        // Passes a search query that is always null, so this variant never sends a query to the
        // view model, and a visibility that is always true, so announcements can use the view.
        ToolbarEffects(
            toolbarViewModel = toolbarViewModel,
            activity = activity,
            searchQuery = { null },
            isVisible = { true },
        )

        val state by toolbarViewModel.state.collectAsStateWithLifecycle()
        val isBannerVisible by toolbarViewModel.bannerVisible.collectAsStateWithLifecycle()

        val appBarContentState =
            AppBarContentUiState(
                title = screenTitle,
                showBackButton = showBackButton,
                basket = basketDisplayMapper.map(state, isBannerVisible),
                editingOrderText = ToolbarTitleKt.getTitleText(state),
            )
        AppBarContentKt.AppBarContent(
            appBarContentState, { navigateBack(activity) }, toolbarViewModel::clearSearchState, null, BridgeLambdas.cast(content),
            androidx.compose.runtime.r.of(currentComposer), 0, 8,
        )
    }

    @Composable
    override fun bindBasket(
        isVisible: Boolean,
        showBackButton: Boolean,
        showAiMealAssistant: Boolean,
        searchQuery: String?,
        onSearchClick: () -> Unit,
        onBasketClick: (() -> Unit)?,
        modifier: Modifier,
    ) {
        // Like AppBarWithBasket, this requires an AppCompatActivity host.
        val activity = checkNotNull(LocalActivity.current) as AppCompatActivity
        val toolbarViewModel = activityToolbarViewModel()
        // rememberUpdatedState lets the long-running effect read the latest arguments through
        // lambdas without being restarted when they change.
        val currentSearchQuery by rememberUpdatedState(searchQuery)
        val currentIsVisible by rememberUpdatedState(isVisible)

        // Runs before the visibility check, so navigation and query collection keep working while
        // the toolbar is hidden. Only the announcements stop, because the view is then passed as
        // null.
        ToolbarEffects(
            toolbarViewModel = toolbarViewModel,
            activity = activity,
            searchQuery = { currentSearchQuery },
            isVisible = { currentIsVisible },
        )

        if (!isVisible) return

        val state by toolbarViewModel.state.collectAsStateWithLifecycle()
        val isBannerVisible by toolbarViewModel.bannerVisible.collectAsStateWithLifecycle()

        val uiState =
            SearchToolbarUiState(
                showBackButton,
                basketDisplayMapper.map(state, isBannerVisible),
                ToolbarTitleKt.getTitleText(state),
            )
        val searchBar: @Composable (Modifier) -> Unit = { searchModifier -> ToolbarSearchButton(toolbarViewModel, searchModifier) }
        val aiMealAssistant: @Composable () -> Unit = { AiMealAssistantButton() }
        SearchToolbarContentKt.SearchToolbarContent(
            uiState,
            BridgeLambdas.cast<Function3<*, *, *, *>>(searchBar),
            onSearchClick,
            onBasketClick ?: toolbarViewModel::clearSearchState,
            androidx.compose.ui.r.of(modifier),
            if (showAiMealAssistant) {
                BridgeLambdas.cast<Function2<*, *, *>>(aiMealAssistant)
            } else {
                null
            },
            androidx.compose.runtime.r.of(currentComposer), 0, 0,
        )
    }

    @Composable
    override fun animateHeight(
        searchWeight: Float,
        basketAlpha: () -> Float,
        modifier: Modifier,
    ) {
        val toolbarViewModel = activityToolbarViewModel()
        // The comparison is exact: a weight of 1f selects the expanded color, while 0.99f still
        // counts as collapsed and keeps the basket shown.
        val searchBarColor =
            if (searchWeight == 1f) {
                SaltTheme.colors.searchBackgroundExpanded
            } else {
                SaltTheme.colors.searchBackgroundCollapsed
            }

        Row(
            modifier = modifier.fillMaxWidth().height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AiMealAssistantButton()
            ToolbarSearchButton(toolbarViewModel, Modifier.weight(searchWeight), searchBarColor)
            // The basket is only shown while the search bar does not take the full width.
            AnimatedVisibility(visible = searchWeight != 1f) {
                AppBarBasketCompose(
                    toolbarViewModel = toolbarViewModel,
                    modifier = Modifier.graphicsLayer { alpha = basketAlpha() },
                    onBasketClick = toolbarViewModel::clearSearchState,
                )
            }
        }
    }

    /**
     * Holds the last basket price passed to announceAccessibility. It is stored on this binder
     * instance, so every screen that uses the instance shares it.
     */
    private var lastAnnouncement: String? = null

    @Composable
    private fun ToolbarEffects(
        toolbarViewModel: ToolbarViewModel,
        activity: AppCompatActivity,
        searchQuery: () -> String?,
        isVisible: () -> Boolean,
    ) {
        val view = LocalView.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // Restarts when the view model or lifecycle owner changes. repeatOnLifecycle cancels all
        // three collectors when the owner drops below STARTED and launches them again when it
        // returns.
        LaunchedEffect(toolbarViewModel, lifecycleOwner) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // snapshotFlow emits again whenever the query the lambda reads changes. Null
                    // queries are dropped, so the view model keeps its last non-null query.
                    snapshotFlow { searchQuery() }
                        .filterNotNull()
                        .collect(toolbarViewModel::setQuery)
                }

                launch {
                    // Only events whose getContentIfNotHandled result is non-null lead to
                    // navigation.
                    toolbarViewModel.searchState
                        .mapNotNull { it.getContentIfNotHandled() }
                        .collect { handleNavigation(it, activity) }
                }

                launch {
                    // isVisible() is checked on each emission, so a state that arrives while the
                    // toolbar is hidden gets a null view and is not announced.
                    toolbarViewModel.state.collect { newBasketState ->
                        handleBasketEvent(newBasketState, activity, view.takeIf { isVisible() })
                    }
                }
            }
        }
    }

    private fun handleBasketEvent(basketState: BasketState, activity: AppCompatActivity, view: View?) {
        // Only the BasketVisible state can produce an announcement; all other states are ignored.
        when (basketState) {
            is BasketState.BasketVisible -> {
                announceAccessibility(
                    activity = activity,
                    view = view,
                    basketPrice = basketState.basketPrice,
                    taxPriceInfo = basketState.taxPriceInfo,
                    basketLabel = basketState.label,
                )
            }
            else -> {}
        }
    }

    private fun handleNavigation(action: ToolbarAction, activity: AppCompatActivity) {
        when (action) {
            ToolbarAction.NavigateToBasket -> navigator.navigate(BasketParams(activity))
            is ToolbarAction.NavigateToSearch -> navigateToSearch(action.query, action.searchHint, activity)
        }
    }

    /**
     * Is true only when both accessibility and touch exploration are on for the activity.
     */
    private fun isBasketAvailable(activity: AppCompatActivity) =
        activity.isAccessibilityEnabled && activity.isTouchExplorationEnabled

    private fun navigateToSearch(query: String?, searchHint: String?, activity: AppCompatActivity) {
        // Adds the tracker's current page view id to the query and hint before navigating.
        navigator.navigate(
            SearchNavigation(activity, analytics.currentPageViewId, query, searchHint),
        )
    }

    private fun navigateBack(activity: AppCompatActivity) {
        // A BaseActivity handles up navigation itself; any other activity goes through its
        // back-press dispatcher.
        if (activity is BaseActivity) activity.onUpNavigation() else activity.onBackPressedDispatcher.onBackPressed()
    }

    private fun announceAccessibility(
        activity: AppCompatActivity,
        view: View?,
        basketPrice: String,
        taxPriceInfo: CharSequence,
        basketLabel: BasketState.BasketLabel,
    ) {
        // All four conditions must hold: a visible view, accessibility with touch exploration, a
        // basket config marked as displayed, and a price that differs from the last one seen.
        if (view != null && isBasketAvailable(activity) && basketState.value.isDisplayed && isNewAnnouncement(basketPrice)) {
            // The event text is built in order: title, price, then tax information. For a
            // PrefixedCharSequence only its suffix is added; other tax text is added only if it is
            // non-empty.
            val event = AccessibilityEvent.obtain().apply {
                eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                text.add(activity.getString(ResourceIds.basket_announcement_title))
                text.add(basketPrice)
                if (taxPriceInfo is PrefixedCharSequence) {
                    text.add(taxPriceInfo.suffix)
                } else if (taxPriceInfo.isNotEmpty()) {
                    text.add(taxPriceInfo)
                }
            }
            // A minimum-order label adds its text and then its tax info, using the same
            // suffix-or-non-empty rule, and null tax info is skipped. A savings label adds only
            // its text.
            when (basketLabel) {
                is BasketState.BasketLabel.MinimumOrder -> {
                    event.text.add(basketLabel.text)
                    val taxText = basketLabel.taxInfo
                    if (taxText is PrefixedCharSequence) {
                        event.text.add(taxText.suffix)
                    } else if (!taxText.isNullOrEmpty()) {
                        event.text.add(taxText)
                    }
                }

                is BasketState.BasketLabel.Savings -> {
                    event.text.add(basketLabel.text)
                }

                is BasketState.BasketLabel.Gone -> {}
            }

            // The unchecked variant sends the event without the view first checking whether
            // accessibility is enabled.
            view.sendAccessibilityEventUnchecked(event)
        }
        // Runs even when nothing was announced. Example: with no earlier price, "10" is stored
        // silently; then "12" is announced and stored; a second "12" is skipped.
        lastAnnouncement = basketPrice
    }

    // Only a change from a previously seen price is announced.
    private fun isNewAnnouncement(basketPrice: String) = lastAnnouncement?.let { it != basketPrice } ?: false

    @Composable
    private fun activityToolbarViewModel(): ToolbarViewModel {
        val activity = checkNotNull(LocalActivity.current) as AppCompatActivity
        // Scoping to the activity rather than the nearest owner is what makes the toolbar state
        // shared across every toolbar composable in that activity.
        return viewModel<ToolbarViewModel>(viewModelStoreOwner = activity)
    }

    @Composable
    private fun AiMealAssistantButton() {
        AiMealAssistantEntryPoint.ComposeDefaultImpls.`ToolbarButton$default`(null, searchDependency, androidx.compose.runtime.r.of(currentComposer), 0, 1)
    }

    @Composable
    private fun AppBarBasketCompose(
        toolbarViewModel: ToolbarViewModel,
        modifier: Modifier = Modifier,
        onBasketClick: () -> Unit,
    ) {
        val isBannerVisible by toolbarViewModel.bannerVisible.collectAsStateWithLifecycle()
        val state by toolbarViewModel.state.collectAsStateWithLifecycle()
        val basket = basketDisplayMapper.map(state, isBannerVisible)
        // Nothing is drawn when the mapper returns null for the current state and banner
        // visibility.
        if (basket != null) {
            AppBarBasketKt.AppBarBasket(androidx.compose.ui.r.of(modifier), basket, onBasketClick, androidx.compose.runtime.r.of(currentComposer), 0, 0)
        }
    }

    /**
     * If no root id is given, or no view has that id, the window's decor view is used as the root.
     */
    private fun findActivityRootView(activity: Activity, viewRootId: Int?): View =
        viewRootId?.let { activity.findViewById<View>(it) } ?: activity.window.decorView
}
