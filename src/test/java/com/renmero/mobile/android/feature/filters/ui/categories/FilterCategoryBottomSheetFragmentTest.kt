package com.renmero.mobile.android.feature.filters.ui.categories

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID

/**
 * The category filter sheet: the categories it is opened with reach its view model, and the chosen
 * category goes back to the screen that opened it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterCategoryBottomSheetFragmentTest {

    private val fruit = Category(categoryId = "c1", name = "Fruit", productCount = 3, retailerCategoryId = null)

    @Test
    fun theChosenCategoryIsTrackedAndReturnedToTheOpeningScreen() {
        val args = FilterCategoryBottomSheetFragment.newInstance(listOf(fruit), UUID.randomUUID()).requireArguments()
        val tracked = mutableListOf<AnalyticsEvent>()
        val viewModel = FilterCategoriesViewModel(
            SavedStateHandle(args.keySet().associateWith { args.get(it) }),
            EventIdProvider { event -> tracked.add(event); UUID.randomUUID() },
        )
        assertEquals(listOf(fruit), viewModel.categories)

        viewModel.onCategorySelected(fruit)
        assertEquals(1, tracked.size)
        val selected = viewModel.uiState.value.getContentIfNotHandled() as FilterCategoriesViewModel.CategoryEvent.CategorySelected

        var delivered: Any? = null
        FilterCategoryDialogController.deliverCategoryResult(
            { delivered = it },
            "FilterCategoryDialogRequest",
            bundleOf("FilterCategoryDialogResult" to selected.category),
        )
        assertEquals(fruit, delivered)
    }

    @Test
    fun aResultWithoutACategoryReachesNobody() {
        var delivered = false
        FilterCategoryDialogController.deliverCategoryResult({ delivered = true }, "FilterCategoryDialogRequest", Bundle())
        assertTrue(!delivered)
    }
}
