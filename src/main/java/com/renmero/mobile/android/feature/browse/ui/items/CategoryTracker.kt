package com.renmero.mobile.android.feature.browse.ui.items

import com.renmero.mobile.android.core.common.domain.model.browse.CategoryData
import java.util.UUID

/** Tracks the current category for a source event once its data is loaded. */
internal class CategoryTracker(
    private val model: BrowseItemsViewModel
) : suspend (UUID) -> Unit {
    override suspend fun invoke(sourceEventId: UUID) {
        // The state is read when the call runs; without a state or category data, nothing is
        // tracked.
        val categoryData: CategoryData? = model.productsStateLiveData.value?.categoryData
        if (categoryData != null) {
            // Attributes are tracked before the show event.
            model.trackCategoryAttributes(sourceEventId, categoryData)
            model.trackShowCategory(categoryData)
        }
    }
}
