/*
 * Backs the settings menu screen with two flows: `state` holds one `DialogItem` snapshot, and
 * `resultFlow` carries one-shot screen events wrapped in `EventState`. The `init` block starts
 * collectors that merge content-block items, top tabs and, behind a feature flag, the active
 * proposition into that snapshot. `startObserving` must be called separately to collect logout
 * loading, refresh the tabs, sync loyalty and refresh propositions. UI actions enter through
 * `handleUiEvent`. That method records a breadcrumb, then changes the dialog style, starts logout
 * observation or emits navigation events.
 */
package com.renmero.mobile.android.feature.settings.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.ComponentLocation
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.analytics.events.SelectNavigationEvent
import com.renmero.mobile.android.core.common.domain.usecase.ClipboardCopier
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.toptabs.domain.model.TopTab
import com.renmero.mobile.android.feature.settings.analytics.SettingsAnalyticsTracker
import com.renmero.mobile.android.feature.settings.domain.model.SettingsMenuItem
import com.renmero.mobile.android.feature.settings.domain.usecase.MenuItemsUseCase
import com.renmero.mobile.android.feature.settings.domain.versionprovider.VersionProvider
import com.renmero.mobile.android.feature.settings.performancemonitoring.PerformanceMonitor
import com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb.DismissLogoutBreadcrumb
import com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb.LogoutBreadcrumb
import com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb.More
import com.renmero.mobile.android.feature.settings.performancemonitoring.span.MoreTabsSpan
import com.renmero.mobile.android.feature.settings.ui.delegate.DeliveryDestinationsUpdater
import com.renmero.mobile.android.feature.settings.ui.delegate.LoadState
import com.renmero.mobile.android.feature.settings.ui.delegate.PropositionsDelegate
import com.renmero.mobile.android.feature.settings.ui.delegate.ScreenStateDelegate
import com.renmero.mobile.android.feature.settings.ui.delegate.SettingsDelegate
import com.renmero.mobile.android.lib.address.dds.propositions.domain.model.PropositionSelectorData
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.CurrentPropositionUseCase
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionChangesUseCase
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import com.renmero.mobile.android.lib.loyalty.domain.usecase.LoyaltySyncUseCase
import com.renmero.mobile.android.lib.storeselector.domain.usecase.StoreSelectedCallback
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import java.util.UUID

/**
 * Delegates `NotificationHandler` to `saltNotificationObservable`, so `addNotification` in
 * `onStoreChanged` runs on that instance. The feature-flag use case is a plain constructor
 * parameter and is read only once, in `init`.
 */
