/*
 * Models a slot time choice as either on-demand with a TimeValue or standard with a TimeWindow.
 * Both kinds expose presentation, and a when over them can be exhaustive.
 */
package com.renmero.mobile.android.lib.slot.datetime

import com.renmero.mobile.android.core.util.TimeValue
import com.renmero.mobile.android.core.util.time.TimeWindow

sealed interface SlotDateTimeOption {

    val presentation: SlotDisplayType

    data class OnDemand(
        val onDemandProperties: TimeValue,
        override val presentation: SlotDisplayType
    ) : SlotDateTimeOption

    data class Standard(
        val timeWindow: TimeWindow,
        override val presentation: SlotDisplayType
    ) : SlotDateTimeOption
}
