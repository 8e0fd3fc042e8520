/*
 * Keeps one DateTimeFormatter per pair of configured pattern and current locale in a
 * ConcurrentHashMap, so formatters are built once and reused across threads. The locale is read on
 * every call, so a locale change creates new entries while the old ones stay in the map. A pattern
 * that the JDK rejects is reported to GtfPatternMetrics and replaced by its fallback pattern.
 */
package com.renmero.mobile.android.feature.slot.datetime

import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.lib.config.model.FormatPattern
import com.renmero.mobile.android.lib.slot.metrics.GtfPatternMetrics
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

internal class FormatterCache @Inject constructor(private val localeProvider: LocaleProvider) {

    private val cache = ConcurrentHashMap<CacheKey, DateTimeFormatter>()

    fun getFormatter(format: FormatPattern): DateTimeFormatter {
        val locale = localeProvider()
        val key = CacheKey(format, locale)
        // computeIfAbsent runs the factory only when the key is missing, and it stores the result
        // only if no exception is thrown.
        return cache.computeIfAbsent(key) { createFormatter(format, locale, key) }
    }

    private data class CacheKey(val format: FormatPattern, val locale: Locale)

    companion object {
        const val STABILITY = 0

        // Falls back to the default pattern when the configured one is invalid
        private fun createFormatter(pattern: FormatPattern, locale: Locale, key: CacheKey): DateTimeFormatter {
            return try {
                DateTimeFormatter.ofPattern(pattern.pattern, locale)
            } catch (e: IllegalArgumentException) {
                GtfPatternMetrics.INSTANCE.trackInvalidPattern(pattern.pattern, e)
                // If the fallback pattern is also invalid, the exception propagates out of
                // getFormatter and nothing is cached for that key.
                DateTimeFormatter.ofPattern(pattern.fallbackPattern, locale)
            }
        }
    }
}
