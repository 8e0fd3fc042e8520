/*
 * Drives the promotion details screen. It reads the promotion id, type and optional sort arguments
 * from saved state, then loads the promotion together with quick-add eligibility in a coroutine.
 * Everything the screen draws goes out through one PromotionViewState flow, while one-off actions
 * such as login, the sort sheet, missing items, opening a URI or retry go out through contentState
 * as EventState values. Init also starts banner loading, content block observation and product
 * update observation, and each of them folds its results into the same state with update.
 * Analytics calls that need a page view id skip or pass null until
 * trackScreenLaunchToCreatePageViewId has run.
 */
package com.renmero.mobile.android.feature.promotion.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.domain.model.filters.SortAndFilterArguments
import com.renmero.mobile.android.core.featureflags.FeatureFlag.SMP_REDUCE_SORT_FILTER
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.promotion.analytics.ViewPromotionDetailsEvent
import com.renmero.mobile.android.feature.promotion.domain.usecase.AddPromotionToBasketUseCase
import com.renmero.mobile.android.feature.promotion.domain.usecase.FetchPromotionsUseCase
import com.renmero.mobile.android.lib.advertisement.analytics.AdvertisementAnalytics
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertPage
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner
import com.renmero.mobile.android.lib.advertisement.domain.usecase.LoadBannersUseCase
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.advertisement.ui.mapper.HorizontalBannerMapper
import com.renmero.mobile.android.lib.advertisement.util.AdvertisementListFilters
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionCallback
import com.renmero.mobile.android.lib.promotion.domain.Promotion
import com.renmero.mobile.android.lib.promotion.domain.PromotionPageType
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled
import com.renmero.mobile.android.lib.quickadd.ui.BulkQuickAddStatus
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * ViewModel for the Promotion Details screen.
 * Handles main promotion UI and features:
 *  * Loading and displaying promotion details
 *  * Add All to Trolley functionality
 *  * Product grid updates
 *  * Sorting
 *  * Advertising banners
 */
