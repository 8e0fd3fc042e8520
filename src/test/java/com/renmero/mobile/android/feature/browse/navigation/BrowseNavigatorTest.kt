package com.renmero.mobile.android.feature.browse.navigation

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItem.BrowseItemAction
import com.renmero.mobile.android.feature.filters.ui.categories.CategoryFilterOptionClickedEvent
import com.renmero.mobile.android.feature.filters.ui.categories.FilterCategoriesViewModel
import com.renmero.mobile.android.feature.filters.ui.categories.FilterCategoryDialogController
import com.renmero.mobile.android.feature.filters.ui.categories.FilterCategoryFragmentInjector
import com.renmero.mobile.android.feature.filters.ui.filters.FiltersDialogAnalytics
import com.renmero.mobile.android.feature.filters.ui.filters.FiltersDialogController
import com.renmero.mobile.android.feature.filters.ui.filters.FiltersFragmentInjector
import com.renmero.mobile.android.feature.filters.ui.filters.FiltersViewModel
import com.renmero.mobile.android.feature.filters.ui.sort.FopSortingBottomSheetFragmentInjector
import com.renmero.mobile.android.feature.filters.ui.sort.FopSortingBottomSheetNavigator
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementActionHandler
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.HostFragment
import com.renmero.mobile.android.testing.unused
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The browse screen's category sheet as its navigator opens it, with the app's sheet launchers: the sheet shows what the
 * action carries, and its choice reaches the callback registered for it (the sort and filter sheets: BrowseJobTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class BrowseNavigatorTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val got = mutableListOf<Any>()
    private val screen = HostFragment()

    private fun browse(action: BrowseItemAction) {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(FopSortingBottomSheetFragmentInjector::class.java, FiltersFragmentInjector::class.java, FilterCategoryFragmentInjector::class.java)
        app.viewModels = mapOf(
            FiltersViewModel::class.java to { h -> FiltersViewModel(h, FiltersDialogAnalytics(), EventIdProvider { UUID.randomUUID() }) },
            FilterCategoriesViewModel::class.java to { h -> FilterCategoriesViewModel(h, EventIdProvider { got += it; UUID.randomUUID() }) },
        )
        HiltHostActivity.start().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val navigator = BrowseNavigator(
            NavigatorRegistry(emptyMap()), DeepLinkHandler(unused()), AdvertisementActionHandler(unused(), StringToUriMapper(), unused()), unused(),
            FopSortingBottomSheetNavigator(), FiltersDialogController(), FilterCategoryDialogController(), unused(),
        )
        navigator.registerResultListeners({ screen }, {}, { c: Category -> got.add(c) }, { id: String -> got.add(id) }, { g: List<FilterGroup> -> got.add(g) })
        navigator.handleItemAction(action, UUID.randomUUID()) { screen }
        screen.parentFragmentManager.executePendingTransactions()
    }

    private fun tap(text: String) = composeRule.onNodeWithText(text).performClick().also { composeRule.waitForIdle() }

    private fun settle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theCategorySheetTracksAndHandsTheTappedCategoryBack() {
        val dairy = Category(categoryId = "c2", name = "Dairy", productCount = 4, retailerCategoryId = null)
        browse(BrowseItemAction.ShowFilterCategory(listOf(dairy)))
        tap("Dairy")
        settle()
        assertEquals(CategoryFilterOptionClickedEvent::class.java, got.first().javaClass)
        assertEquals(dairy, got.last())
    }
}
