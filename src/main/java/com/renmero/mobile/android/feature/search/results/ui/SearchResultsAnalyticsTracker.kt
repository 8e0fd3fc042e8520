/*
 * Collects analytics for the search results screen as builder lambdas that each take an event id,
 * and keeps them in page-event holders made by PageEventUtilFactory. Each track method registers a
 * builder on one holder. Later, sendAllEvents hands a single destination id to every holder
 * through setUuid: filterTracker and the three replaceable holders are named directly, and the
 * fixed ones are reached through pendingTrackers. applyArguments fills the search term, source,
 * search id and filter category that several builders read, so it must run before any of those
 * builders is invoked. resetPageEvents swaps in fresh product, search and suggestion holders, and
 * startFilterTracking creates a new filter holder.
 */
package com.renmero.mobile.android.feature.search.results.ui

import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.ComponentLocation
import com.renmero.mobile.android.core.analytics.events.PageComponentEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.analytics.events.products.CatalogueAttributesEvent
import com.renmero.mobile.android.core.analytics.events.products.FilterEventFactory
import com.renmero.mobile.android.core.analytics.pageeventutil.FlaggedPageEvent
import com.renmero.mobile.android.core.analytics.pageeventutil.PageEventUtilFactory
import com.renmero.mobile.android.core.analytics.pageeventutil.UuidFunctionPageEvent
import com.renmero.mobile.android.core.analytics.pageeventutil.UuidReceiver
import com.renmero.mobile.android.core.common.domain.SortOption
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.feature.search.SearchSource
import com.renmero.mobile.android.feature.search.analytics.events.Ga4SearchEvent
import com.renmero.mobile.android.feature.search.analytics.events.NLSearchMetadata
import com.renmero.mobile.android.feature.search.analytics.events.SearchNoResultsEvent
import com.renmero.mobile.android.feature.search.analytics.events.SearchResultEvent
import com.renmero.mobile.android.feature.search.analytics.events.SearchSuggestionsEvent
import com.renmero.mobile.android.feature.search.nlsearch.analytics.NlSearchToggleEvent
import com.renmero.mobile.android.feature.search.results.domain.model.FilterResult
import com.renmero.mobile.android.lib.filters.events.FilterAppliedEvent
import com.renmero.mobile.android.lib.filters.events.FilterSearchEvent
import java.util.UUID

