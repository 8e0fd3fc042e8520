/*
 * ViewModel for the delivery method selection screen. Construction dismisses the subscription
 * banner, starts loading delivery channels and starts collecting content block models, and each
 * result is folded into one immutable view state through copy-based helpers. onStart records a
 * page view, reloads channels unless a load is running and registers the checkout walk analytics
 * listener. Choosing a method or tapping the content block emits a NavigationEvent through
 * postAction. The saved state must hold both boolean navigation keys, or construction throws.
 */
package com.renmero.mobile.android.feature.deliverymethods.ui

import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.analytics.events.ParameterizedEvent
import com.renmero.mobile.android.core.analytics.events.ParameterizedEvent.EventParameter
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass
import com.renmero.mobile.android.core.performance.PerformanceTracer
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.delivery.usecase.DeliveryChannelUseCase
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.slot.deliverychannel.model.DeliveryChannels
import com.renmero.mobile.android.lib.slot.metrics.BookSlotMetrics
import com.renmero.mobile.android.lib.subscription.analytics.DeliveryPassAnalytics
import com.renmero.mobile.android.lib.subscription.domain.SubscriptionActions
import com.renmero.mobile.android.lib.subscription.ui.SubscriptionViewState
import com.renmero.mobile.android.lib.subscription.util.SubscriptionUiMapper
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
internal class DeliveryMethodSelectorViewModel @Inject constructor(
    clearSubscription: SubscriptionActions,
    private val getDeliveryChannel: DeliveryChannelUseCase,
    private val firebasePerformanceMeter: PerformanceTracer,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val resources: Resources,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<DeliveryMethodSelectorViewModel.DeliveryMethodSelectorViewState>(
    DeliveryMethodSelectorViewModel.DeliveryMethodSelectorViewState(
        deliveryPassBannerState = null,
        deliveryChannels = LoadState.LoadingState,
    )
) {

    /**
     * Optional, so it is null when the key is missing, and it is passed unchanged into every
     * NavigateToDeliveryMethod event.
     */
    private val extraShippingGroup: ShippingGroupData? = savedStateHandle["extraShippingGroup"]

    /**
     * requireNotNull throws IllegalArgumentException while the ViewModel is being built if the key
     * is missing, so callers must always supply this argument and the editing-order one below.
     */
    private val checkoutWalk = requireNotNull(savedStateHandle.get<Boolean>("key_checkout_walk"))

    private val isEditingOrder = requireNotNull(savedStateHandle.get<Boolean>("key_editing_order"))

    /**
     * The channel load and the content block collection run as separate coroutines, so either one
     * may update the state first.
     */
    init {
        clearSubscription.dismissBanner()
        loadDeliveryChannels()
        observeContentBlocks()
    }

    /**
     * These events are emitted through postAction for the screen to carry out, and they are not
     * stored in the view state.
     */
    sealed class NavigationEvent {
        data class NavigateToDeliveryMethod(
            val deliveryMethod: DeliveryMethod,
            val shippingGroup: ShippingGroupData?,
            val checkoutWalk: Boolean,
            val isEditingOrder: Boolean,
        ) : NavigationEvent()
        data class LaunchDeeplink(val uri: Uri, val extraParameters: Map<String, Any>) : NavigationEvent()
    }

    data class DeliveryMethodSelectorViewState(
        val deliveryPassBannerState: SubscriptionViewState?,
        val deliveryChannels: LoadState<DeliveryChannels>,
        val contentBlockUiModel: ContentBlockUiModel? = null,
    )

    private fun DeliveryMethodSelectorViewState.resetDeliveryChannels() =
        copy(
            deliveryChannels = LoadState.LoadingState
        )

    /**
     * When the channels carry no subscription, the banner state becomes null, which clears any
     * banner from an earlier load.
     */
    private fun DeliveryMethodSelectorViewState.mapChannelState(channel: DeliveryChannels) =
        copy(
            deliveryPassBannerState = channel.subscription?.let { SubscriptionUiMapper.createViewState(it, resources) },
            deliveryChannels = LoadState.SuccessState(channel),
        )

    /**
     * Only the channels field changes, so a banner from an earlier successful load stays in place
     * beside the localized error message.
     */
    private fun DeliveryMethodSelectorViewState.channelsErrorState() =
        copy(
            deliveryChannels = LoadState.ErrorState(resources.getString(R.string.oc_delivery_type_fetch_error_dialog_message))
        )

    private fun loadDeliveryChannels() {
        // Setting LoadingState before launching lets retryLoadIfEmpty see an active load and skip
        // starting a second, concurrent fetch.
        updateState { it.resetDeliveryChannels() }
        viewModelScope.launch {
            when (val result = getDeliveryChannel.loadChannelsWithFallback()) {
                is Result.Success -> updateState { it.mapChannelState(result.data) }
                is Result.Failure -> updateState { it.channelsErrorState() }
            }
        }
    }

    // Reloads unless a load is already in progress.
    private fun retryLoadIfEmpty() {
        when (currentState.deliveryChannels) {
            LoadState.LoadingState -> Unit
            else -> loadDeliveryChannels()
        }
    }

    private fun DeliveryMethodSelectorViewState.mapContentBlockState(contentBlockUiModel: ContentBlockUiModel) =
        copy(
            contentBlockUiModel = contentBlockUiModel
        )

    private fun observeContentBlocks() {
        viewModelScope.launch {
            // Each model the delegate delivers replaces the previous contentBlockUiModel, and the
            // work is bound to viewModelScope, so it stops when the ViewModel is cleared.
            contentBlockViewModelDelegate.executeWithScope(viewModelScope) { model ->
                updateState { it.mapContentBlockState(model) }
            }
        }
    }

    private fun trackPageView() {
        pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.DELIVERY_TYPE_SELECTION))
    }

    /**
     * This runs on every start, so a channel list that already loaded, or one that failed, is
     * fetched again each time.
     */
    fun onStart() {
        trackPageView()
        retryLoadIfEmpty()
        reportCheckoutWalkEvent(checkoutWalk)
    }

    fun reportSubscriptionEvent(subscription: SubscriptionPass) {
        // The tracker supplies the event id, and the listener turns it into a delivery pass click
        // event for the given pass.
        pageViewEventReporterHelper.setEventListener { eventId ->
            createSubscriptionEvent(subscription, eventId)
        }
    }

    private fun createSubscriptionEvent(deliveryPass: SubscriptionPass, eventId: UUID): AnalyticsEvent =
        DeliveryPassAnalytics.INSTANCE.buildDeliveryPassClickEvent(eventId, deliveryPass)

    /**
     * The flag is sent as the string "true" or "false" under the IN_CHECKOUT_WALK key.
     */
    private fun reportCheckoutWalkEvent(checkingOut: Boolean) {
        val eventParameter = EventParameter(
            EventParameter.EventParameterKey.IN_CHECKOUT_WALK,
            listOf(checkingOut.toString())
        )
        pageViewEventReporterHelper.setEventListener { eventId ->
            createSelectionEvent(eventParameter, eventId)
        }
    }

    private fun createSelectionEvent(eventParameter: EventParameter, eventId: UUID): AnalyticsEvent {
        // Marking the content block as viewed with the same id ties its impression to the page
        // selection event built on the next line.
        contentBlockViewModelDelegate.markViewed(eventId)
        return ParameterizedEvent(eventId, listOf(eventParameter))
    }

    fun selectDeliveryMethod(deliveryMethod: DeliveryMethod) {
        // The list is null unless the channels are in SuccessState.
        val availableDeliveryMethods = (currentState.deliveryChannels as? LoadState.SuccessState<DeliveryChannels>)?.data?.deliveryMethods
        // This gives -1 when the channels are not loaded or the method is not listed. For example,
        // with methods [A, B, C], selecting B reports index 1.
        val selectedIndex = availableDeliveryMethods?.indexOfFirst { it.deliveryMethod == deliveryMethod } ?: -1
        BookSlotMetrics.INSTANCE.trackDeliveryMethodSelected(selectedIndex)

        postAction(
            NavigationEvent.NavigateToDeliveryMethod(
                deliveryMethod = deliveryMethod,
                shippingGroup = extraShippingGroup,
                checkoutWalk = checkoutWalk,
                isEditingOrder = isEditingOrder
            )
        )
    }

    fun onContentBlockClick() {
        // The click is ignored when no content block has been received yet.
        val contentBlock = state.value.contentBlockUiModel?.contentBlock ?: return
        // With no current page view id, sourceEventId stays null and is left out of the parameters
        // map below.
        val sourceEventId = pageViewEventReporterHelper.getCurrentPageViewId()?.let {
            contentBlockViewModelDelegate.replaceId(it)
        }
        val extraParameters = buildMap {
            put("source", PageViewEvent.Source.CONTENT_BLOCK)
            sourceEventId?.let { put("sourceEventId", it) }
        }
        // A block without a uri ends the click here, and the parameters built above are discarded.
        val targetUri = contentBlock.uri ?: return
        viewModelScope.launch {
            postAction(NavigationEvent.LaunchDeeplink(targetUri, extraParameters))
        }
    }

    /**
     * The trace name and the EndScreen attribute are fixed, so every call records the same trace.
     */
    fun trackGoToSlotBookingPerformance() {
        firebasePerformanceMeter.recordTrace(
            "goToSlotBookingFromBasketPerformance",
            hashMapOf("EndScreen" to "SlotChannel"),
        )
    }
}
