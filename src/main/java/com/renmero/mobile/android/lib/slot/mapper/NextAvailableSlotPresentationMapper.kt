/*
 * Declares how the next available slot, and a time range given by its start and end, are formatted
 * into display text.
 */
package com.renmero.mobile.android.lib.slot.mapper

import com.renmero.mobile.android.lib.slot.domain.model.NextAvailableSlot
import org.joda.time.DateTime

interface NextAvailableSlotPresentationMapper {

    fun formatNextAvailableSlot(nextAvailableSlot: NextAvailableSlot): CharSequence

    fun formatTimeRange(startTime: DateTime, endTime: DateTime): CharSequence
}
