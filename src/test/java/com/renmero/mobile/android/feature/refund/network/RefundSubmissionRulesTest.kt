/*
 * Builds RefundRepository over a fake RefundApi and the real DTO, item, summary and outbound
 * mappers, submits one selection for order-9, and checks both what reached createRefundRequest and
 * the mapped result. The fake answers every call with the same success of 3 working days. It
 * records the first two arguments only for createRefundRequest.
 */
package com.renmero.mobile.android.feature.refund.network

import com.renmero.mobile.android.core.common.domain.model.refund.RefundPrice
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.refund.domain.model.RefundCategory
import com.renmero.mobile.android.feature.refund.domain.model.RefundItem
import com.renmero.mobile.android.feature.refund.domain.model.RefundReason
import com.renmero.mobile.android.feature.refund.domain.model.RefundableAmount
import com.renmero.mobile.android.feature.refund.domain.model.RefundableItem
import com.renmero.mobile.android.feature.refund.domain.model.SelectRefundItemRequest
import com.renmero.mobile.android.feature.refund.network.dto.CreateRefundRequestDto
import com.renmero.mobile.android.feature.refund.network.dto.CreateRefundRequestResponse
import com.renmero.mobile.android.feature.refund.network.mapper.RefundDtoMapper
import com.renmero.mobile.android.feature.refund.network.mapper.RefundItemMapper
import com.renmero.mobile.android.feature.refund.network.mapper.RefundOutboundMapper
import com.renmero.mobile.android.feature.refund.network.mapper.RefundSummaryMapper
import com.renmero.mobile.android.lib.refund.ui.model.RefundDurationModel
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import kotlinx.coroutines.runBlocking
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Submitting a refund request: each selected product is sent with its quantity, the ids of its chosen refundable
 * amounts and its reason (no comment goes as ""), and the answer's review time comes back in its own unit.
 */
class RefundSubmissionRulesTest {

    @Test
    fun eachSelectionIsSentWithItsRefundablesAndReasonAndTheReviewTimeComesBack() = runBlocking {
        val price = RefundPrice(null, null)
        // Only this amount's id, refundable-1, reaches the request; its money value is not sent.
        val amount = RefundableAmount("refundable-1", Money.of(CurrencyUnit.GBP, 1.20), price)
        // product-1 is the id that is sent; item-1 and r-1 are not.
        val product = RefundableItem("item-1", "product-1", "Milk", null, 2, listOf(amount), price, "r-1", null, false)
        val reason = RefundReason("damaged", "Damaged")
        // Quantity 2, category quality with reason damaged, and no comment; the second argument
        // lists the chosen amounts, whose ids are sent.
        val selection = RefundItem(SelectRefundItemRequest(product, 2, RefundCategory("quality", "Quality", listOf(reason)), reason, null), listOf(amount))
        val sent = mutableListOf<Any?>()
        val api = fake<RefundApi> { name, args ->
            if (name == "createRefundRequest") sent.addAll(listOf(args!![0], args[1]))
            Result.Success(CreateRefundRequestResponse(CreateRefundRequestResponse.RefundDuration(3, CreateRefundRequestResponse.RefundDuration.TimeUnit.WORKING_DAYS)))
        }
        val dtoMapper = RefundDtoMapper()
        val repository = RefundRepository(api, dtoMapper, RefundItemMapper(dtoMapper), RefundSummaryMapper(), RefundOutboundMapper(), unused<LocaleProvider>())

        val result = repository.submitRefundRequest("order-9", listOf(selection))

        // The category id quality and reason id damaged are sent as ids, and the null comment
        // becomes an empty string.
        val item = CreateRefundRequestDto.RequestedItem("product-1", 2, listOf("refundable-1"), CreateRefundRequestDto.RequestedItem.RefundSelectedReasonDto("quality", "damaged", ""))
        // The order id comes first, then the request body.
        assertEquals(listOf<Any?>("order-9", CreateRefundRequestDto(listOf(item))), sent)
        // The duration 3 comes back as the text "3", with its unit mapped to the UI model's
        // WORKING_DAYS.
        assertEquals(Result.Success(RefundDurationModel(RefundDurationModel.DurationUnit.WORKING_DAYS, "3")), result)
    }
}
