/*
 * Drives the carrier and slot-booking screen: it turns user actions (address, carrier option,
 * slot, back, bottom sheet) and incoming event streams into state updates, one-shot effects and
 * analytics calls. Address selection runs on the IO dispatcher. Selection is validated first, then
 * performance trackers start, then slots reload via launchAddressUpdate. After each change that
 * can alter the visible layout, refreshState maps the state to a page id and logs a new page view
 * only when that id changes. Members of CarrierAnalyticsSink and NotificationHandler that are not
 * overridden here are forwarded to the injected analytics and notifications objects.
 */
package com.renmero.mobile.android.feature.carriers.ui

import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.common.ui.model.BookSlotDestination
import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.addresslist.AddressSelectionManager
import com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsSink
import com.renmero.mobile.android.feature.carriers.ui.layouts.CarrierLayout
import com.renmero.mobile.android.feature.carriers.ui.selectors.CarrierOption
import com.renmero.mobile.android.feature.slot.analytics.SlotBookingPageResolver
import com.renmero.mobile.android.feature.slot.domain.event.EventFlowProvider
import com.renmero.mobile.android.feature.slot.performancemonitoring.AddressToSlotsTracker
import com.renmero.mobile.android.feature.slot.performancemonitoring.SlotAddressSelectionTracker
import com.renmero.mobile.android.feature.slot.performancemonitoring.SlotRenderingTracker
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.ObservePropositionsUseCase
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionChangesUseCase
import com.renmero.mobile.android.lib.address.domain.analytics.AddressEventTracker
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.slot.analytics.SlotAnalyticsInfo
import com.renmero.mobile.android.lib.slot.metrics.BookSlotMetrics
import com.renmero.mobile.android.lib.subscription.domain.SubscriptionRestorer
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * Built through Factory with assisted arguments; deliveryType, attemptCount and currentEndIndex
 * are vars because moveSlot and the selection flow track the latest values across calls.
 */
