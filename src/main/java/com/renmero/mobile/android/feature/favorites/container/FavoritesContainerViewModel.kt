/*
 * Holds the state of a tabbed favorites screen and turns its user actions into one-shot navigation
 * events. The tab list comes from instant-shop availability and a feature flag, and the selected
 * tab index is kept in the state flow and in saved state. Page views from the tracker are filtered
 * to this container's tabs, and the latest id is kept for two later uses: building a page event id
 * when the tab changes, and adding a source id to content-block deeplinks. Login, content-block
 * and back-to-top observers start in init and write to the state or to the navigation event flow.
 */
package com.renmero.mobile.android.feature.favorites.container

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.ComponentLocation
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.analytics.events.SelectNavigationEvent
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.favorites.di.FavoritesDependencies
import com.renmero.mobile.android.lib.favorites.ui.model.FavoritesContainerTab
import com.renmero.mobile.android.lib.instantshop.domain.usecase.InstantShopStateUseCase
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FavoritesContainerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    pageViewEventReporterHelper: PageViewTracker,
    notificationController: NotificationHandler,
    private val login: LoginUseCase,
    private val instantShopAvailable: InstantShopStateUseCase,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val analyticsManager: EventIdProvider,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    private val backToTopButtonState: ContentVisibilityController,
    val deeplinkLauncher: DeepLinkHandler,
    val uriLauncher: UriNavigator,
) : ViewModel(), NotificationHandler by notificationController, FavoritesDependencies {

    /**
     * Throws NullPointerException if the args cannot be built from saved state; it must stay above
     * mutableState, whose initializer reads it through createInitialState.
     */
    val favoritesContainerArgs = FavoritesContainerFragmentArgs.fromSavedStateHandle(savedStateHandle)!!

    /**
     * Read once at construction, so a flag change while the screen is alive has no effect.
     */
    val hideOnScrollTabsEnabled = isFeatureEnabled.isEnabled(FeatureFlag.SMP_HIDE_ON_SCROLL_TABS)

    // Id of the latest page view reported for one of the container's tabs
    private val pageViewId = pageViewEventReporterHelper.eventFlow
        .filter { eventRecord ->
            FavoritesContainerTab.entries.any { it.pageId == eventRecord.pageId }
        }
        .map { it.id }
        .onEach(::reportContentBlockPageView)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val mutableState = MutableStateFlow(createInitialState())
    val state = mutableState.asStateFlow()

    /**
     * An EventState holding null means no pending event; each new event replaces any event that is
     * still pending.
     */
    private val mutableContentBlockState = MutableStateFlow(EventState<NavigationEvent>(null))
    val contentBlockState = mutableContentBlockState.asStateFlow()

    /**
     * Falls back to BOTTOM_BAR when the args carry no source, and becomes TABS after any tab
     * change.
     */
    var pageViewSource: PageViewEvent.Source = favoritesContainerArgs.source
        ?: PageViewEvent.Source.BOTTOM_BAR
        private set

    var pageViewEventId: UUID? = favoritesContainerArgs.sourceEventId
        private set

    override fun getPageSource(): PageViewEvent.Source = pageViewSource

    override fun getSessionId(): UUID? = pageViewEventId

    init {
        observeLogin()
        observeContentBlock()
        observeBackToTopButton()
    }

    /**
     * FAVORITES is always first and SHOPPING_LISTS always last, so the list has 2 to 4 entries; a
     * null instant-shop value counts as unavailable. For example, with instant shop on and
     * REGULARS off, the list is [FAVORITES, SMART_SHOP, SHOPPING_LISTS].
     */
    fun buildTabs(): List<FavoritesContainerTab> {
        return buildList {
            add(FavoritesContainerTab.FAVORITES)
            if (instantShopAvailable().value == true) {
                add(FavoritesContainerTab.SMART_SHOP)
            }
            if (isFeatureEnabled.isEnabled(FeatureFlag.REGULARS)) {
                add(FavoritesContainerTab.REGULARS)
            }
            add(FavoritesContainerTab.SHOPPING_LISTS)
        }
    }

    fun createInitialState(): State {
        val currentTabs = buildTabs()
        // A requested tab missing from the list, such as SMART_SHOP when instant shop is off,
        // gives an index of -1, which is coerced to 0 (FAVORITES).
        val tabIndex = currentTabs.indexOf(favoritesContainerArgs.tab).coerceAtLeast(0)
        val initialTab = currentTabs[tabIndex]
        return State(
            tabs = currentTabs,
            tabIndex = tabIndex,
            initialTab = initialTab,
        )
    }

    fun reportContentBlockPageView(pageViewId: UUID) {
        contentBlockViewModelDelegate.markViewed(pageViewId)
    }

    /**
     * The position must be a valid index into tabs, or the lookup throws. The tab is stored under
     * the "tab" key of the saved state before analytics run.
     */
    fun selectTab(position: Int) {
        mutableState.update { it.copy(tabIndex = position) }
        val tab = mutableState.value.tabs[position]
        savedStateHandle["tab"] = tab
        onTabChanged(tab)
    }

    fun onTabChanged(tab: FavoritesContainerTab) {
        pageViewSource = PageViewEvent.Source.TABS
        analyticsManager.createEventId(SelectNavigationEvent(tab.location, ComponentLocation.Type.InPageTab))
        // The id of the select-navigation event is not kept. The session id becomes null when no
        // page view has been seen yet, and otherwise it uses whichever page view id is held at the
        // moment of the call.
        pageViewEventId = pageViewId.value?.let { analyticsManager.createEventId(PageEvent(it, tab.pageViewType)) }
    }

    fun observeLogin() {
        viewModelScope.launch {
            // Each token handed to onToken becomes a LaunchLoginUrl event. The result is awaited
            // only after login returns, and only a failure emits Logout.
            login.login(
                onToken = { url ->
                    mutableContentBlockState.update { EventState(NavigationEvent.LaunchLoginUrl(url)) }
                },
            )
            login.awaitLoginResult().onFailure {
                mutableContentBlockState.update { EventState(NavigationEvent.Logout) }
            }
        }
    }

    private fun observeContentBlock() {
        viewModelScope.launch {
            // Each model from the delegate replaces only contentBlockUiModel, so the tabs and the
            // selected index are kept.
            contentBlockViewModelDelegate.executeWithScope(viewModelScope) { contentBlockUiModel ->
                mutableState.update { currentState ->
                    currentState.copy(contentBlockUiModel = contentBlockUiModel)
                }
            }
        }
    }

    fun observeBackToTopButton() {
        viewModelScope.launch {
            // Every event from the controller maps to the same BackToTop event; the collection
            // runs for as long as viewModelScope does.
            backToTopButtonState.events.collect {
                mutableContentBlockState.update { EventState(NavigationEvent.BackToTop) }
            }
        }
    }

    /**
     * Does nothing when there is no content block or it has no uri. The params always contain the
     * CONTENT_BLOCK source, and they contain sourceEventId only when a page view id exists and
     * replaceId returns a value.
     */
    fun launchContentBlockDeeplink() {
        val contentBlockModel = state.value.contentBlockUiModel?.contentBlock
        if (contentBlockModel != null) {
            val updatedPageViewId = pageViewId.value?.let { contentBlockViewModelDelegate.replaceId(it) }
            val params = buildMap<String, Any> {
                put("source", PageViewEvent.Source.CONTENT_BLOCK)
                updatedPageViewId?.let { put("sourceEventId", it) }
            }
            contentBlockModel.uri?.let { uri ->
                mutableContentBlockState.value = EventState(NavigationEvent.LaunchDeeplink(uri, params))
            }
        }
    }

    /**
     * initialTab is fixed at creation, while tabIndex follows selectTab.
     */
    data class State(
        val tabs: List<FavoritesContainerTab>,
        val contentBlockUiModel: ContentBlockUiModel? = null,
        val tabIndex: Int,
        val initialTab: FavoritesContainerTab,
    )

    /**
     * These events are wrapped in EventState and published through contentBlockState.
     */
    sealed interface NavigationEvent {
        data class LaunchLoginUrl(
            val uri: String,
        ) : NavigationEvent

        data object Logout : NavigationEvent

        data object BackToTop : NavigationEvent

        data class LaunchDeeplink(val uri: Uri, val extraParams: Map<String, Any?>) : NavigationEvent
    }
}
