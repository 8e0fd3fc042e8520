package com.renmero.mobile.android.feature.search.nlsearch.data

import com.renmero.mobile.android.core.common.domain.model.AuthState
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledFlowUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.lib.user.domain.usecase.ObserveUserLoggedInState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds

/**
 * Holder for NL search data backed by the data layer: cached search
 * suggestions, plus [classify] and [classifyIntent] pass-throughs to the
 * repository.
 *
 * Fetches query suggestions from the repository and caches them in memory.
 * While the user is authorised and the NL search flag is enabled,
 * [observeSuggestions] uses the cached suggestions and starts fetching when
 * none are cached. Otherwise any in-flight fetch is cancelled and the cache
 * is cleared. Sharing of the enabled state stops 5 seconds after the last
 * subscriber disappears.
 */
@javax.inject.Singleton
internal class NLSearchSuggestionsStore @javax.inject.Inject constructor(
    private val repository: NlSearchRepository,
    private val dispatchers: AppCoroutinesScope,
    isFeatureEnabled: IsFeatureEnabledFlowUseCase,
    observeUserLoggedInState: ObserveUserLoggedInState,
) {
    /**
     * Starts false, so observers get an empty list until an authorised state and an enabled flag
     * have both been seen.
     */
    private val enabledFlow: StateFlow<Boolean> =
        combine(
            observeUserLoggedInState(),
            isFeatureEnabled.observe(FeatureFlag.NATURAL_LANGUAGE_SEARCH),
        ) { authState, featureEnabled ->
            authState == AuthState.AUTHORISED && featureEnabled == true
        }.stateIn(
            scope = dispatchers.default,
            started = SharingStarted.WhileSubscribed(stopTimeout = 5.seconds),
            initialValue = false,
        )

    private val suggestionsFlow = MutableStateFlow<List<String>?>(null)

    private var fetchJob: Job? = null

    suspend fun classify(query: String, limit: Int?) = repository.classify(query, limit)

    suspend fun classifyIntent(query: String) = repository.classifyIntent(query)

    fun observeSuggestions(): Flow<List<String>> =
        combine(enabledFlow, suggestionsFlow) { enabled, suggestions ->
            if (enabled) {
                // Null means not yet fetched, cleared, or the last fetch failed. An empty list
                // from the repository counts as fetched and is not fetched again.
                if (suggestions == null) {
                    fetchSuggestions()
                }
                // While a fetch runs, the first emission is empty. The result arrives through
                // suggestionsFlow and runs this block again.
                suggestions.orEmpty()
            } else {
                // Disabling drops the cache, so enabling again starts a fresh fetch.
                cancelAndClear()
                emptyList()
            }
        }

    private fun cancelAndClear() {
        fetchJob?.cancel()
        fetchJob = null
        suggestionsFlow.value = null
    }

    private fun fetchSuggestions() {
        // Stops duplicate launches when the combine block runs again while a fetch is still in
        // flight.
        if (fetchJob?.isActive == true) return
        fetchJob =
            dispatchers.io.launch {
                try {
                    suggestionsFlow.value = repository.getCached()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // The value stays null, so a fetch is retried the next time the combine block
                    // runs while enabled.
                    suggestionsFlow.value = null
                    Timber.e(e, "Failed to fetch NL search suggestions")
                }
            }
    }
}
