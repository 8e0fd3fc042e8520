/*
 * Pairs the time a cutoff was triggered with its sealed CutoffType, such as Default.
 */
package com.renmero.mobile.android.lib.cutoff.analytics

import java.time.ZonedDateTime

data class CutoffAnalyticsMessage(
    val triggerTime: ZonedDateTime,
    val type: CutoffType,
) {
    sealed class CutoffType {
        object Default : CutoffType()
    }
}
