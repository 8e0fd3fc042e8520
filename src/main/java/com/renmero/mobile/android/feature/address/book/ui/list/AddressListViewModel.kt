/*
 * Runs the address book list screen. It loads delivery addresses into one observable screen state,
 * turns user actions into one-shot events and posts success notifications. Construction starts a
 * load at once and subscribes to content-block updates and to an address action stream, and each
 * action reloads the list. Loading, errors and content blocks all write to the same uiState
 * through update, so each change copies the current state and replaces only its own field. The
 * address count cached after a successful load decides whether adding another address is allowed.
 */
package com.renmero.mobile.android.feature.address.book.ui.list

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.domain.usecase.ClearAddressesUseCase
import com.renmero.mobile.android.feature.address.book.domain.usecase.ObserveAddressesUseCase
import com.renmero.mobile.android.feature.address.book.ui.AddressActionType
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import java.util.UUID
import java.util.concurrent.CancellationException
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
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@Suppress("LongParameterList", "TooManyFunctions")
@HiltViewModel
class AddressListViewModel @Inject constructor(
    private val config: ConfigModel,
    private val getDeliveryAddresses: ClearAddressesUseCase,
    private val addressPageEventReporter: AddressAnalytics,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val getAddressFlowUseCase: AddressSupplier,
    private val resources: Resources,
    private val notificationController: NotificationHandler,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val deliveryActionsFlow: ObserveAddressesUseCase,
    val addressListNavigation: AddressListActionHandler,
) : ViewModel() {

    /**
     * Starts as Loaded with an empty list rather than Loading, but the loadAddresses call in init
     * switches it to Loading straight away.
     */
    private val uiState = MutableStateFlow(AddressListViewScreenState(state = AddressListState.Loaded(emptyList())))
    internal val state: StateFlow<AddressListViewScreenState> = uiState

    /**
     * Set only after a successful load, so a failed load leaves the previous count in place for
     * onAddressLimitCheck.
     */
    private var addressCount = 0

    /**
     * Holds only the latest one-shot event, so a new event replaces any earlier one. It starts
     * with a null payload.
     */
    private val eventState = MutableStateFlow<EventState<AddressListEvent>>(EventState(null))
    val events: StateFlow<EventState<AddressListEvent>> = eventState.asStateFlow()

    /**
     * Keeps only page view events for ADDRESS_BOOK, marks each one as viewed in the content block
     * tracker and holds the latest id. Eager sharing starts collection at construction, so an id
     * created by trackPageView is caught even before anyone reads the value. It stays null until
     * the first such event.
     */
    private val pageViewId = pageViewEventReporterHelper
        .eventFlow
        .filter { it.pageId == PageId.ADDRESS_BOOK }
        .map { it.id }
        .onEach { bindPageViewId(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        loadAddresses()
        // Each collector runs in its own coroutine, so neither blocks the other or the initial
        // load.
        viewModelScope.launch {
            contentBlockViewModelDelegate.executeWithScope(viewModelScope) { onContentBlockReceived(it) }
        }
        viewModelScope.launch {
            deliveryActionsFlow.observeAddresses().collect { handleAction(it) }
        }
    }

    fun onAddAddressClicked() {
        // With the flag on, the user is sent to the basket. Otherwise the list is reloaded, and
        // the added notification appears only if that load succeeds.
        if (isFeatureEnabled(FeatureFlag.ENABLE_BASKET_SPLIT)) {
            eventState.value = EventState(AddressListEvent.NavigateToBasket)
        } else {
            loadAddresses(showAddedNotification = true)
        }
    }

    fun onEditAddress(address: DeliveryAddress) {
        eventState.value = EventState(AddressListEvent.ShowAddressDetail(address))
    }

    fun onAddressSelected(name: String, id: String) {
        eventState.value = EventState(AddressListEvent.ShowAddAddressOld(name, id))
    }

    fun onContentBlockClicked() {
        val contentBlock = uiState.value.contentBlockUiModel?.contentBlock ?: return
        // This local shadows the field. If a page view id exists, the value returned by replaceId
        // becomes the sourceEventId extra. Before any page view, the extras hold only source.
        val pageViewId = pageViewId
            .value?.let { contentBlockViewModelDelegate.replaceId(it) }
        val extras = buildMap {
            put("source", PageViewEvent.Source.CONTENT_BLOCK)
            pageViewId?.let { put("sourceEventId", it) }
        }
        val deeplinkUri = contentBlock.uri ?: return

        eventState.value = EventState(AddressListEvent.LaunchDeeplink(deeplinkUri, extras))
    }

    fun trackPageView() {
        pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.ADDRESS_BOOK))
    }

    fun onAddressLimitCheck() {
        addressPageEventReporter.trackFindBackAddress()
        // The comparison is strict. With maxAddresses 5 and five loaded addresses the user gets
        // AddAddressError, and with four they get ShowAddAddress.
        val event = if (config.maxAddresses > addressCount) {
            val addressFlow = getAddressFlowUseCase()
            AddressMetrics.recordMetrics(addressFlow)
            AddressListEvent.ShowAddAddress(addressFlow)
        } else {
            AddressListEvent.AddAddressError
        }
        eventState.value = EventState(event)
    }

    fun onAddressBookUpdated() {
        addressPageEventReporter.trackSearchCleared()
    }

    fun handleAction(action: AddressActionType?) {
        // A null action does nothing. Any other action starts a reload, posts its EDIT or DELETE
        // notification and then tracks. The notification is posted before the reload finishes,
        // because loadAddresses returns as soon as it has launched its coroutine.
        action ?: return
        loadAddresses()
        when (action) {
            AddressActionType.EDIT -> {
                notificationController.addNotification(
                    NotificationStatus.SUCCESS,
                    resources.getString(ResourceIds.ADDRESS_EDITED),
                )
            }
            AddressActionType.DELETE -> {
                notificationController.addNotification(
                    NotificationStatus.SUCCESS,
                    resources.getString(ResourceIds.ADDRESS_DELETED),
                )
            }
        }
        onAddressBookUpdated()
    }

    fun loadAddresses(showAddedNotification: Boolean = false) {
        // Loading is set before the coroutine is launched. Each call starts its own coroutine, so
        // with overlapping calls the load that finishes last sets the final state.
        uiState.update { it.copy(state = AddressListState.Loading) }
        viewModelScope.launch {
            // Cancellation is rethrown; any other failure becomes a failed result.
            val result = try {
                Result.success(getDeliveryAddresses.clearAddresses() as List<DeliveryAddress>)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result
                .onSuccess { addresses ->
                    addressCount = addresses.size
                    uiState.update { it.copy(state = AddressListState.Loaded(addresses)) }
                    // Reached only on success, so a failed load after adding shows the error state
                    // and no notification.
                    if (showAddedNotification) {
                        notificationController.addNotification(
                            NotificationStatus.SUCCESS,
                            resources.getString(ResourceIds.ADDRESS_ADDED),
                        )
                    }
                }
                .onFailure { onError(it) }
        }
    }

    /**
     * A null model is ignored, so the last content block received stays on screen.
     */
    private fun onContentBlockReceived(contentBlockUiModel: ContentBlockUiModel?) {
        contentBlockUiModel?.let {
            uiState.update { currentState -> currentState.copy(contentBlockUiModel = it) }
        }
    }

    private fun onError(throwable: Throwable) {
        Timber.e(throwable)
        // Only the list part becomes Error. The content block model and addressCount keep their
        // earlier values.
        uiState.update { it.copy(state = AddressListState.Error) }
    }

    private fun bindPageViewId(pageViewId: UUID) {
        contentBlockViewModelDelegate.markViewed(pageViewId)
    }
}
