/*
 * Sealed set of checkout dialog requests: adding or removing loyalty, a voucher or a payment
 * check, and editing discounts.
 */
package com.renmero.mobile.android.feature.checkout.domain.model

import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentCheck
import com.renmero.mobile.android.lib.promoselector.domain.analytics.AnalyticsData
import com.renmero.mobile.android.lib.voucher.model.VoucherDetails

sealed interface CheckoutDialogAction {

    data object AddLoyalty : CheckoutDialogAction

    data object RemoveLoyalty : CheckoutDialogAction

    data object AddVoucher : CheckoutDialogAction

    /**
     * Only the removals and the discount edit carry data: the voucher or payment check to drop, or
     * the StandardAnalyticsData variant of AnalyticsData.
     */
    data class RemoveVoucher(val voucher: VoucherDetails) : CheckoutDialogAction

    data object AddPaymentCheck : CheckoutDialogAction

    data class RemovePaymentCheck(val paymentCheck: PaymentCheck) : CheckoutDialogAction

    data class EditDiscounts(val analyticsData: AnalyticsData.StandardAnalyticsData) : CheckoutDialogAction
}
