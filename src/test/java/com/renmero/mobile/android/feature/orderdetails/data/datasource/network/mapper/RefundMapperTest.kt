/*
 * Checks RefundMapper, which turns a RefundInfoDto into refund details: the availability status,
 * the created requests with their statuses and reason category, and null input. Status strings
 * outside the known set fall back to a default value instead of failing.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper

import android.app.Application
import com.renmero.mobile.android.core.common.domain.model.refund.RefundDetails
import com.renmero.mobile.android.lib.common.network.UrlBuilder
import com.renmero.mobile.android.lib.order.details.data.model.NetGrossPriceWithHintDto
import com.renmero.mobile.android.lib.order.details.data.model.RefundAvailabilityDto
import com.renmero.mobile.android.lib.order.details.data.model.RefundInfoDto
import com.renmero.mobile.android.lib.order.details.data.model.RefundRequestedItemDto
import com.renmero.mobile.android.lib.order.details.data.model.RefundRequestsForOrderDto
import com.renmero.mobile.android.lib.order.details.domain.model.RefundAvailability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefundMapperTest {

    /**
     * The UrlBuilder lambda just joins path and size, so image URLs are predictable; the
     * Robolectric application supplies the context the mapper is built with.
     */
    private val mapper = RefundMapper(RuntimeEnvironment.getApplication(), UrlBuilder { path, size -> "$path?size=$size" })

    /**
     * Each requested item differs only in its status string. The price fields are all null, and
     * the reason category is "DAMAGED", which the first test reads back.
     */
    private fun request(status: String?) = RefundRequestedItemDto(
        "r1", NetGrossPriceWithHintDto(null, null, null), "Milk", status, 2, "img/milk", RefundRequestedItemDto.Reason("DAMAGED", "Damaged", null), null,
    )

    @Test
    fun createdRequestsAreMappedWithUnknownStatusesAsUnknown() {
        val dto = RefundInfoDto(
            RefundAvailabilityDto("REFUND_AVAILABLE", "Title", "Description"),
            RefundRequestsForOrderDto(listOf(request("APPROVED"), request("SOMETHING_ELSE")), true, null),
        )

        val info = mapper.mapRefundDetails(dto)!!

        assertEquals(RefundAvailability.State.AVAILABLE, info.refundAvailability.status)
        val statuses = info.refundRequests!!.map { (it as RefundDetails).status }
        // "APPROVED" maps by name while "SOMETHING_ELSE" becomes UNKNOWN, and the order of the
        // input list is kept.
        assertEquals(listOf(RefundDetails.RefundStatus.APPROVED, RefundDetails.RefundStatus.UNKNOWN), statuses)
        assertEquals("DAMAGED", (info.refundRequests!!.first() as RefundDetails).requestReasonCategory)
    }

    @Test
    fun missingCreatedRequestsLeaveTheListNullAndAnUnlistedAvailabilityIsNotApplicable() {
        val info = mapper.mapRefundDetails(RefundInfoDto(RefundAvailabilityDto("NEW_STATE"), null))!!

        assertNull(info.refundRequests)
        assertEquals(RefundAvailability.State.NOT_APPLICABLE, info.refundAvailability.status)
        // A null RefundInfoDto yields null details rather than an empty object.
        assertNull(mapper.mapRefundDetails(null))
    }
}
