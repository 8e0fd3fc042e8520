/*
 * Drives a details screen that shows one of three things: a static content page, a componentized
 * shop-in-shop page, or inline HTML passed in through the screen arguments. The init block starts
 * loading, and each result is written into a single state flow, which holds one content kind at a
 * time. Taps on components, rich-text links, the navigation bar and the content block emit
 * one-shot navigation commands on a shared flow and log analytics against the current page view
 * id. When the page view id stream yields a non-null value, the content block is marked viewed and
 * the page's analytics listener is installed.
 */
package com.renmero.mobile.android.feature.staticcontent.ui.details

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.pageIdStateFlow
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2.EventParameter
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2.EventParameter.EventParameterKey
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBar
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ShopInShopPage
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseFailureException
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.shopinshop.analytics.ComponentImpressionEvent
import com.renmero.mobile.android.lib.shopinshop.analytics.HeroImageClickEvent
import com.renmero.mobile.android.lib.shopinshop.analytics.NavigationBarMenuClickEvent
import com.renmero.mobile.android.lib.shopinshop.ui.ShopInShopUiMapper
import com.renmero.mobile.android.lib.shopinshop.util.ShopInShopCallbacks
import com.renmero.mobile.android.lib.staticcontent.analytics.RichTextLinkClickEvent
import com.renmero.mobile.android.lib.staticcontent.analytics.StaticContentTracker
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticContent
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticPageType
import com.renmero.mobile.android.lib.staticcontent.domain.usecase.FetchAssetUseCase
import com.renmero.mobile.android.lib.staticcontent.domain.usecase.FetchPageUseCase
import java.util.Collections
import java.util.HashSet
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements ShopInShopCallbacks so that the mapped shop-in-shop page reports component clicks,
 * link opens, navigation-bar taps and impressions back here.
 */
