/*
 * Drives a browse screen that lists the subcategories of one category, or the root list when no
 * category is passed, plus menu campaigns at root level. Construction reads the navigation args,
 * starts the category load and, if requested, the content block observer; results land in a single
 * state flow, while clicks become actions in a separate events flow. Page-view analytics depend on
 * onScreenShown and onScreenHidden: the visible flag gates which page-view ids are accepted, and
 * the accepted id is later attached to content block and campaign tracking. Source attribution
 * from args is used once and then cleared.
 */
package com.renmero.mobile.android.feature.browse.ui.categories

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2
import com.renmero.mobile.android.core.analytics.events.ComponentLocation
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryTree
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.browse.domain.usecase.GetBrowsePageUseCase
import com.renmero.mobile.android.feature.browse.domain.usecase.LoadCategoryUseCase
import com.renmero.mobile.android.feature.browse.performancemonitoring.BrowseTracing
import com.renmero.mobile.android.lib.browse.domain.usecase.ItemCountUseCase
import com.renmero.mobile.android.lib.browse.events.SelectCategoryEvent
import com.renmero.mobile.android.lib.browse.ui.items.CategoryItemsPresenter
import com.renmero.mobile.android.lib.common.network.UrlBuilder
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.menucampaigns.analytics.event.SelectMenuCampaignEvent
import com.renmero.mobile.android.lib.menucampaigns.domain.model.MenuCampaign
import com.renmero.mobile.android.lib.menucampaigns.domain.usecase.MenuCampaignUseCase
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.CancellationException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Exposes state for rendering and events for one-off navigation actions; navigation itself is left
 * to the observer of events.
 */