class SearchResultsAnalyticsTracker @javax.inject.Inject constructor(
    private val pageEventFactory: PageEventUtilFactory,
    private val analyticsTracker: PageViewTracker,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val localeProvider: LocaleProvider,
    private val eventFactory: FilterEventFactory,
) {

    /**
     * Copies the navigation arguments into the fields the builders read. filterCategoryId becomes
     * null when sortAndFilters or its filterCategory is null. Until this runs, any builder that
     * reads searchTerm or searchSource throws UninitializedPropertyAccessException, because both
     * fields are lateinit.
     */
    fun applyArguments(args: SearchResultsFragmentArgs) {
        searchSource = args.searchSource
        searchUuid = args.sourceEventId
        searchTerm = args.searchTerm
        filterCategoryId = args.sortAndFilters?.filterCategory?.categoryId
    }

    /**
     * Replaces only the three var holders, so builders attached to the old ones stay with the old
     * objects. The holders in pendingTrackers and filterTracker are not touched.
     */
    fun resetPageEvents() {
        productEvents = pageEventFactory.createDeferredPageEvent()
        searchEvents = pageEventFactory.createDeferredPageEvent()
        suggestionEvents = pageEventFactory.createDeferredPageEvent()
    }

    /**
     * Replaces any earlier filter holder. With a non-null source the id is set at once; with null
     * the holder waits for sendAllEvents to supply one.
     */
    fun startFilterTracking(source: UUID?) {
        filterTracker = pageEventFactory.createUuidFunctionPageEvent().also {
            source?.let { uuid -> it.setUuid(uuid) }
        }
    }

    /**
     * The lambda body reads searchTerm, searchSource, searchUuid, the flag and the locale when it
     * is invoked, so it sees the values current at that moment rather than at this call.
     */
    fun trackSearchGa4(source: String?, nlSearchMetadata: String?) {
        searchEvents.attachFactory { sourceEventId ->
            buildGa4SearchEvent(source, nlSearchMetadata, sourceEventId)
        }
    }

    /**
     * Does nothing when startFilterTracking has not run or buildFilterAppliedEvent has already
     * cleared the holder, because the safe call on a null filterTracker skips attachFactory.
     */
    fun trackFilterApplied(result: FilterResult) {
        filterTracker?.attachFactory { sourceEventId ->
            buildFilterAppliedEvent(result, sourceEventId)
        }
    }

    fun trackProductList(analyticsProductList: List<FilterGroup>) {
        productListEvents.attachFactory { sourceEventId ->
            buildProductListEvent(analyticsProductList, sourceEventId)
        }
    }

    /**
     * Returns the UUID that attachFactory gives back, and the builder always records the TO_NL
     * direction.
     */
    fun trackNlSearchToggle(): UUID = nlSearchEvents.attachFactory { sourceEventId ->
        buildNlSearchToggleEvent(sourceEventId)
    }

    fun trackFilterSearchTerm(searchTerm: String) {
        filterEvents.attachFactory { sourceEventId ->
            buildFilterEvent(searchTerm, sourceEventId)
        }
    }

    /**
     * Like trackNlSearchToggle, returns attachFactory's UUID. The searchTerm passed here becomes
     * originalSearchTerm, while the event's own searchTerm comes from the field set by
     * applyArguments.
     */
    fun trackSearchResult(
        searchTerm: String,
        products: Int,
        searchSource: SearchSource,
        nlSearchMetadata: NLSearchMetadata,
    ): UUID = searchResultEvents.attachFactory { sourceEventId ->
        buildSearchResultEvent(
            searchTerm = searchTerm,
            products = products,
            searchSource = searchSource,
            nlSearchMetadata = nlSearchMetadata,
            sourceEventId = sourceEventId,
        )
    }

    /**
     * Shares productEvents with trackSearchProducts. This builder produces the load-error variant,
     * with zero products and the sort id and filters that were requested.
     */
    fun trackProducts(sortOptionId: String?, filters: List<FilterGroup>?) {
        productEvents.attachFactory { sourceEventId ->
            buildSearchTermProductsEvent(sortOptionId, filters, sourceEventId)
        }
    }

    fun trackSuggestions() {
        suggestionEvents.attachFactory { sourceEventId ->
            buildSuggestionEvent(sourceEventId)
        }
    }

    /**
     * The given text becomes the description under a fixed debug event name.
     */
    fun trackDebugLog(event: String) {
        debugLogEvents.attachFactory { sourceEventId ->
            buildDebugLogEvent(event, sourceEventId)
        }
    }

    fun trackSearchProducts(totalProductCount: Int, sortOptions: List<SortOption>, filters: List<FilterGroup>) {
        productEvents.attachFactory { sourceEventId ->
            buildSearchProductsEvent(totalProductCount, sortOptions, filters, sourceEventId)
        }
    }

    /**
     * The builder reads the lateinit searchTerm and the GA4 flag at the time it is invoked.
     */
    fun trackNoResults() {
        noResultsEvents.attachFactory { sourceEventId ->
            SearchNoResultsEvent(sourceEventId, searchTerm, featureFlags(FeatureFlag.GA4_SEARCH_EVENT))
        }
    }

    fun trackFiltersCleared(filters: List<FilterGroup>) {
        clearFiltersEvents.attachFactory { sourceEventId ->
            eventFactory.createClearFiltersEvent(sourceEventId, filters)
        }
    }

    fun trackPageExit() {
        pageExitEvents.attachFactory { sourceEventId ->
            buildPageExitEvent(sourceEventId)
        }
    }

    fun trackRecipes(products: List<String>) {
        recipeEvents.attachFactory { sourceEventId ->
            buildRecipesEvent(products, sourceEventId)
        }
    }

    /**
     * Reads searchTerm, source and sourceEventId directly from args, so this does not depend on
     * applyArguments having run. The returned id is whatever createPageViewId issues for the
     * SEARCH page.
     */
    fun trackPageView(args: SearchResultsFragmentArgs): UUID = analyticsTracker.createPageViewId(
        PageViewEvent(
            pageId = PageId.SEARCH,
            pageName = args.searchTerm,
            source = args.source,
            sourceEventId = args.sourceEventId,
        ),
    )

    /**
     * The click builder was bound when the instance was constructed, so this only calls enable on
     * the flagged holder.
     */
    fun trackFavoritesClick() {
        favoritesClickEvents.enable()
    }

    /**
     * Gives filterTracker the id only if it still exists. The three var holders are named here
     * because they are never added to pendingTrackers, and every holder built at construction
     * receives the id through the loop.
     */
    fun sendAllEvents(destination: UUID) {
        filterTracker?.setUuid(destination)
        productEvents.setUuid(destination)
        searchEvents.setUuid(destination)
        suggestionEvents.setUuid(destination)
        pendingTrackers.forEach { it.setUuid(destination) }
    }

    /**
     * Returns its argument so a field initialiser can register a holder and keep it in one
     * expression. The result is typed UuidReceiver, which is why the fields below cast it back.
     */
    private fun addPendingTracker(child: UuidReceiver): UuidReceiver {
        pendingTrackers.add(child)
        return child
    }

    fun trackFavoritesImpression() {
        favoritesImpressionEvents.enable()
    }

    /**
     * Builder for the flagged click holder; the id it receives becomes pageViewId.
     */
    private fun buildShowAllFavoritesFilterButtonClickedEvent(sourceEventId: UUID): PageEvent = PageEvent(
        pageViewId = sourceEventId,
        type = PageEvent.Type(
            name = "SHOW_ALL_FAVORITES_FILTER_BUTTON_CLICKED",
            description = "Monitors when a user clicks the Favorites filter button, showing engagement with the feature to filter search results to favorite products.",
        ),
    )

    /**
     * An impression that carries only the entry type and no item ids.
     */
    private fun buildShowAllFavoritesImpressionEvent(sourceEventId: UUID): PageComponentEvent = PageComponentEvent(
        sourceEventId = sourceEventId,
        impressions = listOf(
            PageComponentEvent.ImpressionPayload(
                entryType = PageComponentEvent.ImpressionPayload.EntryType.SHOW_ALL_FAVORITES_FILTER_BUTTON_IMPRESSION,
                itemIds = emptyList(),
            ),
        ),
    )

    /**
     * Created from the injected factory when the instance is built and replaced later by
     * resetPageEvents.
     */
    private var productEvents = pageEventFactory.createDeferredPageEvent()
    private var searchEvents = pageEventFactory.createDeferredPageEvent()
    private var suggestionEvents = pageEventFactory.createDeferredPageEvent()
    /**
     * Both lateinit fields are written only by applyArguments.
     */
    private lateinit var searchTerm: String
    private var searchUuid: UUID? = null
    private lateinit var searchSource: SearchSource

    // Trackers that receive the page view id in sendAllEvents
    private val pendingTrackers = arrayListOf<UuidReceiver>()
    /**
     * Null when sortAndFilters or its filterCategory is absent. The catalogue events then send
     * filterCategoryId as null, and their categoryId goes through orEmpty so it is never null.
     */
    private var filterCategoryId: String? = null
    /**
     * Null until startFilterTracking runs, and null again once buildFilterAppliedEvent has run.
     */
    private var filterTracker: UuidFunctionPageEvent? = null
    /**
     * Kotlin runs property initialisers in declaration order, so pendingTrackers must stay
     * declared above these lines. If it moved below them, addPendingTracker would call add on a
     * list not yet set and construction would fail. Each cast throws ClassCastException if the
     * factory returns another type.
     */
    private val favoritesClickEvents = addPendingTracker(pageEventFactory.createFlaggedPageEvent(::buildShowAllFavoritesFilterButtonClickedEvent)) as FlaggedPageEvent
    private val favoritesImpressionEvents = addPendingTracker(pageEventFactory.createFlaggedPageEvent(::buildShowAllFavoritesImpressionEvent)) as FlaggedPageEvent

    /**
     * Each of these holders is made once per instance and registered for sendAllEvents. Unlike the
     * three vars above, resetPageEvents never replaces them.
     */
    private val filterEvents = addPendingTracker(pageEventFactory.createUuidFunctionPageEvent()) as UuidFunctionPageEvent
    private val searchResultEvents = addPendingTracker(pageEventFactory.createUuidFunctionPageEvent()) as UuidFunctionPageEvent
    private val debugLogEvents = addPendingTracker(pageEventFactory.createUuidFunctionPageEvent()) as UuidFunctionPageEvent
    private val productListEvents = addPendingTracker(pageEventFactory.createUuidFunctionPageEvent()) as UuidFunctionPageEvent
    private val recipeEvents = addPendingTracker(pageEventFactory.createUuidFunctionPageEvent()) as UuidFunctionPageEvent
    private val pageExitEvents = addPendingTracker(pageEventFactory.createUuidFunctionPageEvent()) as UuidFunctionPageEvent
    private val nlSearchEvents = addPendingTracker(pageEventFactory.createUuidFunctionPageEvent()) as UuidFunctionPageEvent
    private val noResultsEvents = addPendingTracker(pageEventFactory.createUuidFunctionPageEvent()) as UuidFunctionPageEvent
    private val clearFiltersEvents = addPendingTracker(pageEventFactory.createUuidFunctionPageEvent()) as UuidFunctionPageEvent

    /**
     * isNaturalSearch takes the GA4 flag's value, and languageCode is the current locale's BCP 47
     * tag, for example en-GB. A null nlSearchMetadata is sent through orEmpty.
     */
    private fun buildGa4SearchEvent(source: String?, nlSearchMetadata: String?, sourceEventId: UUID) = Ga4SearchEvent(
        sourceEventId = sourceEventId,
        searchTerm = searchTerm,
        isNaturalSearch = featureFlags(FeatureFlag.GA4_SEARCH_EVENT),
        languageCode = localeProvider().toLanguageTag(),
        searchSource = searchSource,
        searchUuid = searchUuid,
        source = source,
        nlSearchMetadata = nlSearchMetadata.orEmpty(),
    )

    private fun buildNlSearchToggleEvent(sourceEventId: UUID): NlSearchToggleEvent = NlSearchToggleEvent(
        sourceEventId = sourceEventId,
        toSource = NlSearchToggleEvent.Direction.TO_NL,
    )

    /**
     * Clears filterTracker while building, so sendAllEvents skips it afterwards, and a later
     * trackFilterApplied has no holder until startFilterTracking runs again.
     */
    private fun buildFilterAppliedEvent(result: FilterResult, sourceEventId: UUID): FilterAppliedEvent {
        filterTracker = null
        return FilterAppliedEvent(
            location = ComponentLocation.SearchResults,
            selectedFilters = result.selectedFilters,
            selectedSort = result.selectedSort,
        )
    }

    private fun buildProductListEvent(analyticsProductList: List<FilterGroup>, sourceEventId: UUID) = eventFactory.productListEvent(sourceEventId, analyticsProductList)

    /**
     * Uses the term passed in, not the stored searchTerm field.
     */
    private fun buildFilterEvent(searchTerm: String, sourceEventId: UUID) = FilterSearchEvent(
        searchTerm = searchTerm,
        location = ComponentLocation.SearchResults,
    )

    /**
     * The error path: the page failed to load, with the sort and filters it was asked for.
     */
    private fun buildSearchTermProductsEvent(sortOptionId: String?, filters: List<FilterGroup>?, sourceEventId: UUID) = CatalogueAttributesEvent(
        pageViewId = sourceEventId,
        breadCrumbs = emptyList<Category>(),
        categoryId = filterCategoryId.orEmpty(),
        totalProducts = 0,
        sort = sortOptionId,
        filters = filters.orEmpty(),
        filterCategoryId = filterCategoryId,
        pageLoadError = true,
    )

    /**
     * The searchTerm parameter shadows the field, so the event's searchTerm needs this.searchTerm.
     * For example, with the field set to milk and an argument of mlik, searchTerm is milk and
     * originalSearchTerm is mlik. naturalSearch is always true.
     */
    private fun buildSearchResultEvent(
        searchTerm: String,
        products: Int,
        searchSource: SearchSource,
        nlSearchMetadata: NLSearchMetadata,
        sourceEventId: UUID,
    ) = SearchResultEvent(
        sourceEventId = sourceEventId,
        searchTerm = this.searchTerm,
        originalSearchTerm = searchTerm,
        products = products,
        searchSource = searchSource,
        naturalSearch = true,
        nlSearchMetadata = nlSearchMetadata,
    )

    private fun buildDebugLogEvent(event: String, sourceEventId: UUID) = PageEvent(
        pageViewId = sourceEventId,
        type = PageEvent.Type(
            name = "SEARCH_PAGE_VIEW_EVENT_DEBUG_LOG",
            description = event,
        ),
    )

    /**
     * Success counterpart of buildSearchTermProductsEvent. It carries the real count and the sort
     * options, and does not pass pageLoadError.
     */
    private fun buildSearchProductsEvent(
        totalProductCount: Int,
        sortOptions: List<SortOption>,
        filters: List<FilterGroup>,
        sourceEventId: UUID,
    ) = CatalogueAttributesEvent(
        pageViewId = sourceEventId,
        breadCrumbs = emptyList<Category>(),
        categoryId = filterCategoryId.orEmpty(),
        totalProducts = totalProductCount,
        sortOptions = sortOptions,
        filters = filters,
        filterCategoryId = filterCategoryId,
    )

    private fun buildPageExitEvent(sourceEventId: UUID) = eventFactory.pageExitEvent(sourceEventId)

    private fun buildRecipesEvent(products: List<String>, sourceEventId: UUID) = eventFactory.recipesEvent(sourceEventId, products)

    /**
     * Reads the smart suggestions flag and the stored searchTerm when it is invoked.
     */
    private fun buildSuggestionEvent(sourceEventId: UUID) = SearchSuggestionsEvent(
        isFeatureEnabled = featureFlags(FeatureFlag.SMART_SEARCH_SUGGESTIONS),
        sourceEventId = sourceEventId,
        inputSearchTerm = searchTerm,
    )
}
