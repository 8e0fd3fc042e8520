/*
 * Loads delivery channels from the repository on the IO dispatcher and wraps them in
 * DeliveryChannels, with or without subscription state. invoke runs loadChannels unfiltered and
 * keeps only the delivery methods. loadChannelsWithFallback fetches deliveries and subscription
 * state together; when the combined result is a failure, it calls loadChannels once more with the
 * same filter flag.
 */
package com.renmero.mobile.android.feature.delivery.usecase

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.map
import com.renmero.mobile.android.core.util.archcomponents.result.success
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.delivery.repository.DeliveryRepository
import com.renmero.mobile.android.lib.slot.deliverychannel.model.DeliveryChannel
import com.renmero.mobile.android.lib.slot.deliverychannel.model.DeliveryChannels
import com.renmero.mobile.android.lib.slot.deliverychannel.usecase.GetDeliveryChannelUseCase
import com.renmero.mobile.android.lib.subscription.ui.SubscriptionView
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import javax.inject.Inject

class DeliveryChannelUseCase @Inject constructor(
    private val repository: DeliveryRepository,
    private val subscriptionProvider: SubscriptionView,
    private val dispatchers: AppCoroutinesDispatchers
) : GetDeliveryChannelUseCase {

    /** The delivery methods alone (unfiltered, without the pass), as the carriers' slot screen takes them. */
    override suspend fun invoke(): Result<DeliveryChannel, Throwable> =
        loadChannels(shouldFilter = false).map { DeliveryChannel(it.deliveryMethods) }

    /**
     * The pass is always null here, and a failed fetch is returned unchanged.
     */
    suspend fun loadChannels(shouldFilter: Boolean) =
        withContext(dispatchers.io) {
            when (val result = repository.fetchDeliveries(shouldFilter)) {
                is Result.Success -> success(DeliveryChannels(result.data, null))
                is Result.Failure -> result
            }
        }

    // Loads deliveries and subscription state in parallel; if that fails, retries without the subscription state.
    suspend fun loadChannelsWithFallback(shouldFilter: Boolean = false) =
        when (
            val result = coroutineScope {
                withContext(dispatchers.io) {
                    // Both loads start before either is awaited, so they overlap. The enclosing
                    // withContext still waits for the subscription load to finish even when the
                    // deliveries fail.
                    val deliveries = async { repository.fetchDeliveries(shouldFilter) }
                    val pass = async { subscriptionProvider.loadState() }

                    // In this block, only a failed delivery fetch yields a Failure. That Failure
                    // is what sends the outer when into the retry.
                    when (val selectedSlots = deliveries.await()) {
                        is Result.Success -> {
                            // Awaited only after the deliveries succeed. getOrNull gives the pass
                            // value, so a pass-less state does not fail the result.
                            val selectedPass = pass.await().getOrNull()
                            success(DeliveryChannels(selectedSlots.data, selectedPass))
                        }
                        is Result.Failure -> selectedSlots
                    }
                }
            }
        ) {
            is Result.Success -> result
            is Result.Failure -> loadChannels(shouldFilter)
        }
}