@HiltViewModel
internal class BrowseCategoriesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    argsResolver: BrowseArgsLoader,
    private val getCategoriesById: LoadCategoryUseCase,
    private val getRootCategoriesUseCase: ItemCountUseCase,
    private val getMenuCampaigns: MenuCampaignUseCase,
    private val getPromotionsCategories: GetBrowsePageUseCase,
    val imageUrlProvider: UrlBuilder,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    private val tagHistory: CategoryItemsPresenter,
    private val resources: Resources,
    private val analyticsManager: EventIdProvider,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val spanTracker: Tracing,
) : ViewModel() {

    /**
     * Mutable because the one-time attribution fields (categoryTilesClicked, sourceEventId) are
     * cleared after their first use in sendPageView or buildCategoryModel, whichever runs first.
     */
    private var args: BrowseCategoriesArgs = argsResolver.loadArgs(savedStateHandle)
    private val category: Category? = args.category
    /**
     * Computed once; used both as a trace attribute when loading and as the IS_PROMOTION_CATEGORY
     * parameter on every page-view analytics event.
     */
    private val isPromotion: Boolean = category?.categoryType == CategoryType.Promotion
    /**
     * The passed history plus, after init, the current category; this same list is handed to
     * CategoryTag and ItemsTag so the next screen receives the path down to this level.
     */
    private val categoryBreadcrumbs = (args.viewedTagHistory ?: listOf()).toMutableList()
    private val hasContentBlock = args.showContentBlock
    private var visible = false

    /**
     * The feature flag is read once at construction, so toggling it later does not affect an open
     * screen.
     */
    private val showProductCount: Boolean = !isFeatureEnabled.isEnabled(FeatureFlag.HIDE_PRODUCT_COUNT)

    private val mutableState = MutableStateFlow(
        BrowseCategoriesState(
            showProductCount = showProductCount,
        ),
    )

    val state: StateFlow<BrowseCategoriesState> =
        mutableState.asStateFlow()

    private val mutableEvents =
        MutableStateFlow(EventState<BrowseCategoriesAction?>(null))

    val events: StateFlow<EventState<BrowseCategoriesAction?>> = mutableEvents.asStateFlow()

    // Page view ids of the tag list page, only while the screen is visible
    private val pageViewIdFlow: StateFlow<UUID?> = pageViewEventReporterHelper
        .eventFlow
        .filter {
            // visible is read when each event arrives, so page views emitted while the screen is
            // hidden are dropped; stateIn keeps the last accepted id, so it stays available after
            // the screen is hidden.
            it.pageId == PageId.SHOP_TAG_LIST && visible
        }
        .map { it.id }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Held so loadCategories can refuse to start a second load while one is still running.
     */
    private var categoriesJob: Job? = null

    init {
        // Appended before any click can happen, so every outgoing breadcrumb list ends with this
        // screen's category; at root nothing is added.
        category?.let { categoryBreadcrumbs.add(it) }

        // StateFlow only emits distinct values, so pageViewIdChanged runs once per new page-view
        // id rather than once per event.
        pageViewIdFlow
            .onEach(::pageViewIdChanged)
            .launchIn(viewModelScope)
        loadCategories()
        observeContentBlock()
    }

    /**
     * Logs and switches the view state to Error; other fields, such as sections from an earlier
     * success, are left unchanged.
     */
    private fun onLoadError(error: Throwable) {
        Timber.e(error)
        mutableState.update { it.copy(state = BrowseCategoriesState.ViewState.Error) }
    }

    private fun observeContentBlock() {
        // Without showContentBlock in args, no content block is ever written to state, and
        // openContentBlockLink then returns early.
        if (hasContentBlock.not()) return
        viewModelScope.launch {
            contentBlockViewModelDelegate.executeWithScope(viewModelScope) { contentBlock ->
                mutableState.update { it.copy(contentBlock = contentBlock) }
            }
        }
    }

    private fun sendPageView() {
        val pageId = PageId.SHOP_TAG_LIST
        val pageViewSource = if (args.categoryTilesClicked) {
            PageViewEvent.Source.CATEGORY_TILES
        } else {
            null
        }
        // The id arrives as a string in args and is parsed here; a malformed value would make
        // UUID.fromString throw.
        val sourceEventId = args.sourceEventId?.let { UUID.fromString(it) }
        pageViewEventReporterHelper.createPageViewId(
            PageViewEvent(
                pageId,
                source = pageViewSource,
                sourceEventId = sourceEventId,
            ),
        )
        // Clears the attribution so a later onScreenShown reports a plain page view without tile
        // source or source event id.
        args = args.copy(categoryTilesClicked = false, sourceEventId = null)
    }

    fun loadCategories() {
        // Public so the UI can retry after an error; a call while a load is active is ignored
        // rather than queued.
        if (categoriesJob?.isActive == true) return
        categoriesJob = viewModelScope.launch {
            // The trace is started here and finished in exactly one of the success or failure
            // branches below.
            spanTracker.startSpan(
                BrowseTracing.INSTANCE.createAttributedTrace(
                    category == null,
                    isPromotion,
                ),
                null,
                false,
            )

            val result: Result<Pair<CategoryTree, List<MenuCampaign>>> = try {
                // Both requests run concurrently; each helper catches its own failure and returns
                // null instead of throwing.
                val categoriesDeferred = async { getCategoryList() }
                val menuCampaignsDeferred = async { getMenuCampaigns() }
                val categories = categoriesDeferred.await()
                val menuCampaigns = menuCampaignsDeferred.await()
                // Only both sources failing counts as an error. Example at root: categories fail
                // and campaigns succeed, so the result is success with empty sections and the
                // campaigns shown. error() throws, and the catch below turns that into a failure.
                if (categories == null && menuCampaigns == null) {
                    error("Failed to retrieve data for BrowseCategories")
                }
                Result.success(
                    (categories ?: CategoryTree(categories = listOf())) to (menuCampaigns ?: listOf()),
                )
            } catch (e: CancellationException) {
                // Rethrown so cancelling the scope does not show the error state or finish the
                // trace as an error.
                throw e
            } catch (error: Throwable) {
                Result.failure(error)
            }
            result.onSuccess { (categories, menuCampaigns) ->
                updateState(categories, menuCampaigns)
                spanTracker.finishSpan(
                    BrowseTracing.INSTANCE.createCategoriesTrace(),
                )
            }
            result.onFailure { error ->
                onLoadError(error)
                spanTracker.finishSpan(
                    BrowseTracing.INSTANCE.createErrorTrace(error),
                )
            }
        }
    }

    private suspend fun getCategoryList(): CategoryTree? {
        val result = try {
            Result.success(
                when {
                    category == null -> {
                        getRootCategoriesUseCase.invoke(null)
                    }
                    category.isPromotion() -> {
                        getPromotionsCategories.execute(null)
                    }
                    category.categoryType == CategoryType.Promotion -> {
                        getPromotionsCategories.execute(category.categoryId)
                    }
                    else -> {
                        getCategoriesById.execute(category.categoryId)
                    }
                } as CategoryTree?,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Failures are logged and flattened to null so loadCategories can decide from both results
        // together.
        return result
            .onFailure { Timber.e(it, "getCategoryList(): failed") }
            .getOrNull()
    }

    private suspend fun getMenuCampaigns(): List<MenuCampaign>? =
        if (category == null) {
            // Campaigns are fetched only for the root screen; failure is logged and returned as
            // null, like getCategoryList.
            val result = try {
                Result.success(getMenuCampaigns.execute() as List<MenuCampaign>?)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result
                .onFailure { Timber.e(it, "getMenuCampaigns(): failed") }
                .getOrNull()
        } else {
            // No campaigns are loaded below the root, so there a failed category load alone shows
            // the error state.
            null
        }

    fun getCategoryTitle(category: Category?): String {
        // A null category falls back to the promotions menu label; all three tag builders use this
        // for their title.
        return category?.name ?: resources.getString(ResourceIds.BrowseCategories_menuItem_promotions)
    }

    private fun updateState(
        categories: CategoryTree,
        menuCampaigns: List<MenuCampaign>,
    ) {
        // The "all" entry is the current category with productCount forced to 0; when clicked,
        // this sends it down the ItemsTag path in buildCategoryViewModel unless it is a promotion
        // or coupons category.
        val updatedCategory = category?.copy(productCount = 0)
        mutableState.update {
            it.copy(
                state = BrowseCategoriesState.ViewState.Success,
                allCategory = updatedCategory,
                sections = categories.categories,
                campaigns = menuCampaigns,
            )
        }
    }

    private fun pageViewIdChanged(pageViewId: UUID?) {
        // Null is the initial value of pageViewIdFlow before any accepted page view, so nothing is
        // tracked for it.
        if (pageViewId == null) return
        // The content block is marked viewed under the same page-view id that the analytics event
        // below carries.
        contentBlockViewModelDelegate.markViewed(pageViewId)
        analyticsManager.createEventId(
            AnalyticsEvent2(
                pageViewId,
                listOf(
                    AnalyticsEvent2.EventParameter(
                        AnalyticsEvent2.EventParameter.EventParameterKey.IS_PROMOTION_CATEGORY,
                        listOf(isPromotion.toString()),
                    ),
                ),
            ),
        )
    }

    fun openContentBlockLink() {
        val contentBlock = mutableState.value.contentBlock?.contentBlock ?: return
        // When no page view has been accepted yet, the link opens without a sourceEventId
        // parameter.
        val sourceEventId = pageViewIdFlow.value?.let {
            contentBlockViewModelDelegate.replaceId(it)
        }
        val params = hashMapOf<String, Any>().apply {
            put("source", PageViewEvent.Source.CONTENT_BLOCK)
            sourceEventId?.let { this["sourceEventId"] = it }
        }
        // Checked after the params are built; a content block without a uri produces no action.
        val uri = contentBlock.uri ?: return
        mutableEvents.value = EventState(BrowseCategoriesAction.LaunchContentBlockDeepLink(uri, params))
    }

    fun addTagToHistory(category: Category) {
        tagHistory.addCategory(category)
    }

    fun onMenuCampaignClicked(campaign: MenuCampaign, index: Int) {
        // Tracking runs before the navigation event, but is skipped entirely if no page-view id
        // has been accepted yet.
        trackMenuCampaignSelected(campaign, index)
        mutableEvents.value = EventState(BrowseCategoriesAction.GoToCampaign(campaign, index))
    }

    fun onCategoryClicked(tag: Category?) {
        trackCategorySelected(tag)
        mutableEvents.value = EventState(BrowseCategoriesAction.GoToCatalog(buildCategoryViewModel(tag)))
    }

    private fun buildCategoryViewModel(category: Category?): BrowseCategoriesAction.GoToCatalog.CatalogTag {
        // Checked in order: promotion or Coupons gives PromotionsContainerTag; a non-null category
        // with productCount 0 or less gives ItemsTag; anything else, including null, gives
        // CategoryTag. Example: a regular category with productCount 12 gives CategoryTag.
        return if ((category?.isPromotion() == true) || (category?.categoryType == CategoryType.Coupons)) {
            buildSpecialCategoryModel(category);
        } else if (category != null && category.productCount <= 0) {
            buildSimpleCategoryModel(category)
        } else {
            buildCategoryModel(category)
        }
    }

    private fun buildCategoryModel(category: Category?): BrowseCategoriesAction.GoToCatalog.CatalogTag.CategoryTag {
        return BrowseCategoriesAction.GoToCatalog.CatalogTag.CategoryTag(
            getCategoryTitle(category),
            category,
            args.categoryTilesClicked,
            args.sourceEventId?.let { UUID.fromString(it) },
            categoryBreadcrumbs,
        ).also {
            // Consumes the attribution so only the first CategoryTag built before a page view
            // carries the tile click and source event id.
            args = args.copy(categoryTilesClicked = false, sourceEventId = null)
        }
    }

    private fun buildSimpleCategoryModel(category: Category?): BrowseCategoriesAction.GoToCatalog.CatalogTag.ItemsTag {
        return BrowseCategoriesAction.GoToCatalog.CatalogTag.ItemsTag(
            getCategoryTitle(category),
            category,
            categoryBreadcrumbs,
        )
    }

    private fun buildSpecialCategoryModel(category: Category?): BrowseCategoriesAction.GoToCatalog.CatalogTag.PromotionsContainerTag {
        return BrowseCategoriesAction.GoToCatalog.CatalogTag.PromotionsContainerTag(
            getCategoryTitle(category),
            category,
        )
    }

    private fun trackCategorySelected(category: Category?) {
        // A null category (the promotions fallback) still navigates but sends no selection event.
        if (category == null) return
        analyticsManager.createEventId(
            SelectCategoryEvent(
                selectedCategory = category,
                location = ComponentLocation.Browse,
            ),
        )
    }

    private fun trackMenuCampaignSelected(campaign: MenuCampaign, index: Int) {
        val pageViewId = pageViewIdFlow.value ?: return
        // The flag is read on each click, unlike showProductCount, which is read once.
        val trackImpressionWithUniqueKey =
            isFeatureEnabled.isEnabled(FeatureFlag.MENU_CAMPAIGNS_UNIQUE_IDENTIFIER)

        analyticsManager.createEventId(
            SelectMenuCampaignEvent(
                pageViewId = pageViewId,
                id = campaign.id,
                name = campaign.name,
                iconUrl = campaign.iconUrl,
                index = index,
                sequence = index,
                campaignId = campaign.campaignId,
                isCampaignIdRequired = trackImpressionWithUniqueKey,
            ),
        )
    }

    fun onScreenShown() {
        // Set before sending the page view, so SHOP_TAG_LIST events that arrive from then on pass
        // the filter in pageViewIdFlow.
        visible = true
        sendPageView()
    }

    fun onScreenHidden() {
        // Only stops new page-view ids being accepted; the last accepted id stays in
        // pageViewIdFlow.
        visible = false
    }
}
