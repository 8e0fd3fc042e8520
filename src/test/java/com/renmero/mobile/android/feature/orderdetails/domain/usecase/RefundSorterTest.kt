/*
 * Checks RefundSorter's ordering by status, both with its default order and with a given one.
 */
package com.renmero.mobile.android.feature.orderdetails.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.refund.RefundDetails
import com.renmero.mobile.android.core.common.domain.model.refund.RefundDetails.RefundStatus
import com.renmero.mobile.android.core.common.domain.model.refund.RefundPrice
import org.junit.Assert.assertEquals
import org.junit.Test

class RefundSorterTest {

    /**
     * Only id and status vary; every other field is fixed.
     */
    private fun refund(id: String, status: RefundStatus) = RefundDetails(
        id, RefundPrice(null, null), "title", status, 1, null, null, "category", null, null, null,
    )

    @Test
    fun defaultOrderIsApprovedRejectedPendingWithUnlistedStatusesFirstAndTiesKept() {
        val refunds = listOf(
            refund("pending", RefundStatus.PENDING),
            refund("approved1", RefundStatus.APPROVED),
            refund("unknown", RefundStatus.UNKNOWN),
            refund("rejected", RefundStatus.REJECTED),
            refund("approved2", RefundStatus.APPROVED),
        )

        // Calls sortByStatus with its status-order argument left at its default. The 2 marks that
        // second argument as defaulted, so the null passed for it is not used.
        val sorted = RefundSorter.`sortByStatus$default`(RefundSorter(), refunds, null, 2, null)

        // UNKNOWN is absent from the default order and sorts first. The two APPROVED entries keep
        // their input order, so the sort is stable.
        assertEquals(
            listOf("unknown", "approved1", "approved2", "rejected", "pending"),
            sorted.map { (it as RefundDetails).id },
        )
    }

    @Test
    fun givenStatusOrderIsFollowed() {
        val refunds = listOf(refund("approved", RefundStatus.APPROVED), refund("pending", RefundStatus.PENDING))

        val sorted = RefundSorter().sortRefunds(refunds, listOf(RefundStatus.PENDING, RefundStatus.APPROVED))

        assertEquals(listOf("pending", "approved"), sorted.map { (it as RefundDetails).id })
    }
}
