/*
 * Declares analytics reporting for slot impressions, slot selection and a booked slot. Selection
 * is tied to a page view UUID, while booking takes an optional PageId. Both take an optional order
 * reference.
 */
package com.renmero.mobile.android.lib.slot.reporter

import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import java.util.UUID

interface SlotReporter {

    /**
     * Accepts a list of any element type, so the compiler checks nothing about each impression.
     */
    fun reportImpressions(impressions: List<*>)

    fun reportSlotSelection(
        pageViewId: UUID,
        isCheckingOut: Boolean,
        bookedSlot: BookedSlot,
        orderId: OrderReference?
    )

    fun reportBookedSlot(
        bookedSlot: BookedSlot,
        isCheckingOut: Boolean,
        pageId: PageId?,
        orderId: OrderReference?
    )
}
