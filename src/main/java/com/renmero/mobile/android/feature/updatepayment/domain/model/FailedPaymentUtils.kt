/*
 * Finds the failed payment in an OrderFailedPaymentsResponse that the update-payment flow acts on.
 * findFirstFailedPayment sets the rule: it takes the first multiPaymentsInfo entry whose status is
 * Failed and whose method type is not Cancelled, Failed or CardPaymentMethod.
 * findFirstFailedPaymentId and formatFailedPaymentTotal both build on that entry.
 * isWalletPaymentFailed uses the same filter but tests it against one wallet method.
 * findFirstAmountDue works apart from these and reads the first Cancelled method's amount.
 */
package com.renmero.mobile.android.feature.updatepayment.domain.model

import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.domain.model.payments.PaymentInfo
import com.renmero.mobile.android.core.common.domain.model.payments.PaymentMethod
import com.renmero.mobile.android.core.common.domain.model.payments.PaymentStatus
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails

object FailedPaymentUtils {

/**
 * Returns the chosen entry's fundingInstrumentId, not its paymentId, and null when no entry passes
 * the filter.
 */
fun findFirstFailedPaymentId(response: OrderFailedPaymentsResponse): String? =
    findFirstFailedPayment(response)?.fundingInstrumentId

fun formatFailedPaymentTotal(
    response: OrderFailedPaymentsResponse,
    moneyFormatter: MoneyFormatter
): String {
    // If no entry passes the filter, this is null. No non-null paymentId equals null, so the
    // lookup misses and the result is "".
    val failedPaymentId = findFirstFailedPayment(response)?.paymentId
    // The amount comes from failedPayments, matched by paymentId, not from the PaymentInfo entry
    // itself.
    val failedPayment = response.failedPayments.find { it.paymentId == failedPaymentId }
    return failedPayment?.let { moneyFormatter.formatMoneyAsDecimal(it.total) } ?: ""
}

fun findFirstFailedPayment(response: OrderFailedPaymentsResponse): PaymentInfo? =
    response.multiPaymentsInfo.find {
        it.paymentMethodType !is PaymentMethod.Cancelled &&
        it.paymentMethodType !is PaymentMethod.Failed &&
        it.paymentMethodType !is PaymentMethod.CardPaymentMethod &&
        it.paymentStatus == PaymentStatus.Failed
    }

/**
 * Returns null when no entry is a Cancelled method.
 */
fun findFirstAmountDue(response: OrderFailedPaymentsResponse) =
    response.multiPaymentsInfo.firstNotNullOfOrNull {
        (it.paymentMethodType as? PaymentMethod.Cancelled)?.amount
    }

fun isWalletPaymentFailed(
    walletPaymentMethod: WalletDetails.PaymentMethod,
    response: OrderFailedPaymentsResponse
) = response.multiPaymentsInfo.any {
    // Uses the same four conditions as findFirstFailedPayment plus a wallet id match, so any
    // matching entry counts, not just the first.
    it.paymentMethodType !is PaymentMethod.Cancelled &&
    it.paymentMethodType !is PaymentMethod.Failed &&
    it.paymentMethodType !is PaymentMethod.CardPaymentMethod &&
    it.paymentStatus == PaymentStatus.Failed &&
    it.fundingInstrumentId == walletPaymentMethod.id
}
}
