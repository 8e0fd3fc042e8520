/*
 * Runs a browse screen that hosts one or two tabs and a content block, and turns navigation
 * arguments into one-shot screen events. At construction it reads the fragment arguments from
 * saved state, builds the tab list from feature flags, clamps the starting tab and seeds the view
 * state. Init then starts content-block observation and, when a category was passed, emits a
 * navigation event on uiState. Page-view ids from the tracker feed both content-block view marking
 * and analytics. Tab-click analytics and content-block opening do nothing until the first matching
 * id has arrived.
 */
package com.renmero.mobile.android.feature.browse.ui.browsecontainer

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.ComponentLocation
import com.renmero.mobile.android.core.analytics.events.SelectNavigationEvent
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.browse.analytics.BrowseContainerTabComponentClickEvent
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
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
class BrowseContainerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analyticsManager: EventIdProvider,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    pageViewEventReporterHelper: PageViewTracker,
    isFeatureEnabled: IsFeatureEnabledUseCase,
) : ViewModel() {

    /**
     * Arguments are read once, so later writes to savedStateHandle, such as the tab index in
     * selectTab, do not change args for this instance.
     */
    private val args: BrowseContainerFragmentArgs = BrowseContainerFragmentArgs.fromSavedState(savedStateHandle)!!

    /**
     * Flags are not involved here: page-view records are filtered to the hosted pages, mapped to
     * their ids, and each id marks the content block viewed. With SharingStarted.Eagerly, upstream
     * starts at once and never stops; until an id arrives the value is null.
     */
    private val pageViewIdFlow = PageViewIdFlow(PageIdFilteredFlow(pageViewEventReporterHelper.eventFlow))
        .onEach { bindPageViewId(it) }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null
        )

    /**
     * Called from the onEach of pageViewIdFlow for every filtered page view, so each new page view
     * marks the content block viewed again with that view's id.
     */
    fun bindPageViewId(pageViewId: UUID) {
        contentBlockViewModelDelegate.markViewed(pageViewId)
    }

    /**
     * The flag is read once, so a flag change has no effect until a new ViewModel is created.
     */
    private val isCollapsibleTabs = isFeatureEnabled.isEnabled(FeatureFlag.SMP_HIDE_ON_SCROLL_TABS)

    /**
     * The tab list is fixed for the ViewModel's life: two tabs with RECIPES enabled, otherwise
     * only Products.
     */
    private val tabs = when {
        isFeatureEnabled.isEnabled(FeatureFlag.RECIPES) -> listOf(BrowseTab.Products, BrowseTab.Recipes)
        else -> listOf(BrowseTab.Products)
    }

    /**
     * An out-of-range saved index falls back to the first tab; for example, tabIndex 1 with
     * recipes off gives indices 0..0, so the start index is 0, and a negative index also becomes
     * 0.
     */
    private val initialTabIndex =
        args.tabIndex.takeIf { it in tabs.indices } ?: 0

    /**
     * initialTab keeps the starting tab even after selectTab changes tabIndex.
     */
    private val _state = MutableStateFlow(
        ViewState(
            tabIndex = initialTabIndex,
            tabs = tabs,
            collapsibleTabs = isCollapsibleTabs,
            initialTab = tabs[initialTabIndex]
        )
    )
    val state = _state.asStateFlow()

    /**
     * Holds only the latest event, so a new event replaces one not yet handled; it starts with a
     * null payload.
     */
    private val _uiState = MutableStateFlow(EventState<BrowseContainerEvent?>(null))
    val uiState = _uiState.asStateFlow()

    init {
        observeContentBlock()
        loadCategories(args)
    }

    /**
     * Reselecting the current tab returns early, so no state write or analytics is repeated. The
     * index must lie within tabs, because trackTabSelected looks it up with tabs[position].
     */
    fun selectTab(index: Int) {
        if (index == state.value.tabIndex) return
        _state.update { it.copy(tabIndex = index) }
        savedStateHandle["tabIndex"] = index
        trackTabSelected(index)
    }

    /**
     * Sends two events per call, a tab click tied to the page view and a navigation selection;
     * with no page-view id yet, both are dropped.
     */
    fun trackTabSelected(position: Int) {
        val pageViewId = pageViewIdFlow.value ?: return
        val tab = state.value.tabs[position]

        analyticsManager.createEventId(
            BrowseContainerTabComponentClickEvent(
                pageViewId = pageViewId,
                eventType = tab.eventType
            )
        )
        analyticsManager.createEventId(
            SelectNavigationEvent(
                location = tab.location,
                source = ComponentLocation.ComponentSection.InPageTab
            )
        )
    }

    /**
     * Needs a page-view id to do anything. replaceId is called before the URI check, so an event
     * id can be produced even when no content block or URI exists and no click event is emitted.
     */
    fun openContentBlockUri() {
        pageViewIdFlow.value?.let {
            val eventId = contentBlockViewModelDelegate.replaceId(it)
            state.value.contentBlockUiModel?.contentBlock?.uri?.let { uri ->
                _uiState.value = EventState(BrowseContainerEvent.ContentBlockClickedEvent(uri, eventId))
            }
        }
    }

    /**
     * The delegate is handed viewModelScope and a callback; each model it delivers replaces
     * contentBlockUiModel in the state while other fields are kept.
     */
    private fun observeContentBlock() {
        viewModelScope.launch {
            contentBlockViewModelDelegate.executeWithScope(viewModelScope) { contentBlockUiModel ->
                _state.update { it.copy(contentBlockUiModel = contentBlockUiModel) }
            }
        }
    }

    /**
     * A null category leaves uiState unchanged. The promotion and coupon check comes first, so
     * such a category opens the promotions container even if it has subcategories.
     */
    fun loadCategories(categoriesArgs: BrowseContainerFragmentArgs) {
        val category = categoriesArgs.category ?: return

        val event = when {
            category.isPromotion() || category.categoryType == CategoryType.Coupons -> {
                BrowseContainerEvent.OpenBrowsePromotionsContainerEvent(category)
            }

            // For example, categoryCount 3 opens the categories list, while 0 or less falls
            // through to the items list.
            category.categoryCount > 0 -> {
                BrowseContainerEvent.OpenBrowseCategoriesEvent(
                    title = categoriesArgs.title,
                    category = category,
                    categoryTilesClicked = true,
                    viewedTagHistory = categoriesArgs.viewedTagHistory?.toList()
                )
            }

            else -> {
                BrowseContainerEvent.OpenBrowseItemsEvent(
                    title = categoriesArgs.title,
                    tagHistory = categoriesArgs.viewedTagHistory?.toList(),
                    category = category,
                    isPromotions = category.categoryType == CategoryType.Promotion,
                    sortAndFilters = categoriesArgs.sortAndFilters
                )
            }
        }
        _uiState.value = EventState(event)
    }

    /**
     * Maps each page-view record to its id one for one, preserving order.
     */
    private class PageViewIdFlow(private val flow: Flow<PageViewIdRecord>) : Flow<UUID> {

        override suspend fun collect(collector: FlowCollector<UUID>) {
            flow.collect(PageViewIdMappingCollector(collector))
        }

        private class PageViewIdMappingCollector(private val collector: FlowCollector<UUID>) :
            FlowCollector<PageViewIdRecord> {

            override suspend fun emit(value: PageViewIdRecord) {
                collector.emit(value.id)
            }
        }
    }

    /**
     * Applied before the id mapping, because the page id is needed for filtering and is lost once
     * only the UUID remains.
     */
    private class PageIdFilteredFlow(private val flow: Flow<PageViewIdRecord>) : Flow<PageViewIdRecord> {

        override suspend fun collect(collector: FlowCollector<PageViewIdRecord>) {
            flow.collect(PageIdFilteringCollector(collector))
        }

        private class PageIdFilteringCollector(private val collector: FlowCollector<PageViewIdRecord>) :
            FlowCollector<PageViewIdRecord> {

            // Only page views of the pages hosted by this container are passed on
            override suspend fun emit(value: PageViewIdRecord) {
                if (value.pageId == PageId.RECIPES_HOME_PAGE || value.pageId == PageId.SHOP_TAG_LIST) {
                    collector.emit(value)
                }
            }
        }
    }

    /**
     * contentBlockUiModel stays null until the delegate delivers a model, and openContentBlockUri
     * emits nothing while it is null.
     */
    data class ViewState(
        val contentBlockUiModel: ContentBlockUiModel? = null,
        val tabIndex: Int,
        val tabs: List<BrowseTab>,
        val collapsibleTabs: Boolean,
        val initialTab: BrowseTab,
    )
}
