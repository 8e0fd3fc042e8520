/*
 * Backs the account settings screen by building the list of settings rows, turning row clicks and
 * content-block taps into navigation actions, and sending other routes to the registry or the deep
 * link handler. Screen content and pending navigation actions are held in two separate state flows
 * for the screen to collect. Click analytics and content-block source ids depend on pageViewId,
 * which stays null until the tracker's event flow emits an account settings page view. Content
 * block models arrive through a callback handed to the tracker in init.
 */
package com.renmero.mobile.android.feature.settings.ui.account

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.settings.domain.model.SettingsItem
import com.renmero.mobile.android.feature.settings.domain.usecase.SettingsItemsUseCase
import com.renmero.mobile.android.feature.settings.navigation.DeepLinkNavigationParams
import com.renmero.mobile.android.feature.settings.ui.account.AccountSettingsState.AccountSettingsAction
import com.renmero.mobile.android.feature.settings.ui.SettingsListItem
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

@HiltViewModel
class AccountSettingsViewModel @Inject constructor(
    private val analyticsManager: EventIdProvider,
    private val buildAccountSettingsUseCase: SettingsItemsUseCase,
    private val shoppingNavigator: NavigatorRegistry,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    private val deeplinkLauncher: DeepLinkHandler
) : ViewModel() {

    /**
     * Starts with no rows until loadSettingsItems fills them, and any content block is added later
     * by onContentBlockReceived.
     */
    private val mutableState = MutableStateFlow(
        AccountSettingsState(items = emptyList())
    )
    val state: StateFlow<AccountSettingsState> = mutableState.asStateFlow()

    /**
     * Holds the latest navigation action wrapped in EventState, and the null initial value means
     * no action is pending.
     */
    private val mutableNavigationEvent = MutableStateFlow(EventState<AccountSettingsAction>(null))
    val navigationEvent: StateFlow<EventState<AccountSettingsAction>> = mutableNavigationEvent.asStateFlow()

    // Id of the latest account settings page view, used to attribute analytics and content block events.
    val pageViewId: StateFlow<UUID?> = pageViewEventReporterHelper.eventFlow
        .filter { it.pageId == PageId.ACCOUNT_SETTINGS }
        .map { it.id }
        .onEach { pageViewId ->
            contentBlockViewModelDelegate.markViewed(pageViewId)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // The tracker gets viewModelScope and onContentBlockReceived as its callback, so anything
        // it launches there is tied to this view model's lifetime.
        viewModelScope.launch { contentBlockViewModelDelegate.executeWithScope(viewModelScope, ::onContentBlockReceived) }
    }

    /**
     * A null model is ignored, so a content block already in state stays shown instead of being
     * cleared.
     */
    private fun onContentBlockReceived(contentBlockUiModel: ContentBlockUiModel?) {
        contentBlockUiModel?.let { uiModel ->
            mutableState.update { state ->
                state.copy(contentBlockUiModel = uiModel)
            }
        }
    }

    /**
     * Deep link params go to the deep link handler, and every other route goes to the navigator
     * registry.
     */
    fun navigate(params: Navigator.Route) {
        when (params) {
            is DeepLinkNavigationParams -> openSettingsDestination(params)
            else -> shoppingNavigator.navigate(params)
        }
    }

    fun openSettingsDestination(params: DeepLinkNavigationParams) {
        deeplinkLauncher.handleDeepLink(params.activity, params.uri, params.parameters as Map<String, String>)
    }

    /**
     * The when is used as a value and has no else branch, so it must cover every SettingsItem, and
     * a new item needs its own action here.
     */
    fun onSettingsItemClicked(id: SettingsItem) {
        val action = when (id) {
            SettingsItem.AccessibilitySettings -> AccountSettingsAction.OpenAccessibilitySettings
            SettingsItem.AccountDetails -> AccountSettingsAction.OpenAccountDetails
            SettingsItem.AddressBook -> AccountSettingsAction.OpenAddressBook
            SettingsItem.Appearance -> AccountSettingsAction.OpenAppearance
            SettingsItem.DeliveryPass -> AccountSettingsAction.OpenDeliveryPass
            SettingsItem.DeliveryPreferences -> AccountSettingsAction.OpenDeliveryPreferences
            SettingsItem.AllNotifications -> AccountSettingsAction.OpenAllNotifications
            SettingsItem.PushNotifications -> AccountSettingsAction.OpenPushNotifications
            SettingsItem.PaymentMethods -> AccountSettingsAction.OpenPaymentMethods
        }
        // Analytics is sent only when a page view id exists, and navigation is set either way. The
        // id returned by createEventId is not kept.
        pageViewId.value
            ?.let { SettingsTabEvents.INSTANCE.toEvent(id, it) }
            ?.let { analyticsManager.createEventId(it) }
        mutableNavigationEvent.value = EventState(action)
    }

    /**
     * Each call replaces the whole list. If the use case returns three items, the state gets four
     * entries: a Spacer at index 0, followed by the three created rows.
     */
    fun loadSettingsItems(notificationPermissionAvailable: Boolean) {
        val settingsItems = buildAccountSettingsUseCase.getSettingsItems(notificationPermissionAvailable)
            .map(SettingsItems::createItem)
            .toMutableList<SettingsListItem>()

        settingsItems.add(index = 0, element = SettingsListItem.Spacer)

        mutableState.update { state ->
            state.copy(items = settingsItems)
        }
    }

    fun onContentBlockActionClicked() {
        // A tap with no content block in state does nothing.
        val contentBlockUiModel = state.value.contentBlockUiModel ?: return
        // Null when no page view has been seen yet, and then the sourceEventId entry is left out
        // of the map.
        val sourceId = pageViewId.value?.let { contentBlockViewModelDelegate.replaceId(it) }

        val analyticsSource = buildMap<String, Any> {
            put("source", PageViewEvent.Source.CONTENT_BLOCK)
            if (sourceId != null) {
                put("sourceEventId", sourceId)
            }
        }

        // A content block without a uri produces no navigation event.
        contentBlockUiModel.contentBlock.uri?.let {
            mutableNavigationEvent.value = EventState(AccountSettingsAction.LaunchDeeplink(it, analyticsSource))
        }
    }

    /**
     * pageViewId changes only when the tracker's event flow emits an event whose page id is
     * ACCOUNT_SETTINGS.
     */
    fun trackScreenView() {
        pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.ACCOUNT_SETTINGS))
    }

    /**
     * The flag is checked on every call, not cached.
     */
    fun isReadOnlyContactDetailsEnabled() = isFeatureEnabled(FeatureFlag.READ_ONLY_CONTACT_DETAILS)
}