@dagger.hilt.android.lifecycle.HiltViewModel
internal class PromotionDetailsViewModel @javax.inject.Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getPromotion: FetchPromotionsUseCase,
    private val addPromotionToBasket: AddPromotionToBasketUseCase,
    private val assignBasketInfoForItems: FilterItemsUseCase,
    private val encryptedPreferenceStore: AuthPreferences,
    private val analyticsManager: EventIdProvider,
    private val analyticsMapper: PromotionAnalyticsEvents,
    private val isEligibleForQuickAdd: IsQuickAddEnabled,
    private val uriParser: StringToUriMapper,
    private val getNewAdvertBanners: LoadBannersUseCase,
    private val performanceTracker: PromotionDetailsTrace,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val bannerAnalyticsReporter: AdvertisementAnalytics,
    private val horizontalBannerStateMapper: HorizontalBannerMapper,
    val uiDependencyHolder: PromotionDetailsUiDependencyHolder,
    val promotionProgressMapper: PromotionProgressMapper,
    isFeatureEnabled: IsFeatureEnabledUseCase,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    private val notificationController: NotificationHandler,
    productCardDelegateFactory: ProductCardContract.ProductCardFactory,
    observeProductUpdates: LaunchUseCase
) : ViewModel(),
    PromotionPageCallbacks,
    NotificationHandler by notificationController,
    SelectionCallback<Promotion> {

    /**
     * The navigation arguments must be present: the non-null assertion throws during construction
     * if fromSavedStateHandle returns null.
     */
    private val arguments = PromotionFragmentArgs.fromSavedStateHandle(savedStateHandle)!!
    private val promotionId: String = arguments.promotionId
    private val promotionType: PromotionType = arguments.promotionType

    /**
     * Stays null until trackScreenLaunchToCreatePageViewId runs, and the initial load does not run
     * it. Until then, page-scoped events are skipped and banner reports receive a null id.
     */
    private val _pageViewId = MutableStateFlow<UUID?>(null)
    val pageViewIdFlow: StateFlow<UUID?> = _pageViewId.asStateFlow()

    /**
     * COUPON promotions report as COUPON_DETAILS, and every other type reports as OFFERS. This id
     * is used for the product card delegate and for each page view event.
     */
    private val pageId = when (promotionType) {
        PromotionType.COUPON -> PageId.COUPON_DETAILS
        else -> PageId.OFFERS
    }

    /**
     * Created once per view model with the page id resolved above. It receives the same
     * notificationController that this class delegates NotificationHandler to.
     */
    val productCardDelegate =
        productCardDelegateFactory.create(pageId, false, null, null, null, null, null, true, notificationController)

    /**
     * The feature flag is read once, at construction. Later changes to SMP_REDUCE_SORT_FILTER do
     * not reach this state.
     */
    private val mutableUiState: MutableStateFlow<PromotionViewState> =
        MutableStateFlow(
            PromotionViewState(
                isShowSmallerButtons = isFeatureEnabled(SMP_REDUCE_SORT_FILTER)
            )
        )
    val uiState: StateFlow<PromotionViewState> = mutableUiState.asStateFlow()

    /**
     * Starts with empty content, so nothing fires until an action is emitted. Each new action
     * replaces the previous one rather than queueing behind it.
     */
    private val mutableContentState: MutableStateFlow<EventState<PromotionEvent.Action>> =
        MutableStateFlow(EventState(null))
    val contentState: StateFlow<EventState<PromotionEvent.Action>> = mutableContentState.asStateFlow()

    /**
     * Gates trackCompletedPromos. markCompletedPromosTracking sets it and
     * resetCompletedPromosTracking clears it.
     */
    private var completedPromosTracked = false
    private var addAllToTrolleyJob: Job? = null
    /**
     * Shared by loadPromotion and refreshQuickAddEligibility, so a running load also blocks a
     * refresh.
     */
    private var promotionJob: Job? = null

    init {
        // The trace is cancelled before the first load starts; handlePromotion or the failure
        // branch later stops its span.
        performanceTracker.cancel()
        val sortAndFilterArguments: SortAndFilterArguments? = arguments.sortAndFilters
        // The first load uses the opaque loader and passes reportPageViewEvent = false, so no page
        // view id exists yet when this promotion's loaded event would be sent.
        loadPromotion(promotionId, sortAndFilterArguments?.sortOptionId, true, false)
        observeProductUpdates.launch(viewModelScope, this)
        loadAdvertisingBanners()
        observeContentBlocks()
        // Registers the tracker so it is closed together with the view model when the view model
        // is cleared.
        addCloseable(performanceTracker)
    }

    private fun buildHorizontalBannerState(
        advertisingBanners: List<ProductsAdBanner>,
        randomizeInitialHorizontalAdvert: Boolean
    ) = horizontalBannerStateMapper.buildHorizontalBanner(
        previousState = uiState.value.horizontalBannerUIState,
        productsAdBanners = advertisingBanners,
        shouldShuffle = randomizeInitialHorizontalAdvert,
        placement = AdPlacement.PROMOTIONS
    )

    private fun loadAdvertisingBanners() {
        viewModelScope.launch {
            when (val result = getNewAdvertBanners(AdvertPage.PromotionDetails, promotionId)) {
                is Result.Success -> {
                    val advertisingBanners: AdvertisingBanners = result.data
                    // Only above-grid horizontal banners feed the carousel state, but the full
                    // AdvertisingBanners result is still stored alongside it.
                    val aboveGridBanners =
                        AdvertisementListFilters.filterAdvertisements(advertisingBanners.banners).filter(AdvertisementListFilters::isAboveGridHorizontal)
                    mutableUiState.update {
                        it.copy(
                            horizontalBannerUIState = buildHorizontalBannerState(
                                aboveGridBanners,
                                advertisingBanners.randomizeInitialHorizontalAdvert
                            ),
                            advertisingBanners = advertisingBanners
                        )
                    }
                }

                is Result.Failure -> {
                    Timber.e(result.error)
                    // On failure both banner fields are cleared, so the screen shows no banners at
                    // all rather than stale ones.
                    mutableUiState.update {
                        it.copy(
                            horizontalBannerUIState = null,
                            advertisingBanners = null
                        )
                    }
                }
            }
        }
    }

    private fun trackScreenLaunchToCreatePageViewId() {
        // Each call creates a new id that replaces the old one. Later analytics events are
        // therefore attributed to the most recent page view.
        val pageViewId = pageViewEventReporterHelper.createPageViewId(
            PageViewEvent(
                pageId = pageId,
                source = arguments.source,
                sourceEventId = arguments.sourceEventId,
            ),
        )
        _pageViewId.value = pageViewId
        // Sharing the id with the content block tracker lets its events and onCloseClicked's
        // sourceEventId use the same page view.
        contentBlockViewModelDelegate.setPageViewId(pageViewId)
    }

    private fun observeContentBlocks() {
        viewModelScope.launch {
            // Each content block model the tracker delivers replaces contentBlockUiModel in the
            // state.
            contentBlockViewModelDelegate.executeWithScope(viewModelScope) { contentBlockUiModel ->
                mutableUiState.update {
                    it.copy(contentBlockUiModel = contentBlockUiModel)
                }
            }
        }
    }

    override fun onAdvertisementBannerClicked(horizontalBannerUIState: HorizontalBannerState) {
        // Stores the banner state passed back from the UI as-is.
        mutableUiState.update { it.copy(horizontalBannerUIState = horizontalBannerUIState) }
    }

    fun onBannerAttached() {}

    fun onBannerDetached() {}

    /**
     *  Called when Promotion Details screen is left.
     */
    fun onScreenLeft() {
        // Flushes banner analytics that were reported through bannerAnalyticsReporter on this
        // screen.
        bannerAnalyticsReporter.flush()
    }

    /**
     * Handles the "Add All to Trolley" button click.
     */
    fun addAllToTrolley() {
        // Ignores taps while a previous add-all request is still running; once that job finishes,
        // a new tap starts another request.
        if (addAllToTrolleyJob?.isActive == true) return

        addAllToTrolleyJob = viewModelScope.launch {
            // Logged-out users get the login screen action, and nothing is added to the basket.
            if (!encryptedPreferenceStore.isLoggedIn()) {
                mutableContentState.update {
                    EventState(PromotionEvent.Action.ShowLoginScreen)
                }
                return@launch
            }
            // The click event is recorded only when a page view id exists. The basket call below
            // still runs when the id is null.
            getPageViewId()?.let {
                analyticsManager.createEventId(
                    PageEvent(
                        it,
                        PageEvent.Type(
                            "ADD_ALL_TO_TROLLEY_BUTTON_CLICKED",
                            "User clicked add all to trolley button"
                        )
                    )
                )
            }
            addPromotionToBasket.addProductsToBasket(getPageViewId(), promotionId)
                .onSuccess { productsWithDeliveryWindowMismatch ->
                    if (productsWithDeliveryWindowMismatch.isNotEmpty()) {
                        mutableContentState.update {
                            EventState(PromotionEvent.Action.ShowMissingItemsEvent(productsWithDeliveryWindowMismatch))
                        }
                    }
                }
                .onFailure { error ->
                    Timber.e(error)
                }
        }
    }

    override fun onBannerImpression(
        banner: Advertisement,
        bannerImageUrl: String?,
        trackId: String?,
        placementTrackId: String?,
        bannerIndex: Int?,
        gridId: String?,
        gridCampaignId: String?
    ) {
        // Reports under PROMOTION_DETAILS with the current page view id, which may be null before
        // the first page view is created.
        AdvertisementAnalytics.reportBannerImpressionWithDefaults(
            bannerAnalyticsReporter,
            getPageViewId(),
            banner,
            bannerImageUrl,
            trackId,
            placementTrackId,
            AdPlacement.PROMOTION_DETAILS,
            null,
            bannerIndex,
            false,
            gridId,
            gridCampaignId,
            320,
            null
        )
    }

    /**
     * Refreshes quick add eligibility for the loaded promotion.
     */
    fun refreshQuickAddEligibility() {
        // Does nothing until a promotion has loaded.
        mutableUiState.value.promotion ?: return
        // Also does nothing while a load or an earlier refresh is running in promotionJob; a load
        // fetches eligibility itself anyway.
        if (promotionJob?.isActive == true) return
        promotionJob = viewModelScope.launch {
            mutableUiState.update {
                it.copy(isQuickAddEnabled = isEligibleForQuickAdd())
            }
        }
    }

    fun setSortOption(sortOptionId: String?) {
        // Uses loadPromotion's defaults: a non-opaque loader and a new page view id.
        loadPromotion(promotionId, sortOptionId)
    }

    override fun onBannerClick(
        banner: Advertisement,
        bannerImageUrl: String?,
        trackId: String?,
        bannerIndex: Int?,
        gridCampaignId: String?
    ) {
        // Banners without a deeplink are ignored completely; not even the click is reported.
        val deeplink = banner.deeplink ?: return
        val uri = uriParser.parseUri(deeplink)

        val sourceEventId = AdvertisementAnalytics.reportBannerClickWithDefaults(
            bannerAnalyticsReporter,
            getPageViewId(),
            banner,
            bannerImageUrl,
            trackId,
            AdPlacement.PROMOTION_DETAILS,
            null,
            bannerIndex,
            gridCampaignId,
            32,
            null
        )

        // The map always carries the title, and sourceEventId is added only when the click report
        // returned one.
        val contentData = hashMapOf<String, Any>(
            "title" to banner.analyticsName
        ).apply {
            sourceEventId?.let { put("sourceEventId", it) }
        }

        mutableContentState.update {
            EventState(PromotionEvent.Action.LaunchUri(uri = uri, extraParameters = contentData))
        }
    }

    fun markCompletedPromosTracking() {
        // The flag is set before the page view id is replaced, and completed-promo events are then
        // tied to the new id.
        completedPromosTracked = true
        trackScreenLaunchToCreatePageViewId()
    }

    fun resetCompletedPromosTracking() {
        completedPromosTracked = false
    }

    fun onQuickAddResult(quickAddResult: BulkQuickAddStatus) {
        // Only the Default status triggers a refresh; other statuses leave eligibility as it is.
        if (quickAddResult == BulkQuickAddStatus.Default) {
            refreshQuickAddEligibility()
        }
    }

    fun loadPromotion(
        promotionId: String,
        sortOptionId: String?,
        isLoaderOpaque: Boolean = false,
        reportPageViewEvent: Boolean = true
    ) {
        // Cancels an in-flight load so that an older request cannot overwrite a newer one. For
        // example, picking two sort options quickly keeps only the second result.
        if (promotionJob?.isActive == true) promotionJob?.cancel()
        mutableUiState.update { it.withLoaderOpaque(isLoaderOpaque) }
        if (reportPageViewEvent) {
            // Runs before the job launches, so trackPromotionLoaded inside handlePromotion sees
            // the new id.
            trackScreenLaunchToCreatePageViewId()
        }
        promotionJob = viewModelScope.launch {
            val result = try {
                // The promotion and eligibility are fetched one after the other. If either call
                // throws, or the cast fails, the result becomes a failure.
                kotlin.Result.success((getPromotion(promotionId, sortOptionId) as Promotion) to isEligibleForQuickAdd())
            } catch (e: CancellationException) {
                // Rethrown so that the cancellation from the line above ends the coroutine instead
                // of being shown as an error state.
                throw e
            } catch (e: Throwable) {
                kotlin.Result.failure(e)
            }
            result.onSuccess { (promotion, isQuickAddEnabled) ->
                handlePromotion(promotion = promotion, isQuickAddEnabled = isQuickAddEnabled)
            }
            result.onFailure { e ->
                performanceTracker.stopSpan("Request failed")
                Timber.w(e, "Error loading promotion with Id: $promotionId")
                mutableUiState.update {
                    it.withError(e)
                }
            }
        }
    }

    fun handlePromotion(
        promotion: Promotion,
        isQuickAddEnabled: Boolean
    ) {
        // Analytics go out before the state update, using the promotion as fetched, without basket
        // info.
        trackPromotionLoaded(promotion)
        trackPromotionDetails(promotion)

        // Attach basket info to the items when the user is logged in
        val promotionResult = promotion
            .takeIf { encryptedPreferenceStore.isLoggedIn() }
            ?.let { loggedInPromo ->
                val updatedItemGroups = loggedInPromo.itemGroups.map {
                    it.copy(items = assignBasketInfoForItems.invoke(it.items))
                }
                loggedInPromo.copy(itemGroups = updatedItemGroups)
            } ?: promotion
        mutableUiState.update {
            it.withPromotion(promotionResult, isQuickAddEnabled)
        }

        // The span stops only after the state holds the promotion.
        performanceTracker.stopSpan()
    }

    fun trackPromotionLoaded(promotion: Promotion) {
        // Skipped when no page view id exists yet, as after the initial load from init.
        getPageViewId()?.let { pageViewId ->
            analyticsManager.createEventId(analyticsMapper.createPromoPageEvent(pageViewId, promotion))
        }
    }

    fun getPageViewId(): UUID? {
        return pageViewIdFlow.value
    }

    fun trackPromotionDetails(promotion: Promotion) {
        // Sent on every load, with no page view id required.
        analyticsManager.createEventId(
            ViewPromotionDetailsEvent(promotion.promotionId, promotion.longDescription, promotion.promotionType.name)
        )
    }

    override fun onSortClick() {
        // Emits the sort sheet only when a loaded promotion has sort options; otherwise the click
        // does nothing.
        uiState.value.promotion
            ?.sortOptions
            ?.let { sortOptions ->
                mutableContentState.update {
                    EventState(PromotionEvent.Action.ShowSortOptions(sortOptions))
                }
            }
    }

    override fun onCloseClicked() {
        // Without a content block in the state, the close click is ignored.
        val contentBlock = uiState.value.contentBlockUiModel?.contentBlock ?: return
        val pageViewId = getPageViewId()
        // A source event id is looked up only when a page view id exists.
        val sourceEventId = pageViewId?.let { pageViewId ->
            contentBlockViewModelDelegate.sourceEventId(pageViewId)
        }

        val contentData = buildMap<String, Any> {
            put("source", PageViewEvent.Source.CONTENT_BLOCK)
            sourceEventId?.let { put("sourceEventId", it) }
        }
        // The launch action is emitted only when the content block has a URI.
        contentBlock.uri?.let { uri ->
            viewModelScope.launch {
                mutableContentState.update { EventState(PromotionEvent.Action.LaunchUri(uri, contentData)) }
            }
        }
    }

    override fun onFilterClick() {}

    /**
     * Loads the promotion again with the current sort option, behind the opaque loader.
     */
    fun retry() {
        // Reloads with the sort option held in the state and the opaque loader, and creates a new
        // page view id.
        loadPromotion(promotionId, uiState.value.sortOptionId, isLoaderOpaque = true)
    }

    override fun onRetryClicked() {
        // Only tells the screen to retry; the reload itself happens when the screen calls retry().
        mutableContentState.update {
            EventState(PromotionEvent.Action.Retry)
        }
    }

    /**
     * Reports an analytics event for each newly completed promotion.
     */
    fun trackCompletedPromos(oldCompletedPromosCount: Int, newCompletedPromosCount: Int) {
        // Example: with tracking enabled, old 1 and new 3 send two completed events. An equal or
        // lower new count sends none, and so does a missing page view id.
        if (completedPromosTracked && newCompletedPromosCount > oldCompletedPromosCount) {
            val pageViewId = getPageViewId()
            pageViewId?.let {
                (newCompletedPromosCount - oldCompletedPromosCount).times(other = 1)
                    .run {
                        repeat(this) {
                            analyticsManager.createEventId(
                                analyticsMapper.createPromoCompletedEvent(
                                    pageViewId,
                                    promotionId
                                )
                            )
                        }
                    }
            }
        }
    }

    override fun observeChanges(updateProducts: (Promotion) -> Promotion) {
        // The product update and the completed-count comparison happen inside one state update, so
        // the counts compare exactly the before and after promotion.
        mutableUiState.update { state ->
            val oldPromoCompletedCount =
                state.promotion?.let { promotionProgressMapper.calculateRatio(it.itemGroups) }
                    ?: 0
            val updatedState = state.copy(promotion = state.promotion?.let(updateProducts))
            // Completed promos are tracked only for Combination pages. The null-safe check also
            // lets the next line read the promotion directly.
            if (updatedState.promotion?.promotionPageType == PromotionPageType.Combination) {
                val updatedPromoCompletedCount =
                    promotionProgressMapper.calculateRatio(updatedState.promotion.itemGroups)
                // Tracking runs only when the count changed. trackCompletedPromos then ignores
                // decreases.
                if (oldPromoCompletedCount != updatedPromoCompletedCount) {
                    trackCompletedPromos(
                        oldPromoCompletedCount,
                        updatedPromoCompletedCount
                    )
                }
            }
            // The updated state is returned whether or not anything was tracked.
            updatedState
        }
    }
}
