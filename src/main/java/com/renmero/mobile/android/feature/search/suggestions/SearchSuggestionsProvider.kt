/*
 * Singleton that remembers the latest search to choose which kind of suggestions to offer.
 * onQueryChanged and onSuggestionSelected replace the stored record, publish getResults into the
 * state flow at once, and start one delayed re-publish for when the configured timeout has passed.
 * Any earlier pending job is cancelled first, so only the latest record's timer runs. getResults
 * gives primary suggestions with no record or an expired one, follow-on suggestions when the flag
 * is set, and refined ones otherwise.
 */
package com.renmero.mobile.android.feature.search.suggestions

import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.search.suggestions.SearchSuggestionsViewModel
import com.renmero.mobile.android.lib.search.suggestions.Suggestions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@javax.inject.Singleton
class SearchSuggestionsProvider @javax.inject.Inject constructor(
    private val timeProvider: TimeProvider,
    private val appConfig: ConfigModel,
    private val scope: CoroutineScope,
) : SearchSuggestionsViewModel {

    /**
     * Null until the first search; it is never cleared, and expiry is judged from its timestamp
     * instead.
     */
    private var lastSearch: LastSearchRecord? = null

    /**
     * At most one pending re-evaluation exists at a time.
     */
    private var expiryJob: Job? = null
    private val suggestionsFlow: MutableStateFlow<Suggestions> = MutableStateFlow(Suggestions.PrimarySuggestions)

    override fun getResults(): Suggestions {
        val model = lastSearch

        val results = if (model != null) {
            // Seconds to milliseconds: a timeout of 300 gives 300000; zero turns expiry off.
            val expiry = appConfig.searchPersonalizationTimeoutInSeconds * 1000L
            when {
                // With a 60 s timeout, a record at 1000000 and now at 1060000, the difference
                // 60000 reaches the limit, so the record counts as expired and primary suggestions
                // are returned.
                expiry != 0L &&
                    timeProvider.currentTimeMillis() - model.timestamp >= expiry -> null
                model.boughtSomething -> Suggestions.FollowOnSuggestions(model.term)
                else -> Suggestions.RefinedSuggestions(model.term)
            } ?: Suggestions.PrimarySuggestions
        } else {
            Suggestions.PrimarySuggestions
        }

        Timber.d("Search Suggestion Type: '$results'")

        return results
    }

    /**
     * Starts as primary suggestions and is written only by scheduleExpiryUpdate.
     */
    override fun getResultsFlow(): MutableStateFlow<Suggestions> = suggestionsFlow

    override fun onQueryChanged(query: String) {
        Timber.d("Searched for: '$query'.")

        lastSearch = LastSearchRecord(query, timeProvider.currentTimeMillis(), false)
        scheduleExpiryUpdate()
    }

    override fun onSuggestionSelected(query: String) {
        Timber.d("Bought something! (from: '$query').")

        lastSearch = LastSearchRecord(query, timeProvider.currentTimeMillis(), true)
        scheduleExpiryUpdate()
    }

    private fun scheduleExpiryUpdate() {
        // Cancelling keeps an older timer from firing at a deadline that belongs to a replaced
        // record.
        expiryJob?.cancel()
        getResultsFlow().value = getResults()
        // Re-evaluate once the personalisation timeout has passed
        expiryJob = scope.launch {
            val delayTime: Long = appConfig.searchPersonalizationTimeoutInSeconds * 1000L
            // With a zero timeout the delay returns at once and the same result is published
            // again, since nothing expires.
            delay(delayTime)
            // By now the record has normally reached its timeout, so this usually publishes
            // primary suggestions.
            getResultsFlow().value = getResults()
        }
    }
}
