/*
 * Assigns a slot priority from the length of a time period, compared against minute thresholds
 * from config; the saver threshold is checked before the medium one.
 */
package com.renmero.mobile.android.feature.slot.data.dto.mapper

import com.renmero.mobile.android.core.util.archcomponents.ContextUtils.isPositive
import com.renmero.mobile.android.feature.slot.data.dto.TimePeriodDto
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.slot.domain.SlotPriority
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

internal class SlotTypeMapper(private val config: ConfigModel) {

    fun categorize(timePeriod: TimePeriodDto): SlotPriority {
        val fromSeconds = timePeriod.from.toSecondOfDay()
        val toSeconds = timePeriod.to.toSecondOfDay()

        // A period that ends before it starts runs past midnight.
        val duration = if (toSeconds - fromSeconds >= 0) {
            (toSeconds - fromSeconds).seconds
        } else {
            (toSeconds - fromSeconds + 24 * 60 * 60).seconds
        }

        // Thresholds that are null or fail isPositive are skipped. For example, 22:00–01:00 gives
        // 3600 − 79200 + 86400 = 10800 s (180 min), which is Saver when the saver threshold is
        // 120. Equal from and to give zero, which yields Regular.
        return when {
            saverThreshold?.let(::isPositive) == true && duration >= saverThreshold!!.minutes -> SlotPriority.Saver
            mediumThreshold?.let(::isPositive) == true && duration >= mediumThreshold!!.minutes -> SlotPriority.Medium
            else -> SlotPriority.Regular
        }
    }

    /**
     * Read from config on every call, so a changed value takes effect without a new mapper.
     */
    private val mediumThreshold: Int?
        get() = config.mediumSlotThresholdMinutes

    private val saverThreshold: Int?
        get() = config.saverSlotThresholdMinutes

    companion object {
        // Flag that SlotBookingMapper.FLAGS ORs in, as the other mappers' DEFAULT_* flags.
        const val DEFAULT_SIZE = 0
    }
}