@HiltViewModel
class StaticContentDetailsViewModel @Inject constructor(
    private val getStaticContentByPageId: FetchAssetUseCase,
    private val getStaticComponentizedContentByPageId: FetchPageUseCase,
    private val uriParser: StringToUriMapper,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val analyticsManager: EventIdProvider,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    private val staticContentLinkIndexResolver: StaticContentTracker,
    private val navigation: DetailsNavigationHandler,
    val presentationMapper: ShopInShopUiMapper,
    config: ConfigModel,
    savedStateHandle: SavedStateHandle,
    argsResolver: CustomerInformationDetailsViewModels,
) : ViewModel(),
    ShopInShopCallbacks {

    /**
     * The arguments are resolved once from the SavedStateHandle, and every loading and tracking
     * branch below reads from them.
     */
    private val args = argsResolver.getViewModel(savedStateHandle)
    private val pageId = PageId.STATIC_CONTENT_DETAILS

    /**
     * Only the host URL from config is set here; all other view state fields keep their defaults
     * until a load finishes.
     */
    private val _uiState = MutableStateFlow(CustomerInformationDetailsViewState(hostUrlHtmlStaticContent = config.hostUrl))
    val uiState = _uiState.asStateFlow()

    /**
     * A MutableSharedFlow with no replay drops values emitted while nothing collects, so a
     * navigation command sent with no active collector is lost.
     */
    private val _events = MutableSharedFlow<Event<DetailsNavigationCommand>>()
    val events = _events.asSharedFlow()
    val pageViewIds = pageIdStateFlow(pageViewEventReporterHelper, viewModelScope, pageId)
    /**
     * This holds the analytics keys that have already logged an impression. Access is synchronized
     * so that concurrent callbacks still log each key at most once for the life of this ViewModel.
     */
    private val trackedComponents = Collections.synchronizedSet(HashSet<String>())

    /**
     * Each of these three calls launches its work in viewModelScope, so none of them blocks
     * construction.
     */
    init {
        loadContent()
        registerContentBlockListener()
        registerPageViewListener()
    }

    /**
     * This is read fresh on every access and is null until a page view id has been created.
     */
    val pageViewId: UUID?
        get() = pageViewEventReporterHelper.getCurrentPageViewId()

    /**
     * Each event built here carries the screen title under the STATIC_CONTENT_PAGE key.
     */
    private fun createAnalyticsEvent(uuid: UUID) = AnalyticsEvent2(
        pageViewId = uuid,
        parameters = listOf(
            EventParameter(
                EventParameterKey.STATIC_CONTENT_PAGE,
                listOf(args.title),
            ),
        ),
    )

    private fun registerContentBlockListener() {
        viewModelScope.launch {
            // Each content block model the delegate delivers replaces contentBlockUiModel in the
            // state.
            contentBlockViewModelDelegate.executeWithScope(viewModelScope) { uiModel: ContentBlockUiModel ->
                _uiState.update { it.copy(contentBlockUiModel = uiModel) }
            }
        }
    }

    /**
     * filterNotNull skips the empty value, so onPageViewIdReady runs only once a real id exists.
     */
    private fun registerPageViewListener() {
        pageViewIds
            .filterNotNull()
            .onEach { uuid ->
                onPageViewIdReady(uuid)
            }
            .launchIn(viewModelScope)
    }

    override fun onShopSelected(shopInShopId: String, component: Component) {
        // Only navigate if there's a targetUri
        if (component.targetUri.isNotBlank()) {
            // sourceEventId is added only when a page view id exists. If pageViewId is null, the
            // map holds just "source" to GRID_IMAGE.
            viewModelScope.launch {
                val parameters = mapOf(
                    "source" to PageViewEvent.Source.GRID_IMAGE,
                ).plus(pageViewId?.let { mapOf("sourceEventId" to it) }.orEmpty())
                _events.emit(Event(DetailsNavigationCommand.LaunchDeeplink(uriParser.parseUri(component.targetUri), parameters)))
            }
        }
        // The hero-image click is logged whether or not a targetUri caused navigation above.
        if (component.type == ComponentType.HERO_IMAGE) {
            pageViewId?.let { uuid ->
                analyticsManager.createEventId(HeroImageClickEvent(uuid, component, CategoryType.DefaultCategory))
            }
        }
    }

    override fun onShopUriOpened(uri: Uri, component: Component) {
        // The tracker receives the component's HTML together with the opened uri, and the index it
        // returns is sent with the link-click event.
        val clickedLinkIndex = staticContentLinkIndexResolver.trackAssetLoad(
            component.richTextHtml,
            uri,
        )
        pageViewId?.let { uuid ->
            analyticsManager.createEventId(
                RichTextLinkClickEvent(
                    uuid,
                    component,
                    uri,
                    clickedLinkIndex,
                ),
            )
        }
        // Navigation is emitted even when no page view id exists and the analytics event was
        // skipped.
        viewModelScope.launch {
            _events.emit(Event(DetailsNavigationCommand.LaunchDeeplink(uri)))
        }
    }

    fun navigate(event: DetailsNavigationCommand, resolveFragment: () -> Fragment) =
        navigation.navigate(event, resolveFragment)

    /**
     * Used for deeplinks that carry caller-supplied extra parameters, unlike onShopUriOpened,
     * which sends none.
     */
    fun openUri(uri: Uri, extraParameters: Map<String, Any>) {
        viewModelScope.launch {
            _events.emit(Event(DetailsNavigationCommand.LaunchDeeplink(uri, extraParameters)))
        }
    }

    private fun loadComponentizedPage(pageId: String) {
        // isLoading is set before the coroutine starts, while loadStaticPage sets it inside its
        // coroutine.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val result = getStaticComponentizedContentByPageId.execute(pageId)
            // The data is cast to ShopInShopPage on success. A failure is routed to showError with
            // its error cast to Throwable.
            if (result is Result.Success<*>) updateShopInShopPage(result.data as ShopInShopPage)
            if (result is Result.Failure<*>) showError(result.error as Throwable)
        }
    }

    /**
     * This is public, so it can be called again to reload. For example, a contentPageId of "abc"
     * with type Componentized goes to loadComponentizedPage, and a null contentPageId falls back
     * to the inline HTML arguments.
     */
    fun loadContent() {
        when {
            args.contentPageId != null -> {
                if (args.type == StaticPageType.Componentized) {
                    loadComponentizedPage(args.contentPageId!!)
                } else {
                    loadStaticPage(args.contentPageId!!)
                }
            }
            else -> loadInlineContent()
        }
    }

    private fun loadInlineContent() {
        viewModelScope.launch {
            val htmlContent = args.htmlContent
            // An empty HTML string is treated as an error. The state is cleared so that no
            // previous content stays visible.
            if (htmlContent.isEmpty()) {
                Timber.e("Extra htmlContent should not be null")
                _uiState.update { it.copy(isLoading = false, isError = true, shopInShopPage = null, staticContent = null) }
            } else {
                // The inline content is wrapped in a StaticContent built from the title in the
                // arguments.
                _uiState.update { it.copy(isLoading = false, staticContent = StaticContent(args.title, htmlContent)) }
            }
        }
    }

    private fun loadStaticPage(pageId: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            val result = getStaticContentByPageId.execute(pageId)
            // On success the data is cast to StaticContent. On failure the error is passed on in
            // the same way as for componentized pages.
            if (result is Result.Success<*>) updateStaticContent(result.data as StaticContent)
            if (result is Result.Failure<*>) showError(result.error as Throwable)
        }
    }

    /**
     * staticContent is cleared so that the screen renders only the shop-in-shop page.
     */
    private fun updateShopInShopPage(shopInShopPage: ShopInShopPage) {
        _uiState.update { state ->
            state.copy(
                isLoading = false,
                staticContent = null,
                shopInShopPage = shopInShopPage,
            )
        }
    }

    /**
     * isNotFound is true only for a ResponseFailureException. Any other error sets isError alone,
     * and both content fields are cleared.
     */
    private fun showError(err: Throwable) {
        Timber.e(err)
        _uiState.update { state ->
            state.copy(isLoading = false, isError = true, isNotFound = err is ResponseFailureException, shopInShopPage = null, staticContent = null)
        }
    }

    /**
     * The click event records how many items the navigation bar has. The bottom sheet command
     * carries the CustomerInformation category and the current page view id, which may be null.
     */
    override fun onShopChanged(navigationBar: NavigationBar) {
        pageViewId?.let { uuid ->
            analyticsManager.createEventId(NavigationBarMenuClickEvent(uuid, navigationBar.navigationBarItems.size))
        }
        viewModelScope.launch {
            _events.emit(Event(DetailsNavigationCommand.ShowNavigationBarMenuBottomSheet(navigationBar, CategoryType.CustomerInformation, pageViewId)))
        }
    }

    /**
     * This runs for every non-null page view id from pageViewIds. It marks the content block as
     * viewed under that id and registers a listener that builds the title-tagged analytics event
     * for each id.
     */
    fun onPageViewIdReady(pageViewId: UUID) {
        contentBlockViewModelDelegate.markViewed(pageViewId)
        pageViewEventReporterHelper.setEventListener { uuid -> createAnalyticsEvent(uuid) }
    }

    /**
     * The source and source event id come straight from the screen arguments, so this page view is
     * linked to whatever opened the screen.
     */
    fun reportPageView() {
        val sourceId = args.sourceId
        val source = args.source
        pageViewEventReporterHelper.createPageViewId(
            PageViewEvent(
                pageId = pageId,
                source = source,
                sourceEventId = sourceId,
            ),
        )
    }

    /**
     * shopInShopPage is cleared so that the screen renders only the static content.
     */
    private fun updateStaticContent(staticContent: StaticContent) {
        _uiState.update { state ->
            state.copy(
                isLoading = false,
                staticContent = staticContent,
                shopInShopPage = null,
            )
        }
    }

    /**
     * This returns without effect when no content block has been delivered yet.
     */
    fun onContentBlockClick() {
        val contentBlock = uiState.value.contentBlockUiModel?.contentBlock ?: return
        // The page view id is passed through the delegate's replaceId, and the result becomes the
        // sourceEventId. With no page view id, only "source" to CONTENT_BLOCK is sent.
        val sourceEventId = pageViewId?.let(contentBlockViewModelDelegate::replaceId)
        val extraParameters = mapOf(
            "source" to PageViewEvent.Source.CONTENT_BLOCK,
        ).plus(sourceEventId?.let { mapOf("sourceEventId" to it) }.orEmpty())
        // A content block without a uri logs nothing and navigates nowhere.
        contentBlock.uri?.let { targetUri ->
            viewModelScope.launch {
                _events.emit(Event(DetailsNavigationCommand.LaunchDeeplink(targetUri, extraParameters)))
            }
        }
    }

    override fun onShopAction(shopInShopId: String, component: Component) {
        // Set.add returns false for a key already present, so repeated impressions of the same
        // component are ignored. Adding the key before checking pageViewId means an impression
        // seen with no page view id is never logged later.
        if (trackedComponents.add(component.analyticsKey)) {
            pageViewId?.let { uuid ->
                analyticsManager.createEventId(ComponentImpressionEvent(uuid, component, isComponentized = true))
            }
        }
    }
}
