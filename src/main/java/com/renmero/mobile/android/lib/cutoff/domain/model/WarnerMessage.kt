/*
 * Describes a warning triggered at a given time, typed as an expired order cutoff, an order cutoff
 * warning or a slot expiry warning.
 */
package com.renmero.mobile.android.lib.cutoff.domain.model

import java.time.ZonedDateTime

data class WarnerMessage(
    val triggerTime: ZonedDateTime,
    val type: WarningType,
) {
    sealed interface WarningType {
        data object OrderCutoffExpired : WarningType
        data object OrderCutoffWarning : WarningType
        data object SlotExpireWarning : WarningType
    }
}
