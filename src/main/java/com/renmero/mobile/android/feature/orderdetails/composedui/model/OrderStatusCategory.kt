package com.renmero.mobile.android.feature.orderdetails.composedui.model

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder
import java.time.ZonedDateTime

/**
 * The status category of a placed order that is not editable, for the order details header.
 * Written from its one caller, OrderStatusMapper: only the two categories it names.
 */
class OrderStatusCategory private constructor() {

    /**
     * Title, icon and icon colour resources of the header for each category.
     */
    enum class Category(
        val titleRes: Int,
        val iconRes: Int,
        val iconColorRes: Int?,
    ) {
        /** Before the slot's cutoff time; the title takes that time as its format argument. */
        BEFORE_CUTOFF(R.string.order_status_before_cutoff, R.drawable.ic_clock, R.color.palette5Color9),

        /** Past the cutoff: the order is next to be picked and delivered. */
        YOU_ARE_NEXT(R.string.order_status_you_are_next, R.drawable.ic_home_delivery, R.color.palette5Color9),
    }

    companion object {
        /**
         * BEFORE_CUTOFF while the order's slot cutoff time lies ahead, else YOU_ARE_NEXT.
         */
        fun resolve(order: PlacedOrder): Category {
            val cutoffTime = order.deliverySlotTime
            return if (cutoffTime != null && ZonedDateTime.now().isBefore(cutoffTime)) {
                Category.BEFORE_CUTOFF
            } else {
                Category.YOU_ARE_NEXT
            }
        }
    }
}
