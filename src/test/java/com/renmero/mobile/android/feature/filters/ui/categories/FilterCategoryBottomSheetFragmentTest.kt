package com.renmero.mobile.android.feature.filters.ui.categories

import android.app.Application
import android.os.Bundle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The category filter sheet's result (the sheet as browse opens it: BrowseNavigatorTest): a result without a category
 * reaches nobody.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterCategoryBottomSheetFragmentTest {

    @Test
    fun aResultWithoutACategoryReachesNobody() {
        var delivered = false
        FilterCategoryDialogController.deliverCategoryResult({ delivered = true }, "FilterCategoryDialogRequest", Bundle())
        assertTrue(!delivered)
    }
}
