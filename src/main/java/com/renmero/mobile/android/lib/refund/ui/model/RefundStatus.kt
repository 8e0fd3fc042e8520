/*
 * Models a refund's state: either not requested, or one of three states that each pair a refund
 * amount with a fixed resource id from ResourceIds.
 */
package com.renmero.mobile.android.lib.refund.ui.model

import com.renmero.mobile.android.core.ResourceIds

sealed interface RefundStatus {

    data object Unrequested : RefundStatus

    sealed class AmountStatus(val code: Int, open val amount: Int) : RefundStatus

    data class Pending(override val amount: Int) : AmountStatus(ResourceIds.refundPending, amount)

    data class Rejected(override val amount: Int) : AmountStatus(ResourceIds.refundRejected, amount)

    data class Accepted(override val amount: Int) : AmountStatus(ResourceIds.refundAccepted, amount)
}
