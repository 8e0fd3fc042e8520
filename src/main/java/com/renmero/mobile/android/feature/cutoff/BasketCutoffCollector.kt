/*
 * Turns each basket emission into at most one Cutoff and hands it to CutoffScheduler.updateCutoff.
 * A checked-out basket uses its order-edit deadline with the order target; any other basket uses
 * its fulfillment expiry with the slot target. With HIDE_CUTOFF_ALERT on, it also sends an
 * immediate expired message when order editing has expired. In that mode a checked-out basket only
 * resets the scheduler, reusing the scheduler's featureFlags and cutoffChannel.
 */
package com.renmero.mobile.android.feature.cutoff

import com.renmero.mobile.android.core.common.domain.model.isUnavailable
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.lib.cutoff.domain.model.Cutoff
import com.renmero.mobile.android.lib.cutoff.domain.model.CutoffTarget
import com.renmero.mobile.android.lib.cutoff.domain.model.WarnerMessage
import com.renmero.mobile.core.basket.domain.model.Basket
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.FlowCollector

internal class BasketCutoffCollector(private val cutoffScheduler: CutoffScheduler) : FlowCollector<Basket> {

    /**
     * handleBasket runs directly inside emit, so cutoff updates happen in the coroutine that
     * collects the basket flow.
     */
    override suspend fun emit(value: Basket) = handleBasket(value)

    private fun handleBasket(basket: Basket) {

        if (cutoffScheduler.featureFlags.isEnabled(FeatureFlag.HIDE_CUTOFF_ALERT)) {
            if (basket.orderEditExpired) {
                // tryEmit does not suspend. If no one is subscribed the message is lost, since the
                // flow has no replay, and it is also dropped when the single extra buffer slot is
                // full.
                cutoffScheduler.cutoffChannel.tryEmit(
                    WarnerMessage(
                        ZonedDateTime.now(),
                        WarnerMessage.WarningType.OrderCutoffExpired,
                    ),
                )
            }

            // Returning here skips updateCutoff, so currentCutoff stays null after the reset. The
            // next unchecked-out basket is therefore compared against null.
            if (basket.isCheckedOut) {
                cutoffScheduler.reset()
                return
            }
        }

        val cutoff = when (basket.isCheckedOut) {
            true -> {
                // If orderEditChangesBy is null, the cutoff is null, and updateCutoff treats that
                // as cancelling all scheduled events.
                basket.orderEditChangesBy?.let {
                    Cutoff(
                        time = it,
                        target = CutoffTarget.OrderTarget.INSTANCE,
                    )
                }
            }

            false -> {
                val selectedFulfillment = basket.checkout.fulfillment
                val slot = selectedFulfillment?.slot

                when {
                    // No slot cutoff is scheduled while the selected slot is unavailable
                    slot != null && slot.isUnavailable() -> null

                    else -> basket.checkout.fulfillment?.expiryTime?.let {
                        Cutoff(
                            time = it,
                            target = CutoffTarget.SlotTarget.INSTANCE,
                        )
                    }
                }
            }
        }

        cutoffScheduler.updateCutoff(cutoff)
    }
}
