/*
 * Drives SmartSearchTrackerImpl with a hand-set clock and a config whose only answer is "60" for
 * SearchSuggestionsTimeout, and checks the suggestion type it reports as a search is recorded, the
 * tracker is reset and the clock moves on. Every TimeProvider method derives its value from the
 * mutable millis field, so one addition to millis moves every view of time at once. The single
 * test dispatcher fills all three dispatcher slots.
 */
package com.renmero.mobile.android.feature.search.suggestions

import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.lib.config.data.ConfigMapper
import com.renmero.mobile.android.lib.config.data.ConfigRepo
import com.renmero.mobile.android.lib.config.model.ConfigImpl
import com.renmero.mobile.android.lib.config.model.ConfigSyncState
import com.renmero.mobile.android.lib.config.schema.ConfigurationKey
import com.renmero.mobile.android.lib.search.suggestions.SuggestionType
import io.reactivex.subjects.BehaviorSubject
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test

/** The smart search suggestions: refined after a search, follow-on once something is bought, primary again when the search expires. */
@OptIn(ExperimentalCoroutinesApi::class)
class SmartSearchTrackerImplTest {

    /**
     * Start time in epoch milliseconds. The test adds to it to move the fake clock forward, and
     * each TimeProvider method below reads it.
     */
    private var millis = 1_000_000L

    private val time = object : TimeProvider {
        override fun currentTimeMillis() = millis
        override fun today(): LocalDate = now().toLocalDate()
        // Fixed to UTC, so today, the offset and the system zone all agree on whatever machine
        // runs the test.
        override fun now(): ZonedDateTime = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC)
        override fun nowIn(zone: ZoneId): ZonedDateTime = now().withZoneSameInstant(zone)
        override fun nowWithOffset(): OffsetDateTime = now().toOffsetDateTime()
        override fun systemZone(): ZoneId = ZoneOffset.UTC
        override fun is24HourFormat() = true
    }

    private val config = ConfigImpl(ConfigMapper(object : ConfigRepo {
        override fun getSyncStateSubject(): BehaviorSubject<ConfigSyncState> = BehaviorSubject.create()
        override fun updateFromServer() = Unit
        // Only the SearchSuggestionsTimeout key yields a value, and every other key reads as null.
        // The test expects the search to have lapsed once 60,000 ms have passed.
        override fun getConfigValue(key: ConfigurationKey<*>): String? = if (key.name == "SearchSuggestionsTimeout") "60" else null
    }))

    private val dispatcher = StandardTestDispatcher()

    @Test
    fun theSuggestionTypeFollowsTheLastSearch() {
        val tracker = SmartSearchTrackerImpl(time, config, AppCoroutinesDispatchers(dispatcher, dispatcher, dispatcher))
        assertEquals(SuggestionType.Primary, tracker.suggestionType)

        tracker.recordSearch("milk")
        // The state is read straight after recordSearch, so the test expects it to be updated
        // without the dispatcher running.
        assertEquals(SuggestionType.Refined("milk"), tracker.suggestions.value)

        tracker.reset()
        // After reset, the last query is kept and the type becomes FollowOn("milk") rather than
        // Primary.
        assertEquals(SuggestionType.FollowOn("milk"), tracker.suggestions.value)

        // Exactly 60,000 ms after the search is expected to be enough for the tracker to report
        // Primary again.
        millis += 60_000
        assertEquals(SuggestionType.Primary, tracker.suggestionType)
    }
}
