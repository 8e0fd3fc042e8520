/*
 * Turns a delivery estimate into a localized sentence, either from minute offsets counted from the
 * current time or from an explicit time window. FIXED deliveries are shown as calendar dates
 * through formatTimeRange, and RELATIVE ones as counts of days through formatDayRange. Any other
 * address type calls si.a() and yields null. Both public methods share those two private
 * formatters, which pick a resource string and fill in date text or day numbers. The current time
 * is read from timeProvider on each call, so results shift as the clock moves.
 */
package com.renmero.mobile.android.core.ui.deliveryinfo

import android.content.res.Resources
import app.core.si
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.data.dto.AddressDto
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.DateTimeFormatter2.FormatStyle
import com.renmero.mobile.android.core.util.DateTimeFormatter2.RelativeOption
import com.renmero.mobile.android.core.util.DateTimeFormatter2.TimeMode
import com.renmero.mobile.android.core.util.DateTimeUtils
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.core.util.time.TimeWindow
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject

class DeliveryTimeFormatter @Inject constructor(
    private val timeProvider: TimeProvider,
    private val resources: Resources,
    private val dateFormatter: DateTimeFormatter2,
) {

    /**
     * Wording follows calendar position. A window inside one day is named as today, tomorrow or a
     * dated day, judged by the end time. Across days, a window starting today shows only the end
     * date, and otherwise both dates appear. For example, Mon 3 to Thu 6 of one month gives the
     * start without its month and the end with it.
     */
    private fun formatTimeRange(startTime: ZonedDateTime, endTime: ZonedDateTime): String = when {
        DateTimeUtils.instance.isSameDay(startTime, endTime) -> {
            when {
                dateFormatter.isToday(endTime) -> resources.getString(
                    ResourceIds.deliveryToday,
                )
                dateFormatter.isTomorrow(endTime) -> resources.getString(
                    ResourceIds.deliveryTomorrow,
                )
                else -> {
                    val endText = dateFormatter.format(
                        endTime,
                        FormatStyle.DAY_OF_WEEK_DAY_MONTH,
                        TimeMode.ABSOLUTE,
                        RelativeOption.NO,
                    )
                    resources.getString(
                        ResourceIds.deliveryByDate,
                        endText,
                    )
                }
            }
        }
        else -> {
            // Within the same month the start date omits the month.
            val startText: String = when {
                DateTimeUtils.instance.isSameMonth(
                    startTime,
                    endTime,
                ) -> {
                    dateFormatter.format(
                        startTime,
                        FormatStyle.DAY_OF_WEEK_DAY,
                        TimeMode.ABSOLUTE,
                        RelativeOption.NO,
                    )
                }
                else -> {
                    dateFormatter.format(
                        startTime,
                        FormatStyle.DAY_OF_WEEK_DAY_MONTH,
                        TimeMode.ABSOLUTE,
                        RelativeOption.NO,
                    )
                }
            }
            val endText = dateFormatter.format(
                endTime,
                FormatStyle.DAY_OF_WEEK_DAY_MONTH,
                TimeMode.ABSOLUTE,
                RelativeOption.NO,
            )
            // Only the start decides this case, so a window from today to Friday reads as by
            // Friday rather than as a range.
            val isToday = dateFormatter.isToday(startTime)
            when {
                isToday -> resources.getString(
                    ResourceIds.deliveryByDate,
                    endText,
                )
                else -> resources.getString(
                    ResourceIds.deliveryDateRange,
                    startText,
                    endText,
                )
            }
        }
    }

    /**
     * Sample traces: 0 and 0 give today, 1 and 1 give tomorrow, and 4 and 4 give within 4 days. A
     * start of 0 with an end of 3 gives within 3 days, and 2 and 5 give a range from 2 to 5.
     */
    private fun formatDayRange(startDays: Int, endDays: Int): String = when {
        startDays == endDays -> when (endDays) {
            0 -> resources.getString(ResourceIds.deliveryToday)
            1 -> resources.getString(ResourceIds.deliveryTomorrow)
            else -> resources.getString(
                ResourceIds.deliveryWithinDays,
                endDays.toString()
            )
        }
        startDays == 0 -> {
            resources.getString(
                ResourceIds.deliveryWithinDays,
                endDays.toString()
            )
        }
        else -> resources.getString(
            ResourceIds.deliveryDaysRange,
            startDays.toString(),
            endDays.toString()
        )
    }

    /**
     * Both values are minutes from now. A null duration counts as zero, so a FIXED delivery
     * becomes a single instant and reads as today, tomorrow or by its date. The return type is
     * inferred as a nullable String.
     */
    fun formatDeliveryTime(
        deliveryType: AddressDto,
        startOffsetMin: Int,
        durationMin: Int?,
    ) = when (deliveryType) {
        AddressDto.FIXED -> {
            val startTime = timeProvider.now().plusMinutes(startOffsetMin.toLong())
            val endTime = startTime.plusMinutes((durationMin ?: 0).toLong())
            formatTimeRange(startTime, endTime)
        }
        AddressDto.RELATIVE -> {
            // Offsets are given in minutes; convert them to whole days.
            val startDays = startOffsetMin / 60 / 24
            // The end is truncated from the summed minutes, so a 1439-minute offset with a 1439-minute
            // duration gives 0 and 1, which reads as within 1 day.
            val endDays = (startOffsetMin + (durationMin ?: 0)) / 60 / 24
            formatDayRange(startDays, endDays)
        }
        else -> {
            si.a()
            null
        }
    }

    /**
     * Unlike formatDeliveryTime, the window holds absolute times, so for RELATIVE the day counts
     * are measured from now to each end of the window.
     */
    fun formatDeliveryWindow(
        deliveryType: AddressDto,
        window: TimeWindow,
    ): String? = when (deliveryType) {
        AddressDto.RELATIVE -> {
            val timingType = ChronoUnit.DAYS
            val now = timeProvider.now()
            // ChronoUnit.DAYS counts whole 24-hour spans between the instants and truncates. A
            // start 30 hours ahead gives 1, and a start in the past gives zero or a negative
            // number.
            val startDays = timingType.between(now.toInstant(), window.startTimeAlias.toInstant()).toInt()
            val endDays = timingType.between(now.toInstant(), window.endTimeAlias.toInstant()).toInt()
            formatDayRange(startDays, endDays)
        }
        AddressDto.FIXED -> formatTimeRange(window.startTimeAlias, window.endTimeAlias)
        else -> {
            si.a()
            null
        }
    }

    companion object
}
