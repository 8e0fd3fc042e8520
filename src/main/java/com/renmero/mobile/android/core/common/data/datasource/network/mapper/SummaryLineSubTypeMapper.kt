/*
 * Translates the generated SummaryLineSubType enum one-to-one into OrderSummaryLine.SubType for
 * OrderSummaryDtoMapper when it builds order summary lines.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.mapper

import com.renmero.mobile.android.core.common.domain.model.OrderSummaryLine
import com.renmero.mobile.android.generated.dto.SummaryLineSubType

object SummaryLineSubTypeMapper {
    fun toOrderSummaryLineSubType(subtype: SummaryLineSubType) =
        when (subtype) {
            SummaryLineSubType.ITEMS -> OrderSummaryLine.SubType.Items
            SummaryLineSubType.SAVINGS -> OrderSummaryLine.SubType.Savings
            SummaryLineSubType.PROMOTIONS -> OrderSummaryLine.SubType.Promotions
            SummaryLineSubType.VOUCHERS -> OrderSummaryLine.SubType.Vouchers
            SummaryLineSubType.DELIVERY -> OrderSummaryLine.SubType.Delivery
            SummaryLineSubType.BAGS -> OrderSummaryLine.SubType.Bags
            SummaryLineSubType.PREPARATION_COST -> OrderSummaryLine.SubType.PreparationCost
            SummaryLineSubType.LOYALTY -> OrderSummaryLine.SubType.Loyalty
            SummaryLineSubType.DEPOSIT -> OrderSummaryLine.SubType.Deposit
            SummaryLineSubType.ADDITIONAL_PRODUCT -> OrderSummaryLine.SubType.AdditionalProduct
            SummaryLineSubType.INVOICE -> OrderSummaryLine.SubType.Invoice
            SummaryLineSubType.SPLITS_SUMMARY -> OrderSummaryLine.SubType.SplitsSummary
            SummaryLineSubType.SMALL_ORDER_CHARGE -> OrderSummaryLine.SubType.SmallOrderCharge
        }
}
