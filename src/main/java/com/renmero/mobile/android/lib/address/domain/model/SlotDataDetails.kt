/*
 * Describes a slot by its type, an optional time window, optional on-demand properties and a list
 * of slot attributes. The list is never null but may be empty.
 */
package com.renmero.mobile.android.lib.address.domain.model

import com.renmero.mobile.android.core.common.domain.model.SlotAttribute
import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.android.core.util.TimeValue
import com.renmero.mobile.android.core.util.time.TimeWindow

data class SlotDataDetails(
    val type: SlotType,
    val slotWindow: TimeWindow?,
    val onDemandProperties: TimeValue?,
    val attributes: List<SlotAttribute>,
)
