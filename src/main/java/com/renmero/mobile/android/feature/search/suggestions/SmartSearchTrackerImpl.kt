/*
 * Tracks the latest search in memory and maps it to a suggestion type (Primary, Refined or
 * FollowOn), which it publishes through a state flow. recordSearch stores the term with the
 * current time and reset marks it as bought; each then pushes a recomputed value. After each
 * search, a coroutine pushes the value again once the configured timeout passes, so an expired
 * search falls back to Primary.
 */
package com.renmero.mobile.android.feature.search.suggestions

import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.lib.search.suggestions.SmartSearchTracker
import com.renmero.mobile.android.lib.search.suggestions.SuggestionType
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class SmartSearchTrackerImpl(
    private val timeProvider: TimeProvider,
    private val config: Config,
    private val coroutinesDispatchers: AppCoroutinesDispatchers,
) : SmartSearchTracker {

    /**
     * Replaced on each search; reset sets its boughtSomething flag in place.
     */
    private var lastSearch: LastSearchRecord? = null

    override val suggestions: MutableStateFlow<SuggestionType> = MutableStateFlow(SuggestionType.Primary)

    override val suggestionType: SuggestionType
        get() {
            val result = when (val lastSearch = lastSearch) {
                null -> null
                else -> {
                    // The config value is read as seconds; zero disables expiry. With 30, a search
                    // exactly 30000 ms old counts as expired because of >=.
                    val maxAgeInMillis = config.searchSuggestionsTimeout() * 1000
                    val isExpired = (maxAgeInMillis != 0L && timeProvider.currentTimeMillis() - lastSearch.timestamp >= maxAgeInMillis)
                    if (isExpired) {
                        SuggestionType.Primary
                    } else if (lastSearch.boughtSomething) {
                        SuggestionType.FollowOn(lastSearch.term)
                    } else {
                        SuggestionType.Refined(lastSearch.term)
                    }
                }
            } ?: SuggestionType.Primary
            Timber.d("Search Suggestion Type: '$result'")
            return result
        }

    @Synchronized
    override fun recordSearch(term: String) {
        Timber.d("Searched for: '$term'.")
        lastSearch = LastSearchRecord(
            term = term,
            timestamp = timeProvider.currentTimeMillis(),
        )
        updateSuggestionState()
        // Refresh the suggestion type once the last search has expired
        CoroutineScope(coroutinesDispatchers.io).launch {
            val maxAgeInMillis = config.searchSuggestionsTimeout() * 1000
            // With a zero timeout this resumes at once and republishes the current value.
            delay(maxAgeInMillis)
            updateSuggestionState()
        }
    }

    @Synchronized
    override fun reset() {
        Timber.d("Bought something! (from: '${lastSearch?.term}')")
        // Before any search, the null record is skipped and only the republish happens.
        lastSearch?.boughtSomething = true
        updateSuggestionState()
    }

    @Synchronized
    private fun updateSuggestionState() {
        suggestions.value = suggestionType
    }
}