@HiltViewModel
internal class SettingsViewModel @Inject constructor(
    private val updateStoreId: StoreSelectedCallback,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val copyToClipboard: ClipboardCopier,
    private val settingsVersion: VersionProvider,
    private val contentBlockDelegate: PropositionsDelegate,
    private val shouldRefreshLoyaltyUseCase: LoyaltySyncUseCase,
    private val buildSettingsUseCase: MenuItemsUseCase,
    private val settingsItemMapper: SettingsItemFactory,
    private val navigator: SettingsActionMapper,
    private val logoutDelegate: SettingsDelegate,
    private val topTabsDelegate: ScreenStateDelegate,
    private val propositionPresentationMapper: DeliveryDestinationsUpdater,
    private val getPropositionData: CurrentPropositionUseCase,
    private val observeActiveProposition: PropositionChangesUseCase,
    private val refreshPropositionSelectorData: PropositionsUseCase,
    private val saltNotificationObservable: NotificationHandler,
    private val perfMonitor: PerformanceMonitor,
    private val pageEventReporter: SettingsAnalyticsTracker,
    isFeatureEnabled: IsFeatureEnabledUseCase,
) : ViewModel(),
    NotificationHandler by saltNotificationObservable {

    /**
     * Several coroutines write this state, so every change goes through `update` with a `copy`.
     * `update` retries on contention, so one collector's field is not lost when another writes at
     * the same time.
     */
    private val uiStateFlow = MutableStateFlow(DialogItem())
    val state: StateFlow<DialogItem> = uiStateFlow.asStateFlow()

    /**
     * Starts with a null event. Each assignment replaces whatever event was there before, so only
     * the latest navigation, refresh or top-tab event is held.
     */
    private val resultState = MutableStateFlow<EventState<DialogItem.ScreenEvent?>>(EventState(null))
    val resultFlow = resultState.asStateFlow()

    // Id of the latest page view reported for the MORE page
    private val uuidFlow = pageViewEventReporterHelper
        .eventFlow
        .filter { it.pageId == PageId.MORE }
        .map { it.id }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    init {
        viewModelScope.launch {
            // `distinctUntilChanged` skips an emission equal to the previous one, so the snapshot
            // is copied only when the content block really changes.
            contentBlockDelegate
                .itemsFlow
                .distinctUntilChanged()
                .collect { contentBlock ->
                    uiStateFlow.update { it.copy(contentBlock = contentBlock) }
                }
        }
        viewModelScope.launch {
            // Each tab list emitted rebuilds the menu items through `updateTopTabs`, which also
            // caches the list for the loyalty refresh.
            topTabsDelegate.stateFlow().collectLatest { tabItems ->
                updateTopTabs(tabItems)
            }
        }
        // The flag is read once at construction. Turning it on or off later does not start or stop
        // proposition observation for this instance.
        if (isFeatureEnabled.isEnabled(FeatureFlag.DDS_NAV_BAR)) {
            viewModelScope.launch {
                observeActiveProposition()
                    .collectLatest { propositionState -> onPropositionReceived(propositionState as PropositionSelectorData.PropositionData?) }
            }
        }
    }

    /**
     * Holds the last tab list received, so `refreshLoyaltyStatus` can rebuild the menu without
     * waiting for a new emission from the delegate.
     */
    private var topTabItems: List<TopTab> = emptyList()

    fun copyAppVersion() {
        val version = settingsVersion.getVersion()
        // The trailing empty lambda means nothing extra happens after the version string is copied
        // under the "app version" label.
        copyToClipboard.copyToClipboard("app version", version) { }
    }

    fun hideProgress() {
        // Setting the style to `GONE` hides the logout dialog. The Logout and DismissLogoutDialog
        // branches both use this.
        uiStateFlow.update { it.copy(style = DialogItem.DialogStyle.GONE) }
    }

    fun handleUiEvent(event: SettingsEvent) {
        // Each branch except CopyVersion records a performance breadcrumb before acting. Item
        // clicks use the item title, and tab clicks use the tab id.
        when (event) {
            is SettingItemClicked -> {
                perfMonitor.recordBreadcrumb(More.SelectItem(event.item.title))
                handleSettingsItemClick(event)
            }
            SettingsEvent.Logout -> {
                perfMonitor.recordBreadcrumb(LogoutBreadcrumb)
                hideProgress()
                observeLogoutState()
            }
            SettingsEvent.CopyVersion -> copyAppVersion()
            is SettingsEvent.TopTabItemClicked -> {
                perfMonitor.recordBreadcrumb(More.SelectItem(event.topTabItem.id))
                onTopTabSelected(event.topTabItem)
            }
            SettingsEvent.DismissLogoutDialog -> {
                perfMonitor.recordBreadcrumb(DismissLogoutBreadcrumb)
                hideProgress()
            }
        }
    }

    private fun onLogoutOutcome(outcome: LoadState) {
        // Both `loadingFlow` and `errorFlow` feed this method. Loading sets `isLoading`, and
        // failure switches the dialog to `RETRY` and clears loading. Completion clears loading and
        // emits `Progress(false)` when `logoutDelegate.isEnabled()` is true, otherwise `Refresh`.
        when (outcome) {
            is LoadState.LoadingState -> uiStateFlow.update { it.copy(isLoading = true) }
            is LoadState.FailedState -> uiStateFlow.update {
                it.copy(style = DialogItem.DialogStyle.RETRY, isLoading = false)
            }
            is LoadState.CompletedState -> {
                uiStateFlow.update { it.copy(isLoading = false) }
                val event = if (logoutDelegate.isEnabled()) {
                    DialogItem.ScreenEvent.Progress(false)
                } else {
                    DialogItem.ScreenEvent.Refresh
                }
                resultState.value = EventState(event)
            }
        }
    }

    private fun onPropositionReceived(state: PropositionSelectorData.PropositionData?) {
        // Hands the current snapshot and the proposition, which may be null, to the mapper. The
        // mapper returns the new snapshot.
        uiStateFlow.update { propositionPresentationMapper.updateDeliveryDestination(it, state) }
    }

    fun onStoreChanged(
        storeID: String,
        storeHasChanged: Boolean,
        notificationMessage: String,
    ) {
        // Example: with `storeHasChanged` false, no store callback runs and no notification is
        // shown, but `Refresh` is still emitted. With true, the store id is passed on and a
        // success notification is added first.
        if (storeHasChanged) {
            updateStoreId.onStoreSelected(storeID)
            addNotification(NotificationStatus.SUCCESS, notificationMessage)
        }
        resultState.value = EventState(DialogItem.ScreenEvent.Refresh)
    }

    private fun onTopTabSelected(topTabItem: DialogItem.DialogItemEvent.DialogItemEventFirst) {
        // The `TopTab` event is emitted before the delegate handles the action.
        resultState.value = EventState(DialogItem.ScreenEvent.TopTab(topTabItem))
        topTabsDelegate.onAction(topTabItem)
    }

    private fun updateTopTabs(topTabItems: List<TopTab>) {
        this.topTabItems = topTabItems
        // Menu items are rebuilt from all base items combined with the current tabs, replacing the
        // previous item list in the snapshot.
        val baseSettingsItems = buildSettingsUseCase.allItems
        val settingsItems = settingsItemMapper.buildItems(baseSettingsItems, topTabItems)
        uiStateFlow.update { it.copy(items = settingsItems) }

        // After rebuilding, the current active proposition is applied again through the same
        // mapper as live updates. If `getPropositionData()` returns null, the delivery destination
        // is left as it was.
        getPropositionData()?.let {
            onPropositionReceived(it.activeProposition)
        }
    }

    private fun observeLogoutState() {
        viewModelScope.launch {
            logoutDelegate.errorFlow().collect { outcome ->
                onLogoutOutcome(outcome)
            }
        }
    }

    private fun handleSettingsItemClick(itemClicked: SettingItemClicked) {
        // A `Navigate` action reports analytics only when it has a location, then emits its
        // target. The selector and logout-dialog actions change the snapshot only, and `Ignore`
        // does nothing.
        when (val action = navigator.mapAction(itemClicked.item as SettingsMenuItem)) {
            is SettingsAction.Navigate -> {
                action.analyticsLocation?.let(::reportLocationView)
                resultState.value = EventState(action.target)
            }
            SettingsAction.ShowDeliveryDestinationSelector ->
                uiStateFlow.update { state -> propositionPresentationMapper.withPropositionSheet(state) }
            SettingsAction.ShowLogoutDialog ->
                uiStateFlow.update { it.copy(style = DialogItem.DialogStyle.NORMAL) }
            SettingsAction.Ignore -> Unit
        }
    }

    private fun refreshLoyaltyStatus() {
        viewModelScope.launch {
            // The loyalty span surrounds the sync call. The menu is rebuilt from the cached tabs
            // only when `sync()` returns true.
            perfMonitor.startSpan(MoreTabsSpan.LoyaltyLoad.INSTANCE)
            if (shouldRefreshLoyaltyUseCase.sync()) {
                updateTopTabs(topTabItems)
            }
            perfMonitor.endSpan(MoreTabsSpan.LoyaltyLoad.INSTANCE, null)
        }
    }

    private fun refreshPropositions() {
        // The span starts before the coroutine launches and ends inside it after the result is
        // handled. Success records a metric, and failure logs the error. A result that is neither
        // triggers only the span end.
        perfMonitor.startSpan(MoreTabsSpan.DeliveryDestinationLoad.INSTANCE)
        viewModelScope.launch {
            val result = refreshPropositionSelectorData()
            if (result is Result.Success) {
                AddressMetrics.onPropositionSelectorRefreshed()
            }
            if (result is Result.Failure) {
                Timber.e(result.error, "Failed to refresh proposition selector")
            }
            perfMonitor.endSpan(MoreTabsSpan.DeliveryDestinationLoad.INSTANCE, null)
        }
    }

    fun refreshContentBlock() {
        // An event is emitted only when a content block exists and `createItem` returns non-null.
        // The page-view id passed in is null until a MORE page view has been reported.
        val currentItems = uiStateFlow.value.contentBlock
        val event = if (currentItems != null) {
            contentBlockDelegate.createItem(currentItems, uuidFlow.value)
        } else {
            null
        }
        event ?: return
        resultState.value = EventState(event)
    }

    fun refreshTabs() {
        // Resets the snapshot through the mapper's default-sheet variant.
        uiStateFlow.update { propositionPresentationMapper.withDefaultSheet(it) }
    }

    fun trackMorePageView() {
        // A new page-view id is created for the MORE page and handed to the content-block
        // delegate.
        val id = pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.MORE))
        contentBlockDelegate.select(id)
    }

    /**
     * This is not called from `init`. Each call launches another `loadingFlow` collector and
     * another tab refresh, and repeats the loyalty and proposition loads.
     */
    fun startObserving() {
        viewModelScope.launch {
            logoutDelegate.loadingFlow().collect { onLogoutOutcome(it) }
        }
        viewModelScope.launch { topTabsDelegate.refresh() }
        refreshLoyaltyStatus()
        refreshPropositions()
    }

    private fun reportLocationView(location: ComponentLocation) {
        // Registers a listener that turns its argument into a UUID and builds a menu navigation
        // event for this location. Only the `OpenSettings` and `CloseSettings` locations also
        // trigger a direct tracker call.
        pageViewEventReporterHelper.setEventListener {
            createMenuEvent(location, it as UUID)
        }
        when (location) {
            ComponentLocation.OpenSettings -> pageEventReporter.trackSettingsOpened()
            ComponentLocation.CloseSettings -> pageEventReporter.trackSettingsClosed()
            else -> Unit
        }
    }

    private fun createMenuEvent(location: ComponentLocation, id: UUID): AnalyticsEvent {
        // The event is built from the location with the section fixed to `Menu`.
        return SelectNavigationEvent(location, ComponentLocation.ComponentSection.Menu)
    }
}
