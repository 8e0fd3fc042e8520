/*
 * Holds the state of the push-notifications settings screen: a content block fed in by
 * ContentBlockTracker, and navigation events for the UI to consume. Collection of content blocks
 * starts in init. Each NOTIFICATIONS page view id reported by PageViewTracker marks the block as
 * viewed and is kept for building deep-link parameters. openContentBlockLink turns the stored
 * block and the latest page view id into a LaunchDeeplink event. clearNavigation records tracking
 * and then emits NavigateToApplicationSettings.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.pushnotifications

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.app.Activity
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.settings.performancemonitoring.PerformanceMonitor
import com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb.AccountSystemNotifications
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
import kotlinx.coroutines.launch
import java.util.UUID

@HiltViewModel
internal class PushNotificationsViewModel @Inject constructor(
    private val pageViewEventReporter: PageViewTracker,
    private val contentBlockDelegate: ContentBlockTracker,
    private val uriHandler: DeepLinkLauncher,
    private val perfMonitor: PerformanceMonitor,
) : ViewModel() {

    /**
     * Null until the tracker delivers a block, and openContentBlockLink does nothing while it is
     * still null.
     */
    private val contentBlockUiState = MutableStateFlow<ContentBlockUiModel?>(null)

    val contentBlockState: StateFlow<ContentBlockUiModel?> = contentBlockUiState.asStateFlow()

    /**
     * Starts with an EventState holding null, so no navigation is pending until one of the public
     * methods sets an event.
     */
    private val mutableNavigationState = MutableStateFlow<EventState<PushNotificationsEvent?>>(EventState(null))
    val navigationState: StateFlow<EventState<PushNotificationsEvent?>> = mutableNavigationState.asStateFlow()

    // Id of the latest page view of the notifications page
    private val pageViewIdState = pageViewEventReporter.eventFlow
        .filter { it.pageId == PageId.NOTIFICATIONS }
        .map { it.id }
        .onEach(::handlePageViewId)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Starts collecting content blocks in viewModelScope, so delivery stops when the ViewModel is
     * cleared.
     */
    init {
        viewModelScope.launch {
            contentBlockDelegate.executeWithScope(viewModelScope, ::onContentBlockReceived)
        }
    }

    private fun onContentBlockReceived(contentBlockUiModel: ContentBlockUiModel) {
        contentBlockUiState.value = contentBlockUiModel
    }

    /**
     * Runs for each NOTIFICATIONS page view id, so every new view of this page marks the current
     * block as viewed again.
     */
    private fun handlePageViewId(pageViewId: UUID) {
        contentBlockDelegate.markViewed(pageViewId)
    }

    fun openUri(activity: Activity, uri: Uri, extraParameters: Map<String, Any>) {
        uriHandler.launchDeepLink(activity, uri, extraParameters, null)
    }

    /**
     * Records the breadcrumb and registers the click listener before emitting the event that opens
     * the application settings.
     */
    fun clearNavigation() {
        trackScreenEvents()
        mutableNavigationState.value = EventState(PushNotificationsEvent.NavigateToApplicationSettings)
    }

    /**
     * Reports a view of this page under PageId.NOTIFICATIONS, the only id that the filter in
     * pageViewIdState lets through.
     */
    fun reportPageView() {
        pageViewEventReporter.createPageViewId(PageViewEvent(PageId.NOTIFICATIONS))
    }

    fun trackScreenEvents() {
        perfMonitor.recordBreadcrumb(AccountSystemNotifications.ManageNotificationsClick)

        // The tracker later calls this lambda with a source event id, and the lambda builds the
        // manage-notifications click event tied to that id.
        pageViewEventReporter.setEventListener { sourceEventId ->
            createManageNotificationsClickEvent(sourceEventId)
        }
    }

    fun openContentBlockLink() {
        val contentBlockUiModel = contentBlockUiState.value ?: return

        // Stays null until a NOTIFICATIONS page view arrives, and in that case sourceEventId is
        // left out of the map, which then holds only source.
        val pageViewId = pageViewIdState.value
        val replacedPageViewId = pageViewId?.let { contentBlockDelegate.replaceId(it) }

        val extraParameters = buildMap<String, Any> {
            put("source", PageViewEvent.Source.CONTENT_BLOCK)

            replacedPageViewId?.let { put("sourceEventId", it) }
        }

        // If the block has no uri, no navigation event is emitted.
        contentBlockUiModel.contentBlock.uri?.let {
            mutableNavigationState.value = EventState(PushNotificationsEvent.LaunchDeeplink(it, extraParameters))
        }
    }

    private companion object {
        fun createManageNotificationsButtonClickedEvent(): PageEvent.Type =
            PageEvent.Type(
                name = "SETTINGS_MANAGE_NOTIFICATIONS_BUTTON_CLICKED",
                description = "User clicked the manage notifications button in the notifications page in settings",
            )

        /**
         * Builds a PageEvent whose pageViewId is the listener's sourceEventId, so the click is
         * linked to that earlier page view.
         */
        fun createManageNotificationsClickEvent(
            sourceEventId: UUID,
        ): AnalyticsEvent = PageEvent(
            pageViewId = sourceEventId,
            type = createManageNotificationsButtonClickedEvent(),
        )
    }
}
