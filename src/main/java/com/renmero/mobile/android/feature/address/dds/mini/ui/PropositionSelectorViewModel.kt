/*
 * Keeps AddressSlotState in step with two streams, the proposition data and the basket. It stores
 * the latest value of each and rebuilds the state through the mapper whenever either one emits. A
 * one-off refresh at start hides the slot when no data arrives. Applying a proposition runs a save
 * and then a basket refresh. It ends by posting PropositionApplied or PropositionApplyFailure for
 * the host, or by first opening the basket change modal. Impressions are reported only against the
 * latest page view of the current pageId.
 */
package com.renmero.mobile.android.feature.address.dds.mini.ui

import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.CardEventFactory
import com.renmero.mobile.android.core.analytics.events.CardImpressionInfo
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.address.dds.mini.analytics.MiniDdsPropositionCardImpressionEvent
import com.renmero.mobile.android.feature.address.dds.mini.ui.mapper.AddressModalMapper
import com.renmero.mobile.android.feature.address.dds.mini.ui.model.AddressSlotState
import com.renmero.mobile.android.feature.address.dds.mini.ui.model.MiniModal
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetState
import com.renmero.mobile.android.lib.address.dds.mini.ui.model.PropositionState
import com.renmero.mobile.android.lib.address.dds.propositions.domain.model.PropositionSelectorData
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.ObservePropositionStateUseCase
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.SavePropositionUseCase
import com.renmero.mobile.android.lib.address.dds.propositions.ui.model.PropositionViewState
import com.renmero.mobile.android.lib.address.domain.analytics.TriggerUserAction
import com.renmero.mobile.android.lib.address.domain.model.AddressType
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import com.renmero.mobile.android.lib.basket.domain.model.BasketAddResult
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveItemsUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.RefreshBasketUseCase
import com.renmero.mobile.android.lib.slot.domain.model.BookingStatus
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The mini delivery destination selector of a page (no source in the tree; written from its callers, the mini
 * selector factories): its address/slot state built by [AddressModalMapper] from the proposition data and the
 * basket's booked slot, the child modal it opens (the selector sheet, or the basket change sheet when applying a
 * proposition changes the basket), and the host's events ([PropositionState]) once a proposition is applied or fails.
 */
