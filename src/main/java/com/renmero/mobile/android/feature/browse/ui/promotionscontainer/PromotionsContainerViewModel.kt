/*
 * Drives a tabbed promotions screen. At construction it reads browse arguments and categories,
 * keeps the categories that map to a PromotionCategory as tabs, and picks a starting tab from a
 * saved index or the argument's category. ViewState carries the tabs, the selected index and a
 * content block that the tracker supplies through a callback. Page view ids for the SHOP_TAG_LIST
 * and COUPONS pages mark the content block as viewed. Tab analytics and content block click events
 * are sent only once such an id has arrived.
 */
package com.renmero.mobile.android.feature.browse.ui.promotionscontainer

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.browse.domain.usecase.BrowseCategoriesProvider
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseArgsLoader
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesArgs
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PromotionsContainerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    pageViewEventReporterHelper: PageViewTracker,
    argumentsResolver: BrowseArgsLoader,
    getSyntheticCategoriesUseCase: BrowseCategoriesProvider,
    isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    val uriHandler: DeepLinkLauncher,
    private val launchDeepLink: DeepLinkHandler,
    private val navigator: Navigator,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    private val analyticsManager: EventIdProvider,
) : ViewModel() {

    private val arguments: BrowseCategoriesArgs = argumentsResolver.loadArgs(savedStateHandle)

    val hideOnScrollTabsEnabled: Boolean = isFeatureEnabledUseCase.isEnabled(FeatureFlag.SMP_HIDE_ON_SCROLL_TABS)

    private val categories: List<Category> = getSyntheticCategoriesUseCase.getCategories()
    /**
     * mapNotNull drops categories whose type has no PromotionCategory, so tab order follows the
     * order of the provider's categories.
     */
    private val tabs: List<PromotionCategory> = categories.mapNotNull {
        PromotionCategory.fromCategoryType(it.categoryType)
    }

    /**
     * If the argument's category type matches, for example, the second tab, that tab is the
     * initial one. If there is no category, no type or no matching tab, the first tab is used.
     */
    private val initialTab: PromotionCategory = arguments.category?.categoryType?.let { categoryType ->
        tabs.firstOrNull { it.categoryType == categoryType } ?: tabs.first()
    } ?: tabs.first()

    /**
     * A saved index wins only when it lies inside tabs.indices. With three tabs, a saved 5 falls
     * back to the index of initialTab, which is always taken from tabs.
     */
    private val tabIndex: Int = savedStateHandle.get<Int>(SELECTED_TAB_INDEX_KEY)?.takeIf {
        it in tabs.indices
    } ?: tabs.indexOf(initialTab)

    /**
     * Starts with EventState(null), so no click event exists until onContentBlockClicked sets one.
     */
    private val contentBlockClickState = MutableStateFlow<EventState<ContentBlockEvent>>(EventState(null))
    val contentBlockClickFlow = contentBlockClickState.asStateFlow()

    private val mutableViewState = MutableStateFlow(ViewState(tabs = tabs, tabIndex = tabIndex, initialTab = initialTab))
    val state = mutableViewState.asStateFlow()

    /**
     * Eager sharing starts collecting at construction and holds the latest matching id. It stays
     * null until the first SHOP_TAG_LIST or COUPONS event arrives, and each new id also passes
     * through onPageViewIdChange.
     */
    private val pageViewId = pageViewEventReporterHelper
        .eventFlow
        .filter { it.pageId == PageId.SHOP_TAG_LIST || it.pageId == PageId.COUPONS }
        .map { it.id }
        .onEach(::onPageViewIdChange)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    /**
     * The promotion category's name doubles as the title, falling back to an empty string when
     * no Promotion category exists.
     */
    val promotionCategory: BrowseCategoriesArgs by lazy {
        // Computed on first access from the first category of type Promotion.
        val promotionCategory = categories.firstOrNull { it.categoryType == CategoryType.Promotion }
        BrowseCategoriesArgs(
            category = promotionCategory,
            title = promotionCategory?.name ?: "",
        )
    }

    init {
        loadContentBlock()
    }

    private fun loadContentBlock() {
        viewModelScope.launch {
            // The callback replaces only contentBlockUiModel through copy, so tab state set by
            // selectTab is kept.
            contentBlockViewModelDelegate.executeWithScope(viewModelScope) { contentBlock ->
                mutableViewState.update { it.copy(contentBlockUiModel = contentBlock) }
            }
        }
    }

    private fun onPageViewIdChange(pageViewId: UUID) {
        contentBlockViewModelDelegate.markViewed(pageViewId)
    }

    /**
     * The index is stored in savedStateHandle under SELECTED_TAB_INDEX_KEY so the tabIndex
     * initializer can restore it. The analytics event is created only when a page view id is
     * present, and it uses the tab at the new index.
     */
    fun selectTab(index: Int) {
        mutableViewState.update { it.copy(tabIndex = index) }
        savedStateHandle[SELECTED_TAB_INDEX_KEY] = index
        pageViewId.value?.let { id ->
            val tab = mutableViewState.value.tabs[index]
            analyticsManager.createEventId(PageEvent(id, tab.analyticsType))
        }
    }

    /**
     * A click produces an event only when both a page view id and a content block uri exist. The
     * redirect id from replaceId travels with the uri as sourceEventId.
     */
    fun onContentBlockClicked() {
        pageViewId.value?.let { id ->
            val redirectEventId = contentBlockViewModelDelegate.replaceId(id)
            mutableViewState.value.contentBlockUiModel?.contentBlock?.uri?.let {
                contentBlockClickState.value = EventState(ContentBlockEvent.ContentBlockClickedEvent(it, redirectEventId))
            }
        }
    }

    /**
     * contentBlockUiModel stays null until the tracker's callback in loadContentBlock supplies
     * one.
     */
    data class ViewState(
        val tabs: List<PromotionCategory>,
        val tabIndex: Int,
        val contentBlockUiModel: ContentBlockUiModel? = null,
        val initialTab: PromotionCategory,
    )

    sealed interface ContentBlockEvent {
        data class ContentBlockClickedEvent(val uri: Uri, val sourceEventId: UUID?) : ContentBlockEvent
    }

    companion object {

        /**
         * Key written by selectTab and read when tabIndex is initialized.
         */
        private const val SELECTED_TAB_INDEX_KEY = "selected_tab_index"
    }
}