internal class CarriersViewModel @AssistedInject constructor(
    @Assisted val shippingGroup: ShippingGroupData,
    @Assisted val isFromBasket: Boolean,
    @Assisted("isDeliveryAllowed") val isDeliveryAllowed: Boolean,
    @Assisted private var deliveryType: DeliveryMethod,
    @Assisted private val eventId: BookSlotDestination,
    @Assisted private var attemptCount: Int,
    @Assisted("currentEndIndex") private var currentEndIndex: Int,
    @Assisted initialDate: LocalDate?,
    @Assisted("isEditOrder") private val isEditOrder: Boolean,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val contentBlock: ContentBlockTracker,
    private val analytics: CarrierAnalyticsSink,
    private val notifications: NotificationHandler,
    private val performanceMonitor: SlotRenderingTracker,
    private val dispatchers: AppCoroutinesDispatchers,
    private val addressList: AddressSelectionManager,
    private val pageIdResolver: SlotBookingPageResolver,
    override val pageViewTracker: PageViewTracker,
    private val propositionsFetcher: PropositionChangesUseCase,
    private val propositionsUseCase: ObservePropositionsUseCase,
    private val subscriptionRepository: SubscriptionRestorer,
    private val addressAnalytics: AddressEventTracker,
    private val performanceTracker: SlotAddressSelectionTracker,
    private val performanceTimer: AddressToSlotsTracker,
    private val slotEventBus: EventFlowProvider,
) : BaseViewModel<CarrierBookSlotViewState, CarrierBookSlotEffect>(pageViewTracker),
    BookSlotView,
    CarrierAnalyticsSink by analytics,
    NotificationHandler by notifications {
    // Dates remembered per address and slot, keyed by buildSlotKey; entries are only added when
    // that key is non-null.
    private val slotDates = mutableMapOf<String, LocalDate>()
    // Holds a date to apply on the next address validation; validateAddress takes it with
    // getAndSet(null), so it is used at most once.
    private val currentDate = AtomicReference<LocalDate?>(initialDate)
    private var selectedCarrier: CarrierSelection? = null
    private var subscriptionPass: SubscriptionPass? = null
    private var isSlotSelectionLocked = false
    private var navigationEvent: LoadState<*>? = null

    // Every event on the slot bus triggers checkout on the main dispatcher, for as long as
    // viewModelScope lives.
    fun observeSlotEvents() {
        viewModelScope.launch(dispatchers.main) {
            slotEventBus.events().collect { checkout() }
        }
    }

    // Does nothing until a subscription pass has been stored.
    override fun onSubscriptionClicked() {
        val pass = subscriptionPass
        if (pass != null) {
            openSubscription(pass)
        }
    }

    // The deliveryType parameter shadows the field of the same name; callers pass the field
    // explicitly when they want the current method. The returned Job lets validateAddress wait for
    // the reload with join.
    fun launchAddressUpdate(
        isMatchedWithDDID: Boolean = false,
        isNewAddress: Boolean = false,
        deliveryType: DeliveryMethod,
        newDate: LocalDate? = null,
    ): Job = viewModelScope.launch(dispatchers.io) {
        loadSlots(deliveryType, newDate, isMatchedWithDDID, isNewAddress)
    }

    // Reloads whenever a proposition change is emitted.
    fun observePropositionChanges() {
        // SharingStarted.Eagerly starts the upstream immediately rather than waiting for a
        // subscriber. Null emissions are ignored. Each call launches another collector, so calling
        // it twice runs checkout twice per change.
        propositionsFetcher()
            .shareIn(viewModelScope, SharingStarted.Eagerly)
            .onEach { change ->
                if (change != null) {
                    checkout()
                }
            }
            .launchIn(viewModelScope)
    }

    // Any emission only recomputes the page id; the emitted value itself is not read.
    fun observePropositions() {
        viewModelScope.launch {
            propositionsUseCase().collect { refreshState() }
        }
    }

    override fun onSlotClicked(slotId: String) {
        // While selection is locked, taps are dropped rather than queued.
        if (isSlotSelectionLocked) return
        viewModelScope.launch(dispatchers.io) {
            gridBuilder.execute { selectSlot(slotId) }
        }
    }

    override fun onCarrierOptionSelected(option: CarrierOption) {
        // The selection is recorded before the state update, so handlers below see the new choice.
        selectedCarrier = when (option) {
            is CarrierOption.DeliveryMethodOption -> CarrierSelection.DeliveryMethodOption(option.value)
            is CarrierOption.Carrier -> CarrierSelection.Carrier(option.value)
        }
        updateState { state -> applySelection(option, state) }
        when (option) {
            is CarrierOption.Carrier -> handleSubscriptionSelected(option)
            is CarrierOption.DeliveryMethodOption -> handleSlotSelected(option)
        }
        // Called last so the page id reflects the state after the selection and its handler.
        refreshState()
    }

    fun openShippingGroup() {
        sendEffect(CarrierBookSlotEffect.OpenShippingGroup(shippingGroup, isFromBasket, isDeliveryAllowed))
    }

    // Both trackers start with the same method, so a later reportError or success can close the
    // same measurement.
    fun reportSlotSelection(deliveryType: DeliveryMethod) {
        performanceTracker.start(deliveryType)
        performanceTimer.start(deliveryType)
    }

    // Only acts when the mini DDS flag is off; with the flag on the tap is ignored here.
    override fun onAddressSelected(addressId: String, showLoader: Boolean) {
        if (!featureFlags.isEnabled(FeatureFlag.SLOT_BOOKING_MINI_DDS)) {
            selectDeliveryAddress(
                isMatchedWithDDID = true,
                isNewAddress = true,
                addressId = addressId,
                showLoader = showLoader,
            )
        }
    }

    // Reports the same failure to both the rendering monitor and the address-selection tracker.
    fun reportError(
        deliveryType: DeliveryMethod,
        error: Throwable? = null,
        message: String,
    ) {
        performanceMonitor.reportFailure(message, error, deliveryMethod = deliveryType)
        performanceTracker.fail(deliveryType, message)
    }

    fun onDeliveryLocationSelected(
        address: DeliveryLocation,
        isMatchedWithDDID: Boolean,
        isNewAddress: Boolean,
        showLoader: Boolean,
        reportSelection: Boolean,
    ) {
        // Same flag gate as onAddressSelected: with SLOT_BOOKING_MINI_DDS enabled nothing happens.
        if (!featureFlags.isEnabled(FeatureFlag.SLOT_BOOKING_MINI_DDS)) {
            selectAddress(address, isMatchedWithDDID, isNewAddress, showLoader, reportSelection)
        }
    }

    // Runs on IO via selectAddress. When applySelection accepts the address, the function suspends
    // until the slot reload Job completes. When it is rejected, the failure is reported and the
    // flow falls back to onDeliveryMethodAccepted with the address's method.
    private suspend fun validateAddress(
        address: DeliveryLocation,
        isMatchedWithDDID: Boolean,
        isNewAddress: Boolean,
        showLoader: Boolean,
        reportSelection: Boolean,
    ) {
        // The overlay is shown before validation so the user sees progress during the suspending
        // call.
        if (showLoader) updateState(::showLoadingOverlay)
        if (addressList.applySelection(address, reportSelection)) {
            reportSlotSelection(address.deliveryMethod)
            launchAddressUpdate(
                isMatchedWithDDID = isMatchedWithDDID,
                isNewAddress = isNewAddress,
                deliveryType = address.deliveryMethod,
                newDate = currentDate.getAndSet(null),
            ).join()
        } else {
            reportError(
                deliveryType = address.deliveryMethod,
                message = "Address not deliverable in current region",
            )
            onDeliveryMethodAccepted(address.deliveryMethod)
        }
    }

    override fun onBackPressed() {
        // The layout to restore is read before resetAll replaces the state; a pending
        // navigationEvent takes priority and is cleared so it applies only once.
        val data = navigationEvent ?: (state.value.layoutData)
        navigationEvent = null
        updateState(::resetAll)
        applyState(true, data)
    }

    // Both checks run independently. For example, with attemptCount 1 and currentEndIndex 10,
    // moveSlot(2, 20) reapplies the home-delivery slot and then loads more using the deliveryType
    // field.
    override fun moveSlot(attempt: Int, refreshEndIndex: Int) {
        if (attempt != attemptCount) {
            attemptCount = attempt
            reapplyHomeDeliverySlot()
        }
        // Shrinking only records the new index, e.g. 20 to 10 stores 10 without loading.
        if (refreshEndIndex != currentEndIndex) {
            // Only a larger end index loads more slots.
            if (refreshEndIndex > currentEndIndex) {
                currentEndIndex = refreshEndIndex
                launchAddressUpdate(deliveryType = deliveryType)
            } else {
                currentEndIndex = refreshEndIndex
            }
        }
    }

    fun rememberSlotDate(
        addressId: UUID,
        slotId: String,
        date: LocalDate,
    ) {
        // A null key means the pair cannot be stored and the call is silently skipped.
        val key = buildSlotKey(addressId, slotId) ?: return
        slotDates[key] = date
    }

    fun updateTitle() {
        // The flag is read on each call, so the title follows the flag's current value.
        val useAlternativeTitle = featureFlags.isEnabled(FeatureFlag.ALTERNATIVE_TITLE_ON_SLOT_BOOKING)
        updateState { state -> applyTitleText(useAlternativeTitle, state) }
    }

    override fun changeDeliveryModalDisplayed(
        screenName: String,
        deliveryType: String?,
        method: String?,
    ) {
        analytics.changeDeliveryModalDisplayed(screenName, deliveryType, method)
    }

    override fun openSubscription(pass: SubscriptionPass) {
        // The lambda's eventId is the tracker-supplied id and shadows the constructor's eventId
        // property.
        pageViewTracker.trackEvent { eventId -> createSubscriptionEvent(pass, eventId) }
        sendEffect(CarrierBookSlotEffect.OpenSubscription)
    }

    override fun dismissNotification(id: UUID) {
        notifications.dismissNotification(id)
    }

    fun selectAddress(
        address: DeliveryLocation,
        isMatchedWithDDID: Boolean,
        isNewAddress: Boolean,
        showLoader: Boolean,
        reportSelection: Boolean,
    ) {
        // Analytics is sent on the calling thread before validation, so it is logged even if the
        // address is later rejected.
        addressAnalytics.trackAddressSelected(address.deliveryMethod, address.location.id)
        viewModelScope.launch(dispatchers.io) {
            validateAddress(address, isMatchedWithDDID, isNewAddress, showLoader, reportSelection)
        }
    }

    private fun refreshState() {
        // Non-success layout states yield null here; success data is cast to CarrierLayout.
        val deliveryAddressUiModel = (currentState.layoutData as? LoadState.SuccessState<*>)?.data as CarrierLayout?
        val destination = when {
            currentState.deliveryAddressSelectLayoutData != null -> pageIdResolver.getSlotBookingPageId(
                DeliveryMethod.HOME_DELIVERY, isDeliveryAllowed, true,
            )
            currentState.collectionSelectLayoutData != null -> pageIdResolver.getSlotBookingPageId(
                DeliveryMethod.CUSTOMER_COLLECTION, isDeliveryAllowed, true,
            )
            deliveryAddressUiModel is CarrierLayout.HomeDelivery -> pageIdResolver.getSlotBookingPageId(
                DeliveryMethod.HOME_DELIVERY, isDeliveryAllowed, false,
            )
            deliveryAddressUiModel is CarrierLayout.Collection -> pageIdResolver.getSlotBookingPageId(
                DeliveryMethod.CUSTOMER_COLLECTION, isDeliveryAllowed, false,
            )
            deliveryAddressUiModel is CarrierLayout.Proposition -> pageIdResolver.getSlotBookingPageId(
                deliveryAddressUiModel.option.deliveryMethod, isDeliveryAllowed, false,
            )
            else -> PageId.DELIVERY_TYPE_SELECTION
        }
        // Repeated refreshes for the same page create no extra page view or content-block view.
        if (currentPageId() != destination) {
            setCurrentPage(destination)
            val pageViewId = pageViewTracker.createPageViewId(PageViewEvent(currentPageId()))
            contentBlock.markViewed(pageViewId)
        }
    }

    override fun dismissBottomSheet() {
        // Returns without effect when there is no content block model or block.
        val events = state.value.contentBlockUiModel ?: return
        val pageContentBlock = events.contentBlock ?: return
        val pageViewEventId = pageViewTracker.currentPageViewId?.let { pageId ->
            contentBlock.replaceId(pageId)
        }
        // sourceEventId is only added when a current page view id exists, so the map has one or
        // two entries.
        val metadata = mutableMapOf<String, Any>().apply {
            put("source", PageViewEvent.Source.CONTENT_BLOCK)
            if (pageViewEventId != null) {
                put("sourceEventId", pageViewEventId)
            }
        }.toMap()

        val navigationUri = pageContentBlock.targetUri
        // Without a target URI the sheet dismissal sends no effect.
        if (navigationUri != null) {
            viewModelScope.launch {
                handleSlotEvent(
                    CarrierBookSlotEffect.LaunchUri(navigationUri, metadata),
                )
            }
        }
    }

    override fun onAnalyticsInfoLoaded(info: SlotAnalyticsInfo) {
        // Metrics start is called before the analytics info is stored in state.
        BookSlotMetrics.start()
        updateState { state -> applyAnalyticsInfo(info, state) }
    }

    // Same-typed assisted parameters carry distinct @Assisted identifiers so Dagger can tell
    // isDeliveryAllowed, isEditOrder and currentEndIndex apart from isFromBasket and attemptCount.
    interface Factory {
        fun create(
            shippingGroupData: ShippingGroupData,
            isFromBasket: Boolean,
            @Assisted("isDeliveryAllowed") isDeliveryAllowed: Boolean,
            deliveryType: DeliveryMethod,
            eventId: BookSlotDestination,
            attemptCount: Int,
            @Assisted("currentEndIndex") currentEndIndex: Int,
            currentDate: LocalDate?,
            @Assisted("isEditOrder") isEditOrder: Boolean,
        ): CarriersViewModel
    }
}
