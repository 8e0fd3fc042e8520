/*
 * Resolves a section type key to the charge kind used on an order summary item: the string is
 * first parsed into a SectionTypeDto, then each listed DTO constant is matched to the ChargeKind
 * of the same name, with UNKNOWN mapped to Unknown.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.mapper;

import app.core.si;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.SectionTypeDto;
import com.renmero.mobile.android.core.common.domain.model.SummaryItem;

public final class SectionTypeMapper {
    public static final SectionTypeMapper INSTANCE = new SectionTypeMapper();

    public final SummaryItem.ChargeKind fromKey(String value) {
        // Parsing happens before the switch, so the switch only ever sees the constant fromValue
        // returns; a null result would make the enum switch throw NullPointerException.
        SectionTypeDto sectionType = SectionTypeDto.Companion.fromValue(value);
        switch (sectionType) {
            case ITEMS:
                return SummaryItem.ChargeKind.Items;
            case SAVINGS:
                return SummaryItem.ChargeKind.Savings;
            case PROMOTIONS:
                return SummaryItem.ChargeKind.Promotions;
            case VOUCHERS:
                return SummaryItem.ChargeKind.Vouchers;
            case DELIVERY:
                return SummaryItem.ChargeKind.Delivery;
            case BAGS:
                return SummaryItem.ChargeKind.Bags;
            case PREPARATION_COST:
                return SummaryItem.ChargeKind.PreparationCost;
            case LOYALTY:
                return SummaryItem.ChargeKind.Loyalty;
            case DEPOSIT:
                return SummaryItem.ChargeKind.Deposit;
            case ADDITIONAL_PRODUCT:
                return SummaryItem.ChargeKind.AdditionalProduct;
            case INVOICE:
                return SummaryItem.ChargeKind.Invoice;
            case SPLITS_SUMMARY:
                return SummaryItem.ChargeKind.SplitsSummary;
            case SMALL_ORDER_CHARGE:
                return SummaryItem.ChargeKind.SmallOrderCharge;
            case REMAINING_BALANCE:
                return SummaryItem.ChargeKind.RemainingBalance;
            case PAYMENT_CHECK:
                return SummaryItem.ChargeKind.PaymentCheck;
            case SAVINGS_BY_PAYMENT_METHOD:
                return SummaryItem.ChargeKind.SavingsByPaymentMethod;
            case UNKNOWN:
                return SummaryItem.ChargeKind.Unknown;
            default:
                // Reached only for a constant not listed above; si.a() is called and, if it
                // returns, the method yields null, so callers of fromKey may receive null here.
                si.a();
                return null;
        }
    }
}
