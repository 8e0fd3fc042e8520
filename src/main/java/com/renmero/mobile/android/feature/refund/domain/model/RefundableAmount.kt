/*
 * Ties a refundable id to a Money amount, together with a RefundPrice for the same refundable.
 */
package com.renmero.mobile.android.feature.refund.domain.model

import com.renmero.mobile.android.core.common.domain.model.refund.RefundPrice

data class RefundableAmount(
    val refundableId: String,
    val refundableAmount: org.joda.money.Money,
    val price: RefundPrice,
)
