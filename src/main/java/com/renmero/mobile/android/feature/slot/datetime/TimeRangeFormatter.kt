/*
 * Formats clock times and time ranges using the device's 12- or 24-hour setting, with patterns
 * from the remote format config and formatters from FormatterCache. Twenty-four-hour ranges use
 * one pattern for both ends. Twelve-hour ranges compare a pattern with the AM/PM marker and one
 * without it, to decide whether the marker can be shown just once.
 */
package com.renmero.mobile.android.feature.slot.datetime

import com.renmero.mobile.android.core.util.time.ClockFormat
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.config.model.DeliveryDateTimeFormatConfig
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoField
import javax.inject.Inject

internal class TimeRangeFormatter @Inject constructor(
    private val configProvider: ConfigModel,
    private val timeProvider: ClockFormat,
    private val formatterCache: FormatterCache
) {
    fun formatTime(time: ZonedDateTime): String {
        val formatConfig = getFormatConfig()
        val format = if (timeProvider.is24HourFormat) formatConfig.time24h else formatConfig.time12hAmPm
        return time.format(formatterCache.getFormatter(format))
    }

    fun formatTimeRange(start: LocalTime, end: LocalTime): FormattedTimeRange {
        val formatConfig = getFormatConfig()
        return if (timeProvider.is24HourFormat) {
            formatRangeTwentyFourHour(start, end, formatConfig)
        } else {
            formatRangeTwelveHour(start, end, formatConfig)
        }
    }

    private fun getFormatConfig(): DeliveryDateTimeFormatConfig = configProvider.deliveryDateTimeFormatConfig()

    private fun formatRangeTwelveHour(
        start: LocalTime,
        end: LocalTime,
        config: DeliveryDateTimeFormatConfig
    ): FormattedTimeRange {
        val containingFormatter = formatterCache.getFormatter(config.time12hAmPm)
        val omittingFormatter = formatterCache.getFormatter(config.time12h)
        // When the ends fall in different halves of the day, for example 11:00 AM and 1:00 PM,
        // both must keep their markers.
        return if (start.get(ChronoField.AMPM_OF_DAY) != end.get(ChronoField.AMPM_OF_DAY)) {
            FormattedTimeRange(
                start = start.format(containingFormatter),
                end = end.format(containingFormatter)
            )
        } else {
            val startContaining = start.format(containingFormatter)
            val startOmitting = start.format(omittingFormatter)
            // Equal strings mean the two patterns render identically in this locale, so the plain
            // pattern is used for both ends.
            if (startContaining == startOmitting) {
                FormattedTimeRange(
                    start = startOmitting,
                    end = end.format(omittingFormatter)
                )
            } else {
                // Both times share the AM/PM marker, so it is shown only once, on the side where the locale puts it
                val startLocalizedInEn = startContaining.startsWith(startOmitting)
                val endLocalizedInEn = startContaining.endsWith(startOmitting)
                when {
                    startLocalizedInEn && !endLocalizedInEn -> FormattedTimeRange(
                        start = startOmitting,
                        end = end.format(containingFormatter)
                    )

                    // A leading marker stays on the start and is dropped from the end.
                    endLocalizedInEn && !startLocalizedInEn -> FormattedTimeRange(
                        start = startContaining,
                        end = end.format(omittingFormatter)
                    )

                    else -> FormattedTimeRange(
                        start = startContaining,
                        end = end.format(containingFormatter)
                    )
                }
            }
        }
    }

    private fun formatRangeTwentyFourHour(
        start: LocalTime,
        end: LocalTime,
        config: DeliveryDateTimeFormatConfig
    ): FormattedTimeRange {
        // The same formatter is used for both ends, since 24-hour times have no marker to merge.
        val formatter = formatterCache.getFormatter(config.time24h)
        return FormattedTimeRange(
            start = start.format(formatter),
            end = end.format(formatter)
        )
    }
}
