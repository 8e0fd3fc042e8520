/*
 * Turns a shop-in-shop page fetched by URL key into screen state for the UI, and turns the user's
 * taps on that page into one-shot navigation events and analytics events. Loaded pages,
 * content-block models and product updates are all written into one private screen-data flow,
 * which is mapped to the public state. Page views come in as ids from the page-view tracker, and
 * the page event is sent once both an id and a loaded page exist. Impressions and clicks are
 * tagged with the current page view id, and impressions are deduplicated per component and page
 * view.
 */
package com.renmero.mobile.android.feature.shopinshop.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBar
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ShopInShopPage
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.shopinshop.navigation.ShopInShopFragmentRouter
import com.renmero.mobile.android.feature.shopinshop.performancemonitoring.PerformanceReporter
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.domain.model.Product
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionCallback
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilder
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled
import com.renmero.mobile.android.lib.quickadd.ui.BulkQuickAddStatus
import com.renmero.mobile.android.lib.shopinshop.analytics.ComponentClickEvent
import com.renmero.mobile.android.lib.shopinshop.analytics.ComponentImpressionEvent
import com.renmero.mobile.android.lib.shopinshop.analytics.GridComponentImpressionEvent
import com.renmero.mobile.android.lib.shopinshop.analytics.HeroImageClickEvent
import com.renmero.mobile.android.lib.shopinshop.analytics.NavigationBarMenuClickEvent
import com.renmero.mobile.android.lib.shopinshop.analytics.ShopInShopPageViewEvent
import com.renmero.mobile.android.lib.shopinshop.domain.ShopInShopRepository
import com.renmero.mobile.android.lib.shopinshop.ui.ShopInShopUiMapper
import com.renmero.mobile.android.lib.shopinshop.util.ShopInShopCallbacks
import com.renmero.mobile.android.lib.shopinshop.ui.action.ActionTextProvider
import com.renmero.mobile.android.lib.staticcontent.analytics.RichTextLinkClickEvent
import com.renmero.mobile.android.lib.staticcontent.analytics.StaticContentTracker
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.UUID

/**
 * Hilt ViewModel that also serves as the page's callback target and as its product selection
 * callback, and forwards every NotificationHandler call to the injected handler.
 */
