package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.money.Money

/**
 * One line of an order's price summary: its [title] and optional [note], the [amount], whether it
 * is a charge or a saving ([chargeType]) and what it is for ([subtype]).
 */
@Parcelize
data class SummaryItem(
    val title: String,
    val note: String?,
    val amount: Money,
    val chargeType: ChargeType,
    val subtype: ChargeKind?,
) : Parcelable {

    /** What the line is for; lines without a known kind are [ChargeKind.Unknown]. */
    val chargeKind: ChargeKind
        get() = subtype ?: ChargeKind.Unknown

    /** The name most readers use for [chargeKind] (getKind()). */
    val kind: ChargeKind
        get() = chargeKind

    enum class ChargeType {
        Charge,
        Saving,
    }

    enum class ChargeKind {
        Items,
        Bags,
        Delivery,
        Deposit,
        Invoice,
        Loyalty,
        PaymentCheck,
        PreparationCost,
        Promotions,
        RemainingBalance,
        Savings,
        SavingsByPaymentMethod,
        SmallOrderCharge,
        SplitsSummary,
        Vouchers,
        AdditionalProduct,
        Unknown,
    }

    enum class Type {
        Items,
        Bags,
        Savings,
        SmallOrderCharge,
        Vouchers,
    }
}
