/*
 * Pairs optional payment selector info with an optional selected payment method group; either one
 * may be absent.
 */
package com.renmero.mobile.android.lib.checkout.domain.model

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentSelectorInfo
import com.renmero.mobile.android.lib.checkout.model.SelectedPaymentMethodGroup

internal data class PaymentSelectorData(
    val paymentSelectorInfo: PaymentSelectorInfo?,
    val selectedPaymentMethodGroup: SelectedPaymentMethodGroup?,
)
