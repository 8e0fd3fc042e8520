/*
 * Chooses where slot booking leads and reports each choice to BookSlotMetrics. A non-null
 * destination from the caller is returned unchanged. Otherwise the conditions are checked in
 * order, so edit mode wins over checkout, and a checkout with an order id or with slot
 * notifications turned off falls to Basket(false). The metrics call receives the resolved class
 * name, the requested class name (null when none was passed), the three flags and whether an order
 * id exists.
 */
package com.renmero.mobile.android.feature.carriers.domain.usecase

import com.renmero.mobile.android.core.common.ui.model.BookSlotDestination
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.slot.domain.SlotDestinationResolver
import com.renmero.mobile.android.lib.slot.metrics.BookSlotMetrics

class BookSlotDestinationResolver(
    private val featureFlags: IsFeatureEnabledUseCase,
) : SlotDestinationResolver {
    override fun resolveDestination(
        destination: BookSlotDestination?,
        isEditOrder: Boolean,
        isCheckout: Boolean,
        withoutSlotNotifications: Boolean,
        orderId: String?,
    ): BookSlotDestination {
        // The CHECKOUT_WALK flag is read on every call, even when a destination is passed in and
        // the flag plays no part.
        val isCheckoutWalk = featureFlags.isEnabled(FeatureFlag.CHECKOUT_WALK)
        return (
            destination ?: when {
                isEditOrder -> BookSlotDestination.EditOrder
                !isCheckout -> BookSlotDestination.Home
                // For example, a checkout with no order id and notifications on gives
                // CheckoutWalk(null) with the flag on, and CheckoutSummary with it off.
                orderId == null && !withoutSlotNotifications -> if (isCheckoutWalk) BookSlotDestination.CheckoutWalk(null) else BookSlotDestination.CheckoutSummary
                else -> BookSlotDestination.Basket(false)
            }
            ).also { resolved ->
            BookSlotMetrics.INSTANCE.trackDestinationResolved(
                resolved::class.simpleName
                    .orEmpty(),
                destination?.let { it::class.simpleName },
                isEditOrder,
                isCheckout,
                withoutSlotNotifications,
                orderId != null,
            )
        }
    }
}
