/*
 * Loads the user's notification preference sections, shows them as UI models, and turns taps into
 * tracking plus navigation actions. onRefresh sets the Loading state, runs the preferences use
 * case inside the performance monitor, then moves to Loaded or Error. The raw sections from the
 * last successful fetch are kept in a field that showSection searches, so section taps do nothing
 * until a fetch succeeds. At construction the view model starts collecting content block state and
 * sets the push settings row visibility once. Each tap records a breadcrumb and registers an
 * analytics event builder before it posts its navigation action.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.DeviceBuildInfo
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.settings.domain.usecase.GetNotificationPreferencesUseCase
import com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb.AccountNotifications
import com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.mapper.NotificationSectionMapper
import com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.model.ManageAllNotificationsSectionUiModel
import com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.model.TextSource
import com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.performancemonitoring.AllNotificationsPerformanceMonitor
import com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.performancemonitoring.PerformanceMonitoringNames
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.UUID

@HiltViewModel
class AllNotificationsViewModel @Inject constructor(
    private val getNotificationPreferences: GetNotificationPreferencesUseCase,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    private val perfMonitor: AllNotificationsPerformanceMonitor,
    private val monitoringIdMapper: PerformanceMonitoringNames,
    private val buildProvider: DeviceBuildInfo,
    private val sectionMapper: NotificationSectionMapper,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    val uriHandler: DeepLinkLauncher,
    val shoppingNavigator: NavigatorRegistry,
) : AllNotificationsView, BaseViewModel<ManageAllNotificationsViewState>(ManageAllNotificationsViewState()) {
    // Current page view id, also forwarded to the content block delegate on every change.
    private val pageViewIdFlow: StateFlow<UUID?> =
        pageViewEventReporterHelper.eventFlow
            .map { it.id }
            .onEach { contentBlockViewModelDelegate.markViewed(it) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Raw sections from the last successful fetch. The list is empty before the first fetch and
     * after a failed one, and mapping into UI models is never applied to it.
     */
    private var sections: List<NotificationPreferencesSection> = emptyList()

    /**
     * Both steps run once. The push settings visibility is not computed again after construction,
     * even if the feature flag changes later.
     */
    init {
        observeContentBlocks()
        updateNotificationsButtonVisibility()
    }

    /**
     * If no cached section has this type, the method returns before any tracking or navigation.
     * Only MARKETING and COMMUNICATION record a breadcrumb and register an analytics event; other
     * types only navigate.
     */
    override fun showSection(id: NotificationPreferencesSection.Type) {
        val section = sections.firstOrNull { it.type == id } ?: return

        when (id) {
            NotificationPreferencesSection.Type.MARKETING -> trackMarketingClick()
            NotificationPreferencesSection.Type.COMMUNICATION -> trackCommunicationClick()
            else -> Unit
        }
        postAction(NavigationEvent.OpenSection(section))
    }

    /**
     * Launches the current content block's deep link. It returns without posting anything when
     * there is no content block in state or the block has no uri. The map always holds "source",
     * and it holds "sourceEventId" only once a page view id has been emitted, after passing it
     * through replaceId.
     */
    override fun showLoading() {
        val contentBlock = state.value.contentBlock ?: return
        val sourceId = pageViewIdFlow.value?.let { contentBlockViewModelDelegate.replaceId(it) }
        val source =
            buildMap {
                put("source", PageViewEvent.Source.CONTENT_BLOCK)
                if (sourceId != null) {
                    put("sourceEventId", sourceId)
                }
            }
        val deepLink = contentBlock.contentBlock.uri ?: return

        postAction(NavigationEvent.LaunchDeeplink(deepLink, source))
    }

    override fun onRefresh() {
        fetchPreferences()
    }

    /**
     * Records the push notifications tap first, so the event builder is registered before
     * navigation to the push notifications screen is posted.
     */
    override fun showError() {
        trackPushNotificationsClick()
        postAction(NavigationEvent.OpenPushNotifications)
    }

    /**
     * The delegate runs within viewModelScope, and each content block state it emits is copied
     * into the view state's contentBlock field.
     */
    private fun observeContentBlocks() {
        viewModelScope.launch {
            contentBlockViewModelDelegate.executeWithScope(viewModelScope) { state ->
                updateState { it.copy(contentBlock = state) }
            }
        }
    }

    private fun fetchPreferences() {
        viewModelScope.launch {
            // The loading state is set before the request starts, so it stays Loading while the
            // fetch runs. It is then replaced by Loaded on success or by Error on failure.
            showError2()
            // perfMonitor.fetchSections wraps the use case call, so the request is measured
            // whichever of Success or Failure it returns.
            when (
                val data =
                    perfMonitor.fetchSections {
                        getNotificationPreferences.fetchPreferences()
                    }
            ) {
                is Result.Success -> showSections(data.data)
                is Result.Failure -> showLoading3()
            }
        }
    }

    /**
     * Clearing the cache means sections from an earlier successful fetch can no longer be opened
     * once a refresh has failed.
     */
    private fun showLoading3() {
        sections = listOf()
        updateState { it.withError() }
    }

    private fun showError2() {
        updateState { it.withLoading() }
    }

    /**
     * The raw list is stored before mapping so that showSection looks up the same data that is on
     * screen. The text source is chosen from the feature flag each time a fetch succeeds.
     */
    private fun showSections(data: List<NotificationPreferencesSection>) {
        sections = data
        val strategy = if (isNewContentEnabled()) TextSource.BACKEND_CONTENT else TextSource.APP_STRINGS
        val construct = sectionMapper.mapSections(data, strategy)

        updateState { it.withSections(construct) }
    }

    /**
     * Each helper copies the view state and changes a single field, leaving the content block and
     * other state as they are.
     */
    private fun ManageAllNotificationsViewState.withLoading() =
        copy(remoteSectionsState = RemoteSectionsState.Loading)

    private fun ManageAllNotificationsViewState.withError() =
        copy(remoteSectionsState = RemoteSectionsState.Error)

    private fun ManageAllNotificationsViewState.withSections(construct: List<ManageAllNotificationsSectionUiModel>) =
        copy(remoteSectionsState = RemoteSectionsState.Loaded(construct))

    private fun ManageAllNotificationsViewState.withVisibility(isVisible: PushSettingsSectionState) =
        copy(pushSettingsSectionState = isVisible)

    private fun trackMarketingClick() {
        perfMonitor.recordBreadcrumb(
            AccountNotifications.SelectItem(
                monitoringIdMapper.getSectionName(NotificationPreferencesSection.Type.MARKETING),
            ),
        )
        // The registered builder receives a page view id and returns the event to report. This
        // replaces whatever builder an earlier tap registered.
        pageViewEventReporterHelper.setEventListener(::buildMarketingPreferencesClickedEvent)
    }

    private fun trackCommunicationClick() {
        perfMonitor.recordBreadcrumb(
            AccountNotifications.SelectItem(
                monitoringIdMapper.getSectionName(NotificationPreferencesSection.Type.COMMUNICATION),
            ),
        )
        pageViewEventReporterHelper.setEventListener(::buildOrderNotificationsClickedEvent)
    }

    private fun trackPushNotificationsClick() {
        perfMonitor.recordBreadcrumb(
            AccountNotifications.SelectItem(monitoringIdMapper.getSystemNotificationsName()),
        )
        pageViewEventReporterHelper.setEventListener(::buildPushNotificationsClickedEvent)
    }

    /**
     * Every builder sets the event's pageViewId to the id it receives and uses a fixed type name
     * and description.
     */
    private fun buildMarketingPreferencesClickedEvent(id: UUID): AnalyticsEvent =
        PageEvent(
            pageViewId = id,
            type = PageEvent.Type("MARKETING_PREFERENCES_CLICKED", "User clicked on the Marketing Preferences button"),
        )

    private fun buildPushNotificationsClickedEvent(id: UUID): AnalyticsEvent =
        PageEvent(
            pageViewId = id,
            type = PageEvent.Type("PUSH_NOTIFICATIONS_CLICKED", "User clicked on the Push Notifications button"),
        )

    private fun buildOrderNotificationsClickedEvent(id: UUID): AnalyticsEvent =
        PageEvent(
            pageViewId = id,
            type = PageEvent.Type("ORDER_NOTIFICATIONS_CLICKED", "User clicked on the Order Notifications button"),
        )

    /**
     * The row is hidden below API 33 (TIRAMISU) or when the new content flag is on. For example,
     * sdk 32 is hidden whatever the flag says; sdk 34 with the flag off is visible; sdk 34 with
     * the flag on is hidden.
     */
    private fun updateNotificationsButtonVisibility() {
        val isVisible =
            if (buildProvider.sdkVersion < Build.VERSION_CODES.TIRAMISU || isNewContentEnabled()) {
                PushSettingsSectionState.HIDDEN
            } else {
                PushSettingsSectionState.VISIBLE
            }

        updateState {
            it.withVisibility(isVisible)
        }
    }

    /**
     * The flag is read on every call. Because it is checked at construction and again on each
     * successful fetch, those two checks can see different values.
     */
    private fun isNewContentEnabled() =
        isFeatureEnabled.isEnabled(FeatureFlag.NOTIFICATION_PREFERENCES_NEW_CONTENT)
}
