/*
 * Backs the search entry screen: it keeps the typed term and its suggestions in `state`, and
 * publishes one-shot navigation outcomes through `resultsFlow`. Typing flows through
 * `applySearchTerm`, which debounces edits and asks the repository for suggestions. If that lookup
 * fails or comes back empty, it falls back to `searchWithResult`. Submitting or picking a
 * suggestion flows through `launchSearch`, which tries a redirect first, then natural-language
 * routing, then a regular results search. `searchJob`, `pendingSearch` and `redirectJob` are
 * shared between these paths, so a newer term cancels older work and a running submit blocks new
 * ones.
 */
package com.renmero.mobile.android.feature.search.entry.viewmodel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.performance.PerformanceMeter
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.search.SearchDeepLinks
import com.renmero.mobile.android.feature.search.SearchJobHandle
import com.renmero.mobile.android.feature.search.SearchSource
import com.renmero.mobile.android.feature.search.analytics.events.SearchSuggestionLocation
import com.renmero.mobile.android.feature.search.analytics.events.SearchRedirectEvent
import com.renmero.mobile.android.feature.search.analytics.events.SearchSuggestionClickedEvent
import com.renmero.mobile.android.feature.search.analytics.events.SearchSuggestionImpressionEvent
import com.renmero.mobile.android.feature.search.entry.domain.NaturalLanguageChecker
import com.renmero.mobile.android.feature.search.entry.model.SearchEntryResult
import com.renmero.mobile.android.feature.search.entry.model.SearchRepository
import com.renmero.mobile.android.feature.search.entry.view.SearchEntryActionHandler
import com.renmero.mobile.android.feature.search.entry.view.SearchEntryListener
import com.renmero.mobile.android.feature.search.performancemonitoring.NlDetectionTrace
import com.renmero.mobile.android.feature.search.redirects.domain.SearchRedirectsRefreshUseCase
import com.renmero.mobile.android.feature.search.redirects.domain.SearchRedirectsUseCase
import com.renmero.mobile.android.feature.search.results.domain.usecase.SaveSearchTermUseCase
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceSpanName
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceTracer
import com.renmero.mobile.android.lib.performancemonitoring.TrackingEvent
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.lib.search.suggestions.SearchSuggestionsSource
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class SearchEntryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val searchEntryNavigation: SearchEntryActionHandler,
    private val repository: SearchRepository,
    private val encryptedPreferenceStore: AuthPreferences,
    private val firebasePerformanceMeter: PerformanceMeter,
    private val analyticsManager: EventIdProvider,
    private val activeSpanManager: PerformanceTracer,
    private val spanTracker: Tracing,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val updateSearchRedirects: SearchRedirectsRefreshUseCase,
    private val getSearchRedirect: SearchRedirectsUseCase,
    private val searchUriParser: SearchDeepLinks,
    private val prefetchSearch: SaveSearchTermUseCase,
    private val getNLSuggestions: SearchSuggestionsSource,
    private val getSearchType: NaturalLanguageChecker,
    config: ConfigModel,
) : ViewModel(), SearchEntryListener {
    /**
     * A missing limit becomes `Int.MAX_VALUE`, so suggestions are effectively uncapped.
     */
    val suggestionLimit = config.suggestionLimit ?: Int.MAX_VALUE
    private val debounceMillis = config.debounceMillis
    private val nlSearchEnabled: Boolean = isFeatureEnabled.isEnabled(FeatureFlag.NATURAL_LANGUAGE_SEARCH)
    /**
     * Without a saved page view id this stays null, and every analytics call below that needs it
     * is skipped. A malformed string makes `UUID.fromString` throw while the ViewModel is being
     * built.
     */
    val pageViewId: UUID? = savedStateHandle.get<String?>("PAGE_VIEW_ID")?.let(UUID::fromString)
    /**
     * A missing saved term becomes an empty string, so the initial lookup still runs with "".
     */
    private val searchTerm: String = savedStateHandle.get<String>("SEARCH_TERM").orEmpty()
    val searchHint: String? = savedStateHandle.get<String>("SEARCH_HINT")

    private val searchTermState = MutableStateFlow(SearchEntryState.create(searchTerm))
    val state: StateFlow<SearchEntryState> = searchTermState.asStateFlow()

    /**
     * Starts with a null event, meaning there is nothing to navigate to until a submit path
     * publishes one.
     */
    private val resultState = MutableStateFlow(EventState<SearchEntryEvent?>(null))
    val resultsFlow: StateFlow<EventState<SearchEntryEvent?>> = resultState.asStateFlow()

    /**
     * Holds hash codes of history-item impression events already reported. Both outcomes of a
     * suggestion lookup clear it, so an impression is reported at most once per suggestion result.
     */
    private var suggestionEventKeys = HashSet<Int>()

    /**
     * `searchJob` is the current debounced suggestion lookup, `redirectJob` the current submit
     * flow, and `pendingSearch` the natural-language detection started for the latest looked-up
     * term.
     */
    private var searchJob: Job? = null
    private var redirectJob: Job? = null
    private var pendingSearch: SearchJobHandle? = null

    // Set once the first term change has been debounced.
    private var isDebouncing: Boolean = false

    /**
     * The initial term is applied with a null previous term. That skips both the equality check
     * and the debounce delay, so the saved term gets suggestions immediately.
     */
    init {
        observeRedirects()
        startSuggestionCollection()
        applySearchTerm(null, searchTerm.trim())
    }

    /**
     * A failed refresh is only logged. Cancellation is rethrown so clearing `viewModelScope` still
     * stops the coroutine.
     */
    private fun observeRedirects() {
        viewModelScope.launch {
            try {
                updateSearchRedirects.refreshRedirects()
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }

    /**
     * Listens for NL Search suggestions and adds them to the state.
     */
    private fun startSuggestionCollection() {
        // With the natural-language flag off, nothing collects these suggestions and the state
        // never receives them.
        if (!nlSearchEnabled) return
        viewModelScope.launch {
            getNLSuggestions().collect { suggestions ->
                searchTermState.update { it.withNlSuggestions(suggestions as List<String>) }
            }
        }
    }

    /**
     * The previous term is read before the state update. The comparison in `applySearchTerm` is
     * then between that stored value and the trimmed new text.
     */
    override fun onTextChanged(newTerm: String, forced: Boolean) {
        val previousTerm = searchTermState.value.searchTerm
        searchTermState.update { it.updateSearchTerm(newTerm, forced) }
        applySearchTerm(previousTerm, newTerm.trim())
    }

    /**
     * Surrounding whitespace is trimmed so "shoes " and "shoes" submit the same query.
     */
    override fun onQuerySubmitted(searchTerm: String, searchSource: SearchSource) {
        launchSearch(searchTerm.trim(), searchSource, null)
    }

    /**
     * Selections without a source are ignored. The click event id may be null when there is no
     * page view id, and the search still runs.
     */
    override fun onSuggestionSelected(suggestion: String, position: Int, searchSource: SearchSource?) {
        if (searchSource == null) return
        val eventId = logSuggestionClick(suggestion, searchSource, position)
        launchSearch(suggestion, searchSource, eventId)
    }

    /**
     * Only reports an impression; no search is started here.
     */
    override fun onHistoryItemSelected(suggestion: String, sequence: Int, searchSource: SearchSource?) {
        if (searchSource == null) return
        val pageViewId = pageViewId ?: return
        val event = SearchSuggestionImpressionEvent(
            pageViewId = pageViewId,
            searchTerm = suggestion,
            searchSource = searchSource,
            sequence = sequence,
            location = SearchSuggestionLocation.SEARCH_BAR,
        )
        // `HashSet.add` returns false for a hash already present, so a repeated impression in the
        // same result set is not sent again.
        if (suggestionEventKeys.add(event.hashCode())) {
            analyticsManager.createEventId(event)
        }
    }

    /**
     * Cancels the previous lookup and its natural-language detection so a slower, older result
     * cannot overwrite suggestions for the newer term.
     */
    private fun applySearchTerm(previousTerm: String?, term: String) {
        Timber.d("New search term: '$term'")
        if (term == previousTerm) return
        searchJob?.cancel()
        pendingSearch?.cancelIfActive()
        pendingSearch = null
        // For example, with `debounceMillis` of 300, typing "a" then "ab" within 300 ms cancels
        // the "a" job while it is still in `delay`, and only "ab" reaches the repository.
        searchJob = viewModelScope.launch {
            if (previousTerm != null) {
                // Nothing resets this flag. After the first user edit, every later lookup passes
                // false as the second argument of `searchForTerm`.
                isDebouncing = true
                delay(debounceMillis.toDuration(DurationUnit.MILLISECONDS))
            }
            // Detection runs as a sibling in `viewModelScope` rather than as a child of
            // `searchJob`. That is why `pendingSearch` has to be cancelled explicitly above. It
            // runs in parallel with the repository lookup so a later submit can reuse its answer.
            if (nlSearchEnabled) pendingSearch = SearchJobHandle(term, viewModelScope.async { isNaturalLanguageQuery(term) })
            val result = repository.searchForTerm(term, !isDebouncing)
            result.onSuccess {
                suggestionEventKeys.clear()
                handleSearchResult(term, it)
            }
            result.onFailure {
                suggestionEventKeys.clear()
                fetchNlResults(term)
            }
        }
    }

    /**
     * An empty suggestion list is treated like a failed lookup and falls through to the fallback
     * request.
     */
    private suspend fun handleSearchResult(term: String, result: SearchEntryResult) {
        if (result.suggestions.isNotEmpty()) {
            searchTermState.update { it.updateSuggestions(term, result.suggestions, result.searchSourceType) }
        } else {
            fetchNlResults(term)
        }
    }

    /**
     * If the fallback fails, the state keeps whatever suggestions it already had.
     */
    private suspend fun fetchNlResults(term: String) {
        repository
            .searchWithResult(term)
            .onSuccess { result ->
                searchTermState.update { it.updateSuggestions(term, result.suggestions, result.searchSourceType) }
            }
    }

    /**
     * While a submit is still running, further submits are dropped rather than queued. Precedence
     * is: blank term, then redirect, then natural-language routing, then a regular search.
     */
    private fun launchSearch(term: String, searchSource: SearchSource, sourceEventId: UUID?) {
        if (redirectJob?.isActive == true) return
        redirectJob = viewModelScope.launch {
            if (term.isBlank()) {
                // A blank term emits `EmptyEvent` without saving the term or checking redirects.
                resultState.value = EventState(SearchEntryEvent.EmptyEvent)
                return@launch
            }
            prefetchSearch.saveSearchTerm(term)
            // Any failure in the redirect lookup or in `Uri.parse` is treated as having no
            // redirect, except cancellation, which is rethrown.
            val redirectUrl: Uri? = try {
                getSearchRedirect.fetchRedirects(term)?.let { Uri.parse(it) }
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                null
            }

            // Natural-language resolution runs only when there is no redirect, so a redirect never
            // waits on detection.
            val resolvedSource = if (redirectUrl == null) resolveSearchSource(term, searchSource) else null
            when {
                redirectUrl != null -> openRedirect(redirectUrl, term, sourceEventId)
                resolvedSource != null -> publishSearchEvent(term, resolvedSource, sourceEventId)
                else -> runSearch(term, searchSource, sourceEventId)
            }
        }
    }

    /**
     * The search URI built from the term travels with the redirect as a fallback. The redirect
     * analytics event is sent only when a page view id exists.
     */
    private fun openRedirect(searchRedirectUrl: Uri, term: String, sourceEventId: UUID?) {
        val fallbackUrl = searchUriParser.buildSearchUri(term)
        resultState.value = EventState(
            SearchEntryEvent.NavigateToRedirectUrlEvent(
                redirectUrl = searchRedirectUrl,
                sourceEventId = sourceEventId,
                fallback = fallbackUrl,
            ),
        )
        pageViewId?.let { analyticsManager.createEventId(SearchRedirectEvent(term, searchRedirectUrl.toString(), it)) }
    }

    private fun startSearchSpan(searchTerm: String) {
        activeSpanManager.startSpan(PerformanceSpanName.SearchSpan, listOf(TrackingEvent.SearchTerm(searchTerm)), null, true)
    }

    /**
     * The spans and the trace are started and the term is saved before the navigation event is
     * published.
     */
    private suspend fun runSearch(term: String, searchSource: SearchSource, sourceEventId: UUID?) {
        startSearchSpan(term)
        startPerformanceTrace()
        repository.saveSearchTerm(term)
        activeSpanManager.startSpan(PerformanceSpanName.SearchNavigationSpan, emptyList<Any>(), PerformanceSpanName.SearchSpan, false)
        resultState.value = EventState(SearchEntryEvent.NavigateToSearchResultsEvent(term, searchSource, sourceEventId, nlSearchEnabled))
    }

    /**
     * Sources already marked as natural-language suggestions or placeholders pass through
     * unchanged. Any other source is routed to natural-language results only if detection says so.
     * For example, a plain typed query detected as natural language becomes a source of kind
     * `NL_AUTODETECT`. A null result sends the caller down the regular search path.
     */
    private suspend fun resolveSearchSource(term: String, searchSource: SearchSource): SearchSource? {
        if (!nlSearchEnabled) return null
        return when ((searchSource as? SearchSource.SearchSourceType)?.suggestionKind) {
            SearchSource.SearchSourceType.SuggestionKind.NL_SUGGESTION, SearchSource.SearchSourceType.SuggestionKind.NL_PLACEHOLDER -> searchSource
            else -> if (resolveNlMatch(term)) {
                SearchSource.SearchSourceType(suggestionKind = SearchSource.SearchSourceType.SuggestionKind.NL_AUTODETECT)
            } else {
                null
            }
        }
    }

    private fun startPerformanceTrace() {
        // The trace name is split by login state so logged-in and logged-out runs are measured
        // separately.
        val traceName = if (encryptedPreferenceStore.isLoggedIn()) {
            "searchPerformance_loggedin_fullrun"
        } else {
            "searchPerformance_loggedout_fullrun"
        }
        firebasePerformanceMeter.startTrace(traceName)
    }

    private fun publishSearchEvent(term: String, searchSource: SearchSource, sourceEventId: UUID?) {
        resultState.update { EventState(SearchEntryEvent.NavigateToNlSearchResultsEvent(term, searchSource, sourceEventId)) }
    }

    /**
     * Reuses detection only when the pending handle is for exactly this string. A suggestion
     * picked with different spacing or text from the typed term runs detection again.
     */
    private suspend fun resolveNlMatch(term: String): Boolean {
        if (!nlSearchEnabled) return false
        val pending = pendingSearch
        // Reuse the detection already started for this term, if any.
        if (pending != null && pending.query == term) return pending.await() as Boolean
        return isNaturalLanguageQuery(term)
    }

    /**
     * Blank terms are never sent for detection. If detection throws anything other than
     * cancellation, the term is treated as not natural language and the span is finished with the
     * error.
     */
    private suspend fun isNaturalLanguageQuery(term: String): Boolean {
        if (term.isBlank()) return false
        spanTracker.startSpan(NlDetectionTrace.INSTANCE.createTrace(), null, false)
        val isNaturalLanguage = try {
            getSearchType.isNaturalLanguage(term)
        } catch (ce: CancellationException) {
            throw ce
        } catch (ex: Throwable) {
            spanTracker.finishSpan(NlDetectionTrace.INSTANCE.createErrorTrace(ex.message, ex))
            return false
        }
        // The span is also finished on success, with null message and cause.
        spanTracker.finishSpan(NlDetectionTrace.INSTANCE.createErrorTrace(null, null))
        return isNaturalLanguage
    }

    /**
     * Returns null when there is no page view id, so no click event is created. `userInput` is the
     * term currently in the state, which may differ from the chosen suggestion.
     */
    private fun logSuggestionClick(suggestion: String, searchSource: SearchSource, position: Int): UUID? {
        val pageViewId = pageViewId ?: return null
        val event = SearchSuggestionClickedEvent(
            pageViewId = pageViewId,
            searchSuggestion = suggestion,
            userInput = searchTermState.value.searchTerm,
            positionInSuggestionList = position,
            searchSource = searchSource,
            useNewGa4Format = isFeatureEnabled.isEnabled(FeatureFlag.SMART_SEARCH_SUGGESTIONS),
            location = SearchSuggestionLocation.SEARCH_BAR,
        )
        return analyticsManager.createEventId(event)
    }
}
