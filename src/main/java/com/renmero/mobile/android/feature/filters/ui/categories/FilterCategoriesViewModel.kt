/*
 * Holds the category list passed in through saved state and turns a tap on a category into an
 * optional analytics event plus a selection event. The dialog screen reads categories for display
 * and collects uiState to return the chosen category.
 */
package com.renmero.mobile.android.feature.filters.ui.categories

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.util.archcomponents.EventState

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
internal class FilterCategoriesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analyticsManager: EventIdProvider,
) : ViewModel() {

    /**
     * Creating the view model throws IllegalStateException if the arguments lack
     * FILTER_CATEGORIES.
     */
    val categories: List<Category> = checkNotNull(savedStateHandle["FILTER_CATEGORIES"]) { "Categories argument missing" }
    private val pageViewId: UUID? = savedStateHandle["PAGE_VIEW_ID"]

    val uiState: MutableStateFlow<EventState<CategoryEvent?>> = MutableStateFlow(EventState(null))

    fun onCategorySelected(category: Category) {
        // Analytics is sent only when a page view id was supplied. The selection event below is
        // published either way.
        pageViewId?.let {
            analyticsManager.createEventId(
                CategoryFilterOptionClickedEvent(
                    pageViewId = it,
                    category = category.name ?: category.categoryId
                )
            )
        }
        // Wraps the category as CategorySelected inside a new EventState, which the screen's
        // navigator collects.
        uiState.value = category
            .let(CategoryEvent::CategorySelected)
            .let(::EventState)
    }

    /**
     * CategorySelected is the only subtype, so the navigator's when covers every case without an
     * else branch.
     */
    sealed class CategoryEvent {
        data class CategorySelected(val category: Category) : CategoryEvent()
    }
}
