/*
 * Backs the menu campaign screen. It holds the screen state (the campaign from the saved arguments
 * plus an optional content block), posts one-shot deeplink navigation events and reports
 * analytics. Page view records from the tracker are filtered to the menu campaign page and mapped
 * to their UUID. The latest UUID is kept in pageViewId, and each new one marks the content block
 * as viewed. Click handlers attach that id as "sourceEventId" when it exists and post a
 * LaunchDeeplink event. The UI then hands that event back to handleEvent, which opens the link in
 * the fragment's activity.
 */
package com.renmero.mobile.android.feature.menucampaigns.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.menucampaigns.analytics.event.SelectMenuCampaignItemEvent
import com.renmero.mobile.android.lib.menucampaigns.analytics.event.ViewMenuCampaignEvent
import com.renmero.mobile.android.lib.menucampaigns.domain.model.MenuCampaign
import com.renmero.mobile.android.lib.menucampaigns.domain.model.MenuCampaignItem
import java.util.Collections
import java.util.HashSet
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MenuCampaignViewModel @Inject constructor(
    private val pageViewEventReporterHelper: PageViewTracker,
    private val uriParser: StringToUriMapper,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    private val analyticsManager: EventIdProvider,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    private val deeplinkLauncher: DeepLinkHandler,
    savedStateHandle: SavedStateHandle,
    argsResolver: MenuCampaignsViewModelModule,
) : ViewModel() {

    /**
     * Campaign arguments are resolved once from the SavedStateHandle, so they survive process
     * recreation; they supply both the initial state and the index reported by openMenuCampaign.
     */
    private val menuCampaignArgs = argsResolver.provideViewModel(savedStateHandle)
    private val trackedCampaignIds: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /**
     * contentBlock starts as null and is filled in only when the content block delegate delivers
     * one.
     */
    private val _state = MutableStateFlow(MenuCampaignState(menuCampaignArgs.campaign))
    val state = _state.asStateFlow()

    /**
     * A value of EventState(null) means no navigation is pending; reset puts it back to that.
     */
    private val _navigationEvents = MutableStateFlow(EventState<ViewEvent>(null))
    val navigationEvents = _navigationEvents.asStateFlow()

    /**
     * The inner flow filters records to PageId.MENU_CAMPAIGN and the outer one maps them to ids.
     * Eagerly starts collecting when the ViewModel is created, so ids emitted before the UI
     * subscribes are not lost. The value stays null until the first matching record, and onEach
     * calls markViewed for every id, repeats included.
     */
    private val pageViewId = PageViewIdFlow(PageViewEventFlow(pageViewEventReporterHelper.eventFlow))
        .onEach { onPageViewIdReady(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        observeContentBlocks()
    }

    private fun observeContentBlocks() {
        viewModelScope.launch {
            // Every block the delegate delivers replaces the contentBlock in state while keeping
            // the menuCampaign.
            contentBlockViewModelDelegate.executeWithScope(viewModelScope) { contentBlock ->
                _state.update { it.copy(contentBlock = contentBlock) }
            }
        }
    }

    /**
     * The page view is requested first, and then the listener that builds the campaign view event
     * is registered against the tracker.
     */
    fun openMenuCampaign() {
        trackPageView()
        reportCampaignClicked(menuCampaignArgs.campaign, menuCampaignArgs.index)
    }

    fun reset() {
        _navigationEvents.value = EventState(null)
        trackedCampaignIds.clear()
    }

    /**
     * Nothing is sent here. The lambda builds a ViewMenuCampaignEvent only when the tracker
     * invokes it with a page view id, so the feature flag is read at that moment and not at
     * registration.
     */
    fun reportCampaignClicked(meuCampaign: MenuCampaign, index: Int) {
        pageViewEventReporterHelper.setEventListener { pageViewId ->
            buildMenuCampaignEvent(meuCampaign, index, this@MenuCampaignViewModel, pageViewId)
        }
    }

    fun onContentBlockClicked() {
        // Returns early when no content block is loaded yet.
        val contentBlock = _state.value.contentBlock?.contentBlock ?: return
        // Before the first page view id arrives, this is null and the deeplink goes out without
        // "sourceEventId".
        val contentBlockSourceEventId = pageViewId.value?.let { contentBlockViewModelDelegate.replaceId(it) }
        val extraData = hashMapOf<String, Any?>().apply {
            put("source", PageViewEvent.Source.CONTENT_BLOCK)
            contentBlockSourceEventId?.let { put("sourceEventId", it) }
        }
        // A content block with no uri produces no navigation event.
        contentBlock.uri?.let {
            _navigationEvents.value = EventState(ViewEvent.LaunchDeeplink(it, extraData))
        }
    }

    fun trackPageView() {
        pageViewEventReporterHelper.createPageViewId(
            PageViewEvent(
                pageId = PageId.MENU_CAMPAIGN
            )
        )
    }

    /**
     * The feature flag is read through the passed ViewModel instance, and its result decides
     * whether campaignId is required in the event.
     */
    private fun buildMenuCampaignEvent(campaign: MenuCampaign, index: Int, menuCampaignViewModel: MenuCampaignViewModel, pageViewId: UUID) =
        ViewMenuCampaignEvent(
            pageViewId = pageViewId,
            id = campaign.id,
            name = campaign.name,
            iconUrl = campaign.iconUrl,
            index = index,
            isCampaignIdRequired = menuCampaignViewModel.isFeatureEnabledUseCase.isEnabled(FeatureFlag.MENU_CAMPAIGNS_UNIQUE_IDENTIFIER),
            campaignId = campaign.campaignId
        )

    fun onImageClicked(item: MenuCampaignItem, menuCampaignId: String, index: Int) {
        val pageViewId = pageViewId.value
        // The selection event is created only when a page view id exists; navigation below happens
        // either way.
        val itemEventId = pageViewId?.let {
            analyticsManager.createEventId(
                SelectMenuCampaignItemEvent(
                    pageViewId = it,
                    id = item.id,
                    name = item.name,
                    iconUrl = item.imageUrl,
                    sequence = item.sequence,
                    linkType = null,
                    promotionId = uriParser.parseUri(item.targetUri).host.orEmpty(),
                    index = index,
                    campaignId = item.campaignId,
                    isCampaignIdRequired = isFeatureEnabledUseCase.isEnabled(FeatureFlag.MENU_CAMPAIGNS_UNIQUE_IDENTIFIER)
                )
            )
        }
        val extraParams = hashMapOf<String, Any?>().apply {
            put("source", PageViewEvent.Source.IMAGE_CLICKED)
            itemEventId?.let { put("sourceEventId", it) }
        }
        val uri = uriParser.parseUri(item.targetUri)
        _navigationEvents.value = EventState(ViewEvent.LaunchDeeplink(uri, extraParams))
    }

    /**
     * resolveFragment is called only when a deeplink is handled. requireActivity throws if the
     * fragment is not attached at that point.
     */
    fun handleEvent(resolveFragment: () -> Fragment, event: ViewEvent) {
        when (event) {
            is ViewEvent.LaunchDeeplink -> {
                val activity = resolveFragment().requireActivity()
                @Suppress("UNCHECKED_CAST")
                deeplinkLauncher.handleDeepLink(activity, event.uri, event.extraParams as Map<String, String>)
            }
        }
    }

    /**
     * Invoked through onEach in pageViewId, once for each id that passes the filter.
     */
    fun onPageViewIdReady(pageViewId: UUID) =
        contentBlockViewModelDelegate.markViewed(
            pageViewId,
        )

    /**
     * LaunchDeeplink is the only subtype, which keeps the when in handleEvent exhaustive without
     * an else branch.
     */
    sealed class ViewEvent {

        data class LaunchDeeplink(val uri: Uri, val extraParams: HashMap<String, Any?>) : ViewEvent()
    }

    data class MenuCampaignState(
        val menuCampaign: MenuCampaign,
        val contentBlock: ContentBlockUiModel? = null,
    )

    // Passes on only the page views of the menu campaign screen.
    private class PageViewEventFlow(
        private val source: Flow<PageViewIdRecord>,
    ) : Flow<PageViewIdRecord> {
        /**
         * Nothing is collected from the source until a downstream collector starts. Here that
         * happens at once through stateIn with Eagerly.
         */
        override suspend fun collect(collector: FlowCollector<PageViewIdRecord>) {
            val currentScreenFilteringCollector = PageIdFilteringCollector(collector)
            source.collect(currentScreenFilteringCollector)
        }

        private class PageIdFilteringCollector(
            private val delegate: FlowCollector<PageViewIdRecord>,
        ) : FlowCollector<PageViewIdRecord> {
            override suspend fun emit(value: PageViewIdRecord) {
                // Records for other pages are dropped silently rather than forwarded.
                if (value.pageId == PageId.MENU_CAMPAIGN) {
                    delegate.emit(value)
                }
            }
        }
    }

    // Maps each page view record to its page view id.
    private class PageViewIdFlow(
        private val source: Flow<PageViewIdRecord>,
    ) : Flow<UUID> {
        /**
         * Each collect call creates its own mapper, so separate collectors share no state.
         */
        override suspend fun collect(collector: FlowCollector<UUID>) {
            val mapper = PageViewIdMapper(collector)
            source.collect(mapper)
        }

        private class PageViewIdMapper(
            private val delegate: FlowCollector<UUID>,
        ) : FlowCollector<PageViewIdRecord> {
            override suspend fun emit(value: PageViewIdRecord) {
                delegate.emit(value.id)
            }
        }
    }
}