@HiltViewModel
class ShopInShopViewModel @Inject constructor(
    private val analyticsManager: EventIdProvider,
    private val assignBasketInfoForItems: FilterItemsUseCase,
    private val getShopInShop: ShopInShopRepository,
    private val uriParser: StringToUriMapper,
    private val isEligibleForQuickAdd: IsQuickAddEnabled,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val getCatalogueTagCrumbTrail: ActionTextProvider,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    private val staticContentLinkIndexResolver: StaticContentTracker,
    private val metricsHelper: PerformanceReporter,
    val navigation: ShopInShopFragmentRouter,
    val presentationMapper: ShopInShopUiMapper,
    val productGridBuilder: ProductGridBuilder,
    val backToTopButtonState: ContentVisibilityController,
    shopInShopArgsResolver: ShopInShopViewModelFactory,
    notificationsObservable: NotificationHandler,
    savedStateHandle: SavedStateHandle,
    productCardDelegateFactory: ProductCardContract.ProductCardFactory,
    observeProductUpdates: LaunchUseCase,
) : ViewModel(),
    ShopInShopCallbacks,
    SelectionCallback<Product>,
    NotificationHandler by notificationsObservable {

    /**
     * Built once per ViewModel for the shop-in-shop page id; refresh calls its onRefresh before
     * reloading the page.
     */
    val productCardDelegate: ProductCardContract = productCardDelegateFactory.create(
        PageId.SHOP_IN_SHOP,
        false,
        null, null, null, null, null, true,
        notificationsObservable,
    )

    /**
     * Arguments read from the saved state; the URL key drives loading, and source and
     * sourceEventId are copied into every page view that trackPageView sends.
     */
    private val shopInShopArgs = shopInShopArgsResolver.createViewModel(savedStateHandle)

    /**
     * Single source of truth; every writer goes through update or copy, so fields that a change
     * does not touch are kept.
     */
    private val mutableState = MutableStateFlow(ShopInShopScreenData())
    /**
     * Eager sharing starts the mapping at construction, so the first page can be observed before
     * any collector exists; distinctUntilChanged stops equal screen states from reaching the UI
     * again.
     */
    val state = mutableState
        .map { it.toScreenState() }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, ShopInShopState.Loading)

    /**
     * Holds the latest navigation request inside an EventState, starting from a null payload; each
     * new request replaces the previous one.
     */
    private val resultState = MutableStateFlow(EventState<ShopInShopEvent.Navigation?>(null))
    val resultFlow = resultState.asStateFlow()

    // Page view id of the latest shop-in-shop page view, shared with the content block delegate
    val pageViewIdFlow = pageViewEventReporterHelper.getEventFlow()
        .filter { it.pageId == PageId.SHOP_IN_SHOP }
        .map { it.id }
        .onEach { notifyPageViewId(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Copied from the page's componentized flag in applyPage; until a page loads it stays false.
     */
    private var isGridImage: Boolean = false

    /**
     * Where the next screen is told it came from, for example GRID_IMAGE when the loaded page is
     * componentized and SUB_CATEGORY_IMAGE_CLICKED otherwise.
     */
    val pageViewSource: PageViewEvent.Source
        get() = if (isGridImage) PageViewEvent.Source.GRID_IMAGE else PageViewEvent.Source.SUB_CATEGORY_IMAGE_CLICKED

    // Impression keys already reported, so each component is tracked once per page view
    private val seenKeys = Collections.synchronizedSet(HashSet<String>())

    /**
     * The subscriptions are launched in viewModelScope, so the load result and content-block
     * updates flow into the state already set up here.
     */
    init {
        // Sent first, before the page is requested.
        metricsHelper.sendDefaultEvent()

        observePageTracking()
        loadShopInShop(shopInShopArgs.shopInShopUrlKey)
        observeContentBlocks()

        // Passes this ViewModel as the callback, so product updates arrive through observeChanges.
        observeProductUpdates.launch(viewModelScope, this)
    }

    /**
     * Sends one page event for each distinct pair of page view id and loaded page. It waits until
     * both are present, so a page view that arrives before loading ends is tracked once the page
     * succeeds, and a reload that gives an equal page under the same id sends nothing.
     */
    private fun observePageTracking() {
        viewModelScope.launch {
            combine(
                pageViewIdFlow.filterNotNull(),
                state.filterIsInstance<ShopInShopState.Success>(),
            ) { id, state ->
                id to state.shopInShopPage
            }
                .distinctUntilChanged()
                .collectLatest { (_, category) ->
                    trackShopInShopPage(category = category)
                }
        }
    }

    /**
     * Each model from the delegate replaces contentBlockUiModel, and applyPage carries it over, so
     * a later page reload does not drop it.
     */
    private fun observeContentBlocks() {
        viewModelScope.launch {
            contentBlockViewModelDelegate.executeWithScope(viewModelScope) { model ->
                mutableState.update { screenData ->
                    screenData.copy(contentBlockUiModel = model)
                }
            }
        }
    }

    /**
     * Rewrites only the Product entries of the page items with the given function and leaves any
     * other item type as it is.
     */
    override fun observeChanges(updateProducts: (Product) -> Product) {
        mutableState.update { data -> data.mapPageItems { items -> items.map { if (it is Product) updateProducts(it) else it } } }
    }

    /**
     * Success state: any earlier error is cleared and loading is switched off.
     */
    fun createPageState(
        newShopInShopPage: ShopInShopPage,
        isEligibleForQuickAdd: Boolean,
        contentBlockUiModel: ContentBlockUiModel?,
    ) = ShopInShopScreenData(
        shopInShopPage = newShopInShopPage,
        isEligibleForQuickAdd = isEligibleForQuickAdd,
        contentBlockUiModel = contentBlockUiModel,
        error = null,
        isLoading = false,
    )

    /**
     * Full reload: resets product cards, fetches the page again and records a new page view, whose
     * id then reaches observePageTracking.
     */
    fun refresh() {
        productCardDelegate.onRefresh()
        val shopInShopUrKey = shopInShopArgs.shopInShopUrlKey
        loadShopInShop(shopInShopUrKey)
        trackPageView()
    }

    /**
     * Light refresh with no network load: only quick-add eligibility is checked again and a page
     * view is recorded.
     */
    fun refreshPage() {
        refreshQuickAdd()
        trackPageView()
    }

    /**
     * Hands every shop-in-shop page view id to the content-block delegate.
     */
    private fun notifyPageViewId(pageViewId: UUID) {
        contentBlockViewModelDelegate.markViewed(pageViewId)
    }

    /**
     * Impression for any component; isComponentized mirrors isGridImage.
     */
    private fun createShopInShopPageEvent(component: Component, shopInShopId: String, pageViewId: UUID) =
        ComponentImpressionEvent(
            pageViewId = pageViewId,
            component = component,
            shopInShopId = shopInShopId,
            isComponentized = isGridImage,
        )

    /**
     * Extra impression used only for standalone components on a componentized page.
     */
    private fun createShopInShopEvent(component: Component, pageViewId: UUID) =
        GridComponentImpressionEvent(
            pageViewId = pageViewId,
            component = component,
        )

    /**
     * Page-level event built from the page's name and id only.
     */
    fun trackShopInShopPage(category: ShopInShopPage) {
        val label = category.name
        val categoryId = category.id

        analyticsManager.createEventId(
            ShopInShopPageViewEvent(
                shopInShopName = label,
                shopInShopId = categoryId,
                categoryType = CategoryType.ShopInShop,
            )
        )
    }

    /**
     * Success applies the page and Failure sets the error; any other Result variant leaves the
     * state unchanged.
     */
    fun loadShopInShop(urlKey: String) {
        viewModelScope.launch {
            when (val result = getShopInShop.getShopInShop(urlKey)) {
                is Result.Success<*> -> applyPage(newShopInShopPage = result.data as ShopInShopPage)
                is Result.Failure<*> -> setError(throwable = result.error as Throwable)
                else -> Unit
            }
        }
    }

    /**
     * Impression tracking, which needs a current page view id and does nothing without one. The
     * key is the component's analytics key followed by the page view id, and add returns false for
     * a key already seen, so a component scrolled back into view is not reported twice in one page
     * view but is reported again after a new page view.
     */
    override fun onShopAction(shopInShopId: String, component: Component) {
        pageViewEventReporterHelper.currentPageViewId?.toString()?.let { pageViewId ->
            val key = component.analyticsKey + pageViewId
            if (seenKeys.add(key)) {
                if (component.isStandaloneItem && isGridImage) {
                    pageViewEventReporterHelper.currentPageViewId?.let { analyticsManager.createEventId(createShopInShopEvent(component, it)) }
                }
                pageViewEventReporterHelper.currentPageViewId?.let {
                    analyticsManager.createEventId(createShopInShopPageEvent(component, shopInShopId, it))
                }
            }
        }
    }

    /**
     * Standalone components send a click event and hero images send a hero-image event, and both
     * fire if a component matches both checks. Either event is skipped while no page view id
     * exists.
     */
    override fun onShopSelected(shopInShopId: String, component: Component) {
        if (component.type.isStandalone) {
            pageViewIdFlow.value?.let {
                analyticsManager.createEventId(
                    ComponentClickEvent(
                        pageViewId = it,
                        component = component,
                        categoryType = CategoryType.ShopInShop,
                        isComponentized = isGridImage,
                    )
                )
            }
        }

        if (component.type == ComponentType.HERO_IMAGE) {
            pageViewIdFlow.value?.let {
                analyticsManager.createEventId(
                    HeroImageClickEvent(
                        pageViewId = it,
                        component = component,
                        categoryType = CategoryType.ShopInShop,
                    )
                )
            }
        }

        // The target URI is opened. A blank target sends no navigation event.
        if (component.targetUri.isNotBlank()) {
            // Source is always set, and sourceEventId is added only when a page view id exists.
            val params = HashMap<String, Any>()
            params["source"] = pageViewSource
            pageViewIdFlow.value?.let {
                params["sourceEventId"] = it
            }

            resultState.value = EventState(
                ShopInShopEvent.Navigation.LaunchDeeplink(
                    uriParser.parseUri(component.targetUri),
                    params,
                )
            )
        }
    }

    /**
     * The link's index within the component's rich text comes from the static-content tracker, and
     * the click event is sent only when a page view id exists. Navigation happens in every case,
     * without source params.
     */
    override fun onShopUriOpened(uri: Uri, component: Component) {
        val uriIndex = staticContentLinkIndexResolver.trackAssetLoad(component.richTextHtml, uri)

        val currentPageViewId = pageViewIdFlow.value
        if (currentPageViewId != null) {
            val linkClickEvent = RichTextLinkClickEvent(
                pageViewId = currentPageViewId,
                component = component,
                target = uri,
                richTextLinkIndex = uriIndex,
            )
            analyticsManager.createEventId(linkClickEvent)
        }
        resultState.value = EventState(ShopInShopEvent.Navigation.LaunchDeeplink(uri))
    }

    /**
     * Reports how many items the bar has, then asks the UI to open the menu as a bottom sheet.
     */
    override fun onShopChanged(navigationBar: NavigationBar) {
        pageViewIdFlow.value?.let {
            analyticsManager.createEventId(
                NavigationBarMenuClickEvent(
                    pageViewId = it,
                    totalItems = navigationBar.navigationBarItems.size,
                )
            )
        }
        resultState.value = EventState(ShopInShopEvent.Navigation.ShowNavigationBarMenuBottomSheet(navigationBar))
    }

    /**
     * isGridImage is set before the state update, so impressions and clicks from the new page
     * already use its componentized flag. Products go through filterItems before being stored, and
     * the current content-block model is kept.
     */
    fun applyPage(newShopInShopPage: ShopInShopPage) {
        isGridImage = newShopInShopPage.isCompnentized
        val isEligibleForQuickAdd = this.isEligibleForQuickAdd()

        val modifiedShopInShopPage = newShopInShopPage.copy(
            products = assignBasketInfoForItems.filterItems(newShopInShopPage.products),
        )
        mutableState.update { screenData ->
            createPageState(
                modifiedShopInShopPage,
                isEligibleForQuickAdd,
                screenData.contentBlockUiModel,
            )
        }
        // Reported with no error once the page has been applied.
        metricsHelper.reportError(null, null)
    }

    /**
     * Runs only when a page is loaded and it has at least one product; otherwise eligibility stays
     * as it is.
     */
    private fun refreshQuickAdd() {
        mutableState.value
            .shopInShopPage
            ?.takeIf { !it.products.isNullOrEmpty() }
            ?.let { setQuickAddEligible(isEligibleForQuickAdd()) }
    }

    /**
     * Only the Default status triggers a new eligibility check.
     */
    fun onQuickAddResult(quickAddResult: BulkQuickAddStatus) {
        if (quickAddResult == BulkQuickAddStatus.Default) {
            refreshQuickAdd()
        }
    }

    /**
     * Does nothing without a content block or when the block has no uri. The source is always
     * CONTENT_BLOCK, and sourceEventId is the delegate's replacement for the current page view id,
     * left out when there is no id.
     */
    fun onActionTriggered() {
        mutableState.value.contentBlockUiModel?.contentBlock?.let { contentBlock ->
            val currentPageViewId = pageViewIdFlow.value
            val sourceId = currentPageViewId?.let {
                contentBlockViewModelDelegate.replaceId(it)
            }

            val params = buildMap<String, Any> {
                put("source", PageViewEvent.Source.CONTENT_BLOCK)
                sourceId?.let {
                    put("sourceEventId", it)
                }
            }

            val url = contentBlock.uri
            if (url != null) {
                resultState.value = EventState(
                    ShopInShopEvent.Navigation.LaunchDeeplink(
                        url,
                        params,
                    )
                )
            }
        }
    }

    /**
     * Returns the same instance when the value has not changed, so no new screen data is built.
     */
    private fun setQuickAddEligible(isEligibleForQuickAdd: Boolean) {
        mutableState.update { screenData ->
            if (screenData.isEligibleForQuickAdd != isEligibleForQuickAdd) {
                screenData.copy(isEligibleForQuickAdd = isEligibleForQuickAdd)
            } else {
                screenData
            }
        }
    }

    /**
     * The error is logged and stored while the loaded page stays in the screen data, and the
     * failure goes to the performance reporter.
     */
    private fun setError(throwable: Throwable) {
        Timber.e(throwable)
        mutableState.update { screenData ->
            screenData.copy(error = throwable, isLoading = false)
        }
        metricsHelper.reportError(null, throwable)
    }

    /**
     * Each call records a new shop-in-shop page view, which yields a new id on pageViewIdFlow;
     * page details come from the action text provider.
     */
    private fun trackPageView() {
        pageViewEventReporterHelper.createPageViewId(
            PageViewEvent(
                pageId = PageId.SHOP_IN_SHOP,
                pageDetails = getCatalogueTagCrumbTrail(),
                source = shopInShopArgs.source,
                sourceEventId = shopInShopArgs.sourceEventId,
            )
        )
    }
}
