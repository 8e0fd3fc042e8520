/*
 * Loads the slot configuration for an order and turns it into a CarriersState for the booking
 * screen. It first reads the basket and two feature flags, then fetches from SlotDataSource. It
 * may rebuild the delivery channels from the current propositions, and finally wraps the result
 * with a flag saying whether the delivery method selector is shown. Each stage is logged through
 * Timber.
 */
package com.renmero.mobile.android.feature.slot.domain

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.map
import com.renmero.mobile.android.core.util.archcomponents.result.onFailure
import com.renmero.mobile.android.core.util.logMessage
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.CurrentPropositionUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.slot.data.SlotDataSource
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryChannelOverview
import com.renmero.mobile.android.lib.slot.domain.model.SlotConfiguration
import com.renmero.mobile.android.lib.slot.domain.model.SlotDisplayMode
import timber.log.Timber

/**
 * Fetches the slot booking flow for a given order and decides whether the delivery method
 * proposal should be shown.
 */
internal class SlotBookingFlowUseCase(
    private val slotDataSource: SlotDataSource,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val basketUseCase: BasketSnapshotProvider,
    private val propositionsUseCase: CurrentPropositionUseCase,
) : SlotFetcher {
    /**
     * Failures from the data source pass through unchanged after logging, and only a success is
     * mapped to CarriersState.Carriers.
     */
    override suspend fun loadSlotsFor(orderId: String): Result<CarriersState, Throwable> {
        Timber.logMessage("slot: fetching booking flow")
        val basket = basketUseCase()
        // A missing basket counts as having no delivery destination, so a null basket with the
        // flag on still makes the order eligible.
        val isEligibleForDeliveryMethodSelection =
            basket?.deliveryDestinationId == null &&
                featureFlags.isEnabled(FeatureFlag.DELIVERY_METHOD_SELECTOR)
        // When the mini flag is on, the fetch leaves out the basket and the channels are rebuilt
        // from the propositions, one per distinct delivery method in first-seen order, or none if
        // there are no propositions.
        val withBasket = !featureFlags.isEnabled(FeatureFlag.SLOT_BOOKING_MINI_DDS)
        return slotDataSource.fetchSlotsForOrder(orderId, withBasket).map { withPropositionSlots(it, withBasket) }
            .map {
                Timber.logMessage("slot: booking flow success")
                // The selector is shown only when the eligibility check passes and the returned
                // display mode is DELIVERY_METHOD, so an eligible basket with any other mode gets
                // false.
                CarriersState.Carriers(
                    slotConfiguration = it,
                    showDeliveryMethodSelector = isEligibleForDeliveryMethodSelection &&
                        it.slotDisplayMode == SlotDisplayMode.DELIVERY_METHOD,
                )
            }.onFailure {
                Timber.logMessage("slot: booking flow failed")
            }
    }

    // Without the basket, channels are built from the delivery methods of the supported propositions.
    private fun withPropositionSlots(it: SlotConfiguration, withBasket: Boolean) =
        if (withBasket) it
        else it.copy(
            channels = propositionsUseCase()?.supportedPropositions?.let { propositions ->
                propositions.map { proposition -> proposition.deliveryMethod }
                    .toSet().toList().map { deliveryMethod ->
                        DeliveryChannelOverview(
                            deliveryMethod = deliveryMethod,
                            title = deliveryMethod.name,
                            subtext = deliveryMethod.name,
                        )
                    }
            }.orEmpty()
        )
}
