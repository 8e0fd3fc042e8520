/*
 * Produces the date part of a delivery slot as a PrefixedCharSequence. The prefix holds the
 * visible text and the suffix holds the accessibility text. When relative naming is requested and
 * the time falls on today or tomorrow, the localized day name fills both parts. Otherwise a
 * DateFormatKind selects a visible pattern and an accessibility pattern from the remote format
 * config, and the cached formatters render the same time with each.
 */
package com.renmero.mobile.android.feature.slot.datetime

import android.content.res.Resources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.util.PrefixedCharSequence
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.config.model.DeliveryDateTimeFormatConfig
import java.time.ZonedDateTime
import javax.inject.Inject

internal class SlotDateFormatter @Inject constructor(
    private val config: ConfigModel,
    private val clock: TimeProvider,
    private val formatterCache: FormatterCache,
    private val resources: Resources
) {
    fun formatDateTimeRange(time: ZonedDateTime, useRelativeDay: Boolean, kind: DateFormatKind): PrefixedCharSequence {
        // Only today and tomorrow have names; any other day, including yesterday, falls through to
        // pattern formatting.
        val dayName = if (useRelativeDay) getRelativeDayName(time) else null
        if (dayName != null) {
            return PrefixedCharSequence(dayName, dayName)
        }
        val formatConfig = getFormatConfig()
        val standardPattern = when (kind) {
            DateFormatKind.Standard -> formatConfig.date
            DateFormatKind.WithoutMonth -> formatConfig.dateWithoutMonth
            DateFormatKind.Past -> formatConfig.datePast
            DateFormatKind.PastWithoutMonth -> formatConfig.datePastWithoutMonth
            DateFormatKind.PastWithoutYear -> formatConfig.datePastWithoutYear
        }
        // The visible text has five patterns, but the accessibility text has only two: Standard
        // and WithoutMonth share one, and the three past kinds share the other.
        val accessibilityPattern = when (kind) {
            DateFormatKind.Standard, DateFormatKind.WithoutMonth -> formatConfig.dateAccessibility
            DateFormatKind.Past, DateFormatKind.PastWithoutMonth, DateFormatKind.PastWithoutYear -> formatConfig.datePastAccessibility
        }
        return PrefixedCharSequence(
            prefix = time.format(formatterCache.getFormatter(standardPattern)),
            suffix = time.format(formatterCache.getFormatter(accessibilityPattern))
        )
    }

    private fun getFormatConfig(): DeliveryDateTimeFormatConfig = config.deliveryDateTimeFormatConfig()

    private fun getRelativeDayName(time: ZonedDateTime): String? {
        // The clock is read in the time's own zone, so calendar dates are compared in that zone
        // rather than in the device zone.
        val now = clock.nowIn(time.zone).toLocalDate()
        val day = time.toLocalDate()
        return when (day) {
            now -> resources.getString(ResourceIds.today)
            now.plusDays(1) -> resources.getString(ResourceIds.tomorrow)
            else -> null
        }
    }
}