@HiltViewModel(assistedFactory = PropositionSelectorViewModel.ViewModelFactory::class)
class PropositionSelectorViewModel @AssistedInject constructor(
    @Assisted private val type: AddressType,
    @Assisted private var pageId: PageId,
    observePropositionData: ObservePropositionStateUseCase,
    observeBasket: ObserveItemsUseCase,
    private val refreshPropositions: PropositionsUseCase,
    private val savePreferredProposition: SavePropositionUseCase,
    private val applyProposition: RefreshBasketUseCase,
    private val mapper: AddressModalMapper,
    private val analyticsManager: EventIdProvider,
    pageViewTracker: PageViewTracker,
) : BaseViewModel<AddressSlotState>(AddressSlotState.Loading) {

    /**
     * Type and pageId come from the caller at creation; everything else is injected.
     */
    @AssistedFactory
    interface ViewModelFactory {
        /**
         * The type picks the analytics trigger in onChangeAddressClicked and is passed to the
         * mapper on every rebuild.
         */
        fun create(type: AddressType, pageId: PageId): PropositionSelectorViewModel
    }

    /** The latest page view of the current page; impressions are reported against it. */
    val slotIdFlow: StateFlow<UUID?> = pageViewTracker.eventFlow
        .filter { it.pageId == pageId }
        .map { it.id }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Null until the observed proposition flow first emits; while it is null, buildState leaves
     * the state alone.
     */
    private var propositionData: PropositionSelectorData? = null
    /**
     * Null until the basket emits, and null again when the basket has no fulfillment, so the
     * mapper may receive no booking.
     */
    private var bookingStatus: BookingStatus? = null

    // Set by the user's own choice, so that the preferred proposition not yet applied shows as selected.
    private var markSelected = false

    /**
     * The three coroutines run independently in viewModelScope, so the proposition data, the
     * basket and the refresh can arrive in any order.
     */
    init {
        viewModelScope.launch {
            (observePropositionData() as Flow<PropositionSelectorData?>).collect {
                // Each emission replaces the stored data before the rebuild, so buildState always
                // maps the latest value.
                propositionData = it
                buildState()
            }
        }
        viewModelScope.launch {
            observeBasket().collect { basket ->
                bookingStatus = basket.checkout.fulfillment?.let { BookingStatus.Booked(it) }
                buildState()
            }
        }
        viewModelScope.launch {
            // The refresh result is not stored. New data is expected to arrive through the
            // observed proposition flow.
            val result = refreshPropositions()
            if (result is Result.Failure) Timber.e(result.error, "Failed to refresh the mini delivery destination selector")
            // A failed refresh, or none (DDS_PLUS off: a success with no data), leaves nothing to show.
            if ((result as? Result.Success)?.data == null && propositionData == null) updateState { AddressSlotState.Hidden }
        }
    }

    /**
     * Rebuilds from the stored data, the booking and markSelected. If the mapper returns null, the
     * slot becomes Hidden.
     */
    private fun buildState() {
        // Returns without changing the state until proposition data exists, so a basket emission
        // alone cannot leave Loading.
        val data = propositionData ?: return
        // The mapper receives the current state as well, which lets it keep parts of it, such as
        // an open child modal.
        updateState { mapper.buildModal(it, type, data, bookingStatus, markSelected) ?: AddressSlotState.Hidden }
    }

    /**
     * The page view filter in slotIdFlow reads this property on each emission, so later page views
     * are matched against the new id.
     */
    fun setPageId(pageId: PageId) {
        this.pageId = pageId
    }

    fun onChangeAddressClicked() {
        // The Regular type reports the homepage trigger; any other type reports the slot page
        // trigger.
        val trigger = if (type == AddressType.Regular) {
            TriggerUserAction.HOMEPAGE_MINI_DDS_ADDRESS_CLICKED
        } else {
            TriggerUserAction.SLOTPAGE_MINI_DDS_ADDRESS_CLICKED
        }
        // Opens the selector sheet in its address selection mode.
        openChildScreen(MiniModal.PropositionSelectorModal(BottomSheetState.Action.SelectAddress, trigger))
    }

    fun onPropositionSelectorModalOpened() {
        // Same sheet as for an address change, but in proposition selection mode and with no
        // trigger.
        openChildScreen(MiniModal.PropositionSelectorModal(BottomSheetState.Action.SelectProposition))
    }

    /** Makes the proposition the preferred one and applies it to the basket. */
    fun onPropositionClicked(proposition: PropositionViewState) {
        // Set before the save starts, so rebuilds during the request already show the tapped
        // proposition as selected.
        markSelected = true
        viewModelScope.launch {
            // The save must succeed before the basket is refreshed. A failed save posts the
            // failure and stops, and the basket is not touched.
            val saved = savePreferredProposition.saveProposition(proposition.propositionId) as Result<Unit, Throwable>
            if (saved is Result.Failure) {
                Timber.e(saved.error, "Failed to update the preferred proposition")
                postAction(PropositionState.PropositionApplyFailure.INSTANCE)
                return@launch
            }
            // Recorded after a successful save, even if applying the proposition to the basket
            // later fails.
            AddressMetrics.onPreferredPropositionUpdated()
            // The outcome decides the next step: a failure is reported, BasketChanges opens the
            // change modal, and any other result counts as applied.
            when (val result = applyProposition.refresh(false) as Result<BasketAddResult, Throwable>) {
                is Result.Failure -> {
                    Timber.e(result.error, "Failed to apply proposition")
                    postAction(PropositionState.PropositionApplyFailure.INSTANCE)
                }
                // The basket change sheet asks the user to accept what applying it changes in the basket.
                is Result.Success -> when (val applied = result.data) {
                    is BasketAddResult.BasketChanges -> openChildScreen(MiniModal.BasketChangeModal(applied.basketChangeProposition))
                    else -> {
                        // Reached only when the basket took the proposition without changes, so
                        // applying needed no confirmation.
                        AddressMetrics.onPropositionApplied()
                        postAction(PropositionState.PropositionApplied.INSTANCE)
                    }
                }
            }
        }
    }

    fun onPropositionCardImpression(proposition: PropositionViewState) {
        // Drops the impression while no page view of the current page has been seen.
        val pageViewId = slotIdFlow.value ?: return
        analyticsManager.createEventId(MiniDdsPropositionCardImpressionEvent(pageViewId, proposition.analytics))
    }

    fun onCardImpression(cardImpressionInfo: CardImpressionInfo) {
        // The card impression goes out as a one-event batch tied to the same page view as the
        // proposition impressions.
        val pageViewId = slotIdFlow.value ?: return
        analyticsManager.createEventId(EventBatch(pageViewId, listOf(CardEventFactory.INSTANCE.createCardImpression(cardImpressionInfo))))
    }

    fun onChildModalClose() {
        // Closing without confirming posts nothing to the host.
        closeChildScreen()
    }

    /** The child sheet applied the selection (or the basket change it needed). */
    fun onChildModalConfirm(action: BottomSheetState.Action) {
        // The child is closed before PropositionApplied is posted, so the host receives the event
        // with the slot already rebuilt.
        closeChildScreen()
        postAction(PropositionState.PropositionApplied.INSTANCE)
    }

    private fun openChildScreen(childScreen: MiniModal) {
        // Has no effect while the state is Loading or Hidden, because only content states carry a
        // child screen.
        updateState { it.withChildScreen(childScreen) }
    }

    private fun closeChildScreen() {
        // Clearing the flag before the rebuild makes the slot show the stored data again and drops
        // the user's pending choice.
        markSelected = false
        updateState { it.withChildScreen(null) }
        // Rebuilds from the latest data so the slot reflects whatever changed while the child was
        // open.
        buildState()
    }

    /**
     * Only the two content states have a childScreen to copy into; every other state is returned
     * as it is.
     */
    private fun AddressSlotState.withChildScreen(childScreen: MiniModal?): AddressSlotState = when (this) {
        is AddressSlotState.ContentState.ShownState -> copy(childScreen = childScreen)
        is AddressSlotState.ContentState.SlotViewState -> copy(childScreen = childScreen)
        else -> this
    }
}
