/*
 * Coordinates tracking, error notifications and one-shot UI actions for the instant shop screens.
 * A page view id comes from the Home route when present; otherwise it is taken from INSTANT_SHOP
 * events on the page view tracker's flow. Every user action is tracked only once an id is known
 * and is silently skipped before that. Actions reach the UI as EventState values on a StateFlow.
 * setDetachedMode chooses which of the two notification handlers receives errors, so it must be
 * called before notifications are shown.
 */
package com.renmero.mobile.android.feature.instantshop.ui

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.service.analytics.NetworkType
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.network.NetworkStatusProvider
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

@dagger.hilt.android.lifecycle.HiltViewModel
class InstantShopViewModel @javax.inject.Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analyticsManager: EventIdProvider,
    private val networkTypeProvider: NetworkStatusProvider,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val defaultNotificationObservable: NotificationHandler,
    private val detachedNotificationObservable: NotificationHandler,
    private val resources: Resources,
) : ViewModel() {

    /**
     * Any exception from decoding the Home route becomes null, so a handle without route arguments
     * still builds the view model, just with no route page view id.
     */
    private val navArgs = runCatching { savedStateHandle.toRoute<InstantShopDestinations.Home>() }.getOrNull()

    private val pageViewIdArg = navArgs?.pageViewId
    /**
     * The route string must be a valid UUID, because UUID.fromString throws otherwise and
     * construction fails.
     */
    private val pageViewId = pageViewIdArg?.let { UUID.fromString(it) }

    /**
     * Stays false until the hosting bottom sheet switches it on.
     */
    private var detachedMode: Boolean = false
    /**
     * Stays null until an id arrives from the route or the event flow, and every tracking call is
     * a no-op while it is null.
     */
    private var currentPageViewId: UUID? = null

    // ---------------------------------------------------------------------------------------------
    // Stateless Events
    // ---------------------------------------------------------------------------------------------

    private val stateFlow = MutableStateFlow(EventState<InstantShopAction>(null))
    val state = stateFlow.asStateFlow()

    // ---------------------------------------------------------------------------------------------
    // Initialization
    // ---------------------------------------------------------------------------------------------

    init {
        // A route id takes precedence, and in that case the event flow is never collected.
        if (pageViewId != null) {
            onPageViewIdChanged(pageViewId)
        } else {
            // Collects for the view model's lifetime, and each matching INSTANT_SHOP event
            // replaces the current id, so the latest page view wins.
            viewModelScope.launch {
                pageViewEventReporterHelper.eventFlow
                    .filter { it.pageId == PageId.INSTANT_SHOP }
                    .map { it.id }
                    .collect(::onPageViewIdChanged)
            }
        }
    }

    private fun onPageViewIdChanged(pageViewId: UUID) {
        currentPageViewId = pageViewId
    }

    // ---------------------------------------------------------------------------------------------
    // Actions
    // ---------------------------------------------------------------------------------------------

    fun dismissState() {
        trackClose()
        // Close is tracked before the Dismiss event is emitted for the UI to consume.
        stateFlow.update { EventState(InstantShopAction.Dismiss) }
    }

    // ---------------------------------------------------------------------------------------------
    // Tracking
    // ---------------------------------------------------------------------------------------------

    fun trackClose() {
        trackUserAction("Close")
    }

    fun trackUserAction(userAction: String) {
        // Drops the action when no page view id is known yet.
        val pageViewId = currentPageViewId ?: return

        // The event combines the current page view id with the action label, such as "Close" or
        // "Add to cart".
        analyticsManager.createEventId(SmartShopAnalytics.INSTANCE.createModalDisplayedEvent(pageViewId, userAction))
    }

    fun setDetachedMode(detached: Boolean) {
        detachedMode = detached
    }

    fun trackPageView() {
        // Without a route id, currentPageViewId is set only by INSTANT_SHOP events that arrive on
        // the tracker's event flow.
        if (pageViewId != null) return // Skip when the page view id came with the route

        pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.INSTANT_SHOP))
    }

    // ---------------------------------------------------------------------------------------------
    // Notifications
    // ---------------------------------------------------------------------------------------------

    val notificationObservable: NotificationHandler
        get() = if (detachedMode) detachedNotificationObservable else defaultNotificationObservable

    fun addToCart() {
        // With no network, the action is tracked as "No Network" and an error is shown, and no
        // LoadInstantShop event is emitted.
        if (networkTypeProvider.currentNetworkType() == NetworkType.NONE) {
            trackUserAction("No Network")
            notificationObservable.addNotification(
                status = NotificationStatus.ERROR,
                text = resources.getString(ResourceIds.noNetworkError),
            )
            return
        }
        trackUserAction("Add to cart")
        // The id passed along may still be null if no page view id has arrived yet.
        stateFlow.update { EventState(InstantShopAction.LoadInstantShop(currentPageViewId)) }
    }
}
