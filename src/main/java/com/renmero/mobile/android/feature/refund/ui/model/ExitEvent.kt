/*
 * Ways the refund flow can close: with a duration result, with a message giving the cause, or
 * dismissed with nothing.
 */
package com.renmero.mobile.android.feature.refund.ui.model

import com.renmero.mobile.android.lib.refund.ui.model.RefundDurationModel

sealed class ExitEvent {

    data class ExitWithResult(
        val result: RefundDurationModel
    ) : ExitEvent()

    data class ExitWithMessage(
        val causeMessage: String
    ) : ExitEvent()

    object Dismissed : ExitEvent()
}
