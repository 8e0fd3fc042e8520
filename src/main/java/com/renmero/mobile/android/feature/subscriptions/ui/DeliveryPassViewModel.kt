/*
 * Runs the delivery pass settings screen. It loads the screen state from a provider, maps it to a
 * UI model and exposes loading, error, result and content block in one state flow. Navigation
 * requests go out separately as EventState values on a second flow. During construction the banner
 * is dismissed, the first load starts, and content block observation begins. A candidate-address
 * action sets a flag, and the next successful load uses that flag to open the plans link once.
 */
package com.renmero.mobile.android.feature.subscriptions.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.subscriptions.domain.DeliveryPassSettingsStateProvider
import com.renmero.mobile.android.feature.subscriptions.domain.DeliveryPassSettingsStateProvider.PassLoadException
import com.renmero.mobile.android.feature.subscriptions.model.DeliveryPassSettingsScreenState
import com.renmero.mobile.android.feature.subscriptions.model.DeliveryPassState
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.subscription.domain.SubscriptionActions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Dependencies are injected by Hilt, and the DeliveryPassSettingsView callbacks below are
 * implemented against the same state and navigation flows.
 */
@HiltViewModel
class DeliveryPassViewModel @Inject constructor(
    private val getDeliveryPassStatus: DeliveryPassSettingsStateProvider,
    private val getAddressFlow: AddressSupplier,
    clearSubscription: SubscriptionActions,
    private val deliveryPassViewMapper: SubscriptionModelMapper,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    private val pageViewEventReporterHelper: PageViewTracker,
    val navigator: SubscriptionNavigationHelper,
) : ViewModel(), DeliveryPassSettingsView {

    /**
     * Every update copies the current value, so a loader writing isLoading, error and state leaves
     * contentBlockUiModel untouched, and the reverse.
     */
    private val mutableState = MutableStateFlow(DeliveryPassSettingsScreenState())
    val state = mutableState.asStateFlow()

    // Set after an address candidate was chosen; the next successful load opens the plans page.
    private var pendingNavigation = false

    /**
     * Collection starts eagerly in viewModelScope, so trackPageView runs for every id the tracker
     * emits even before anyone reads this. The value stays null until the first event arrives,
     * which showLoading checks.
     */
    private val pageViewId: StateFlow<UUID?> = pageViewEventReporterHelper.eventFlow.map { it.id }
        .onEach { trackPageView(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Holds only the latest navigation request, so a new request replaces one that has not been
     * collected yet.
     */
    private val mutableNavigationEvents = MutableStateFlow(EventState<NavigationEvent>(null))
    val navigationEvents = mutableNavigationEvents.asStateFlow()

    /**
     * Marks the content block as viewed under the given page view id.
     */
    fun trackPageView(pageViewId: UUID) {
        contentBlockViewModelDelegate.markViewed(pageViewId)
    }

    /**
     * Both the load and the observation launch into viewModelScope, so neither blocks
     * construction.
     */
    init {
        clearSubscription.dismissBanner()
        loadDeliveryPassStatus()
        observeContentBlock()
    }

    /**
     * Used by showMessage as the tracker listener, which builds the event for whatever page view
     * id it is given.
     */
    private fun createPlansViewEvent(id: UUID): AnalyticsEvent = PageEvent(
        id,
        PageEvent.Type(
            name = "VIEW_ALL_PLANS_BUTTON_CLICKED",
            description = "User clicked on the button to view all plans",
        ),
    )

    private fun createAddAddressEvent(id: UUID): AnalyticsEvent = PageEvent(
        id,
        PageEvent.Type(
            name = "ADD_ADDRESS_BUTTON_CLICKED",
            description = "User clicked the 'Add address' button",
        ),
    )

    /**
     * Asks the tracker to create a page view for the DELIVERY_PASS_SETTINGS page.
     */
    fun viewScreenView() {
        pageViewEventReporterHelper.createPageViewId(
            PageViewEvent(
                pageId = PageId.DELIVERY_PASS_SETTINGS,
            ),
        )
    }

    /**
     * Does nothing unless a candidate address was chosen. The flag is cleared first, so one load
     * triggers at most one navigation. For example, EligibleUserWithAddress opens its
     * allSubscriptionsLink with true, while any state without an address consumes the flag without
     * navigating.
     */
    private fun renderState(state: DeliveryPassState) {
        if (pendingNavigation) {
            pendingNavigation = false
            when (state) {
                is DeliveryPassState.EligibleUserWithAddress -> showMessage(state.allSubscriptionsLink, true)
                is DeliveryPassState.NonEligibleUserWithAddress -> showMessage(state.allSubscriptionsLink, false)
                else -> {}
            }
        }
    }

    /**
     * The flag is raised before the event is emitted, but no load starts here. The plans page
     * opens only after a later load succeeds, such as one started by hideLoading or retryLoad.
     */
    fun onAddAddressFromCandidate(name: String, candidateId: String) {
        pendingNavigation = true
        viewModelScope.launch {
            mutableNavigationEvents.value = EventState(
                value = NavigationEvent.NavigateToAddAddress(name, candidateId),
            )
        }
    }

    /**
     * The supplier is invoked inside the coroutine, and its result becomes the destination
     * argument.
     */
    fun navigateToAddress(){
        viewModelScope.launch {
            val addressFlow = getAddressFlow()
            mutableNavigationEvents.value = EventState(value = NavigationEvent.NavigateToAddress(addressFlow = addressFlow))
        }
    }

    /**
     * Starts a load only while no load is in progress, so repeated retry taps don't overlap loads.
     */
    fun retryLoad() {
        if (!state.value.isLoading) loadDeliveryPassStatus()
    }

    private fun loadDeliveryPassStatus() {
        // Clearing state and error before launching means the UI sees a pure loading state, not
        // the previous result.
        mutableState.update { it.copy(isLoading = true, error = null, state = null) }
        viewModelScope.launch {
            // On success, the state is published before renderState runs. On failure,
            // SpecificPassError supplies its own message resource, and every other throwable maps
            // to ResourceIds.genericError.
            getDeliveryPassStatus.loadScreenState().fold(
                onSuccess = { screenState ->
                    val uiModel = deliveryPassViewMapper.toModel(screenState)
                    mutableState.update { it.copy(isLoading = false, error = null, state = uiModel) }
                    renderState(uiModel)
                },
                onFailure = { throwable ->
                    val errorRes = when (throwable) {
                        is PassLoadException.SpecificPassError -> throwable.errorMessage
                        else -> ResourceIds.genericError
                    }
                    mutableState.update { it.copy(isLoading = false, state = null, error = errorRes) }
                },
            )
        }
    }

    /**
     * Emits a web launch for the given link.
     */
    override fun showError(link: String) {
        viewModelScope.launch {
            mutableNavigationEvents.value =
                EventState(NavigationEvent.LaunchDeliveryPassWeb(link))
        }
    }

    override fun showMessage(url: String, isEligible: Boolean) {
        // The plans-button listener is installed on the tracker before the web launch is emitted.
        pageViewEventReporterHelper.setEventListener(::createPlansViewEvent)
        viewModelScope.launch {
            mutableNavigationEvents.value =
                EventState(NavigationEvent.LaunchDeliveryPassWeb(url))
        }
    }

    /**
     * Replaces only the content block field of the screen state.
     */
    private fun onContentBlockReceived(contentBlockUiModel: ContentBlockUiModel) {
        mutableState.update { it.copy(contentBlockUiModel = contentBlockUiModel) }
    }

    private fun observeContentBlock() {
        viewModelScope.launch {
            contentBlockViewModelDelegate.executeWithScope(viewModelScope, ::onContentBlockReceived)
        }
    }

    /**
     * Returns early when no content block is loaded.
     */
    override fun showLoading() {
        val contentBlock = state.value.contentBlockUiModel?.contentBlock ?: return
        // sourceEventId is added only when a page view id exists, after passing through the
        // delegate's replaceId. Otherwise the map carries just the source.
        val sourceEventId = pageViewId.value?.let { contentBlockViewModelDelegate.replaceId(it) }
        val extraParameters = buildMap<String, Any> {
            put("source", PageViewEvent.Source.CONTENT_BLOCK)
            if (sourceEventId != null) {
                put("sourceEventId", sourceEventId)
            }
        }

        // A content block with a null uri emits no navigation.
        contentBlock.uri?.let { targetUri ->
            viewModelScope.launch {
                mutableNavigationEvents.value =
                    EventState(NavigationEvent.LaunchDeeplink(
                        targetUri,
                        extraParameters,
                    ))
            }
        }
    }

    /**
     * Reloads the status without the isLoading check that retryLoad applies.
     */
    override fun hideLoading() {
        loadDeliveryPassStatus()
    }

    override fun showContent() {
        // The add-address listener is installed before the address navigation is emitted.
        pageViewEventReporterHelper.setEventListener(::createAddAddressEvent)
        navigateToAddress()
    }

    /**
     * Destinations carried by navigationEvents, each with the data its screen or launcher needs.
     */
    sealed interface NavigationEvent {
        data class NavigateToAddress(val addressFlow: AddressFlow) : NavigationEvent

        data class NavigateToAddAddress(val name: String, val candidateId: String) : NavigationEvent

        data class LaunchDeliveryPassWeb(val url: String) : NavigationEvent

        data class LaunchDeeplink(val uri: Uri, val extraParams: Map<String, Any>) : NavigationEvent
    }
}
